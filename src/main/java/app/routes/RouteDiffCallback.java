/*
 * Tells DiffUtil how to match routes across list updates: routes with the same timestamp count as
 * the same row. Full equality then decides whether that row must be redrawn.
 */
package app.routes;

import androidx.recyclerview.widget.DiffUtil;

import com.torreza.mytravel.domain.models.Route;

import kotlin.jvm.internal.Intrinsics;

public final class RouteDiffCallback extends DiffUtil.ItemCallback<Route> {

  @Override
  public boolean areItemsTheSame(Route oldItem, Route newItem) {
    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
    Intrinsics.checkNotNullParameter(newItem, "newItem");
    return oldItem.getTimestamp() == newItem.getTimestamp();
  }

  @Override
  public boolean areContentsTheSame(Route oldItem, Route newItem) {
    Intrinsics.checkNotNullParameter(oldItem, "oldItem");
    Intrinsics.checkNotNullParameter(newItem, "newItem");
    return Intrinsics.areEqual(oldItem, newItem);
  }
}

package app.routes;

import androidx.recyclerview.widget.DiffUtil;

import com.torreza.mytravel.domain.models.Route;

import g7.i_2;

public final class RouteDiffCallback extends DiffUtil.ItemCallback<Route> {

  @Override
  public boolean areItemsTheSame(Route oldItem, Route newItem) {
    i_2.e(oldItem, "oldItem");
    i_2.e(newItem, "newItem");
    // Identity is the timestamp alone, so two routes with the same timestamp count as the same
    // item.
    return oldItem.getTimestamp() == newItem.getTimestamp();
  }

  @Override
  public boolean areContentsTheSame(Route oldItem, Route newItem) {
    i_2.e(oldItem, "oldItem");
    i_2.e(newItem, "newItem");
    return i_2.a(oldItem, newItem);
  }
}

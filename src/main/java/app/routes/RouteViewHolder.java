/*
 * Holds one route row's image, date and checkbox views along with the route last bound to it. It
 * turns row clicks and checkbox changes into calls to the two callbacks passed in. The adapter
 * sets route on every bind, and the listeners read it only when an event happens, so each event
 * reports the route the row shows at that moment. Events before the first bind are dropped because
 * route is still null.
 */
package app.routes;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torreza.mytravel.databinding.RouteListItemBinding;
import com.torreza.mytravel.domain.models.Route;
import com.google.android.material.imageview.ShapeableImageView;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RouteViewHolder
    extends RecyclerView.ViewHolder {
  public final ImageView imageView;
  public final TextView dateView;
  public final CheckBox checkBox;
  /**
   * Null until the first setRoute call; replaced each time the holder is reused for another
   * position.
   */
  public Route route;

  public RouteViewHolder(
      RouteListItemBinding binding,
      Function1<? super Route, Unit> subscribeClickedListener,
      Function2<? super Route, ? super Boolean, Unit> checkBoxClickListener) {
    super(binding.getRoot());
    Intrinsics.checkNotNullParameter(binding, "binding");
    Intrinsics.checkNotNullParameter(subscribeClickedListener, "subscribeClickedListener");
    Intrinsics.checkNotNullParameter(checkBoxClickListener, "checkBoxClickListener");
    ShapeableImageView ivImage = binding.ivImage;
    Intrinsics.checkNotNullExpressionValue(ivImage, "binding.ivImage");
    this.imageView = ivImage;
    TextView tvDate = binding.tvDate;
    Intrinsics.checkNotNullExpressionValue(tvDate, "binding.tvDate");
    this.dateView = tvDate;
    CheckBox checkBox = binding.checkBox;
    Intrinsics.checkNotNullExpressionValue(checkBox, "binding.checkBox");
    this.checkBox = checkBox;
    // Listeners are attached once per holder and capture this holder, so they keep working across
    // reuse without being set again.
    binding.getRoot().setOnClickListener((view) -> onItemClick(this, subscribeClickedListener, view));
    binding.checkBox.setOnCheckedChangeListener((button, isChecked) -> onCheckedChanged(this, checkBoxClickListener, button, isChecked));
  }

  public final CheckBox getCheckBox() {
    return this.checkBox;
  }

  public final ImageView getImageView() {
    return this.imageView;
  }

  public final TextView getDateView() {
    return this.dateView;
  }

  public final void setRoute(Route route) {
    this.route = route;
  }

  /**
   * Takes the holder as a parameter rather than reading fields, and reads its route at click time.
   */
  public static final void onItemClick(RouteViewHolder holder, Function1 subscribeClickedListener, View it) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(subscribeClickedListener, "subscribeClickedListener");
    Route route = holder.route;
    // A click that arrives before any route is bound is ignored.
    if (route != null) {

      subscribeClickedListener.invoke(route);
    }
  }

  public static final void onCheckedChanged(RouteViewHolder holder, Function2 checkBoxClickListener, CompoundButton button, boolean isChecked) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(checkBoxClickListener, "checkBoxClickListener");
    Route route = holder.route;
    if (route != null) {
      // This runs for user taps and also for setChecked calls made while binding, whenever the
      // checked state actually changes.
      checkBoxClickListener.invoke(route, isChecked);
    }

  }
}

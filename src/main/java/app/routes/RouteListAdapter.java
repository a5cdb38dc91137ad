/*
 * Binds routes to list rows, each showing the route's date, its image or a placeholder, and a
 * checkbox. The checkbox is shown only in selection mode and is ticked when the route is in
 * checkedRoutes. Clicks are not handled here: the two callbacks are handed to each view holder it
 * creates, and the holder invokes them with its bound route. List updates are diffed by
 * ListAdapter using RouteDiffCallback.
 */
package app.routes;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import com.bumptech.glide.Glide;
import com.torreza.mytravel.R;
import com.torreza.mytravel.databinding.RouteListItemBinding;
import com.torreza.mytravel.domain.models.Route;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RouteListAdapter
    extends ListAdapter<Route, RouteViewHolder> {
  public final Function1<Route, Unit> onSubscribeClicked;
  public final Function2<Route, Boolean, Unit> onCheckBoxClicked;

  public boolean selectionMode;
  /**
   * Replacing this list redraws nothing by itself; rows show the new ticks only once they are
   * rebound, for example after setSelectionMode.
   */
  public List<Route> checkedRoutes;

  public RouteListAdapter(
      Function1<? super Route, Unit> subscribeClickedListener,
      Function2<? super Route, ? super Boolean, Unit> checkBoxClickListener) {
    super(new RouteDiffCallback());
    Intrinsics.checkNotNullParameter(subscribeClickedListener, "subscribeClickedListener");
    Intrinsics.checkNotNullParameter(checkBoxClickListener, "checkBoxClickListener");
    this.onSubscribeClicked = (Function1<Route, Unit>) subscribeClickedListener;
    this.onCheckBoxClicked = (Function2<Route, Boolean, Unit>) checkBoxClickListener;
    this.checkedRoutes = CollectionsKt.emptyList();
  }

  public final boolean getSelectionMode() {
    return selectionMode;
  }

  @SuppressLint("NotifyDataSetChanged")
  public final void setSelectionMode(boolean selectionMode) {
    this.selectionMode = selectionMode;
    // All rows are rebound so checkbox visibility flips everywhere at once. Diffing would see no
    // change here, because the items themselves are unchanged.
    notifyDataSetChanged();
  }

  public final void setCheckedRoutes(List<Route> checkedRoutes) {
    Intrinsics.checkNotNullParameter(checkedRoutes, "<set-?>");
    this.checkedRoutes = checkedRoutes;
  }

  @Override
  public void onBindViewHolder(RouteViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Route route = this.getItem(position);
    // Must come before setChecked below, because the holder's checkbox listener reads this route
    // when the checked state changes.
    holder.setRoute(route);
    // Formats the millisecond timestamp as day/month/year in the device's default locale.
    String date =
        (new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()))
            .format(new Date(route.getTimestamp()));
    holder.getDateView().setText(date);

    String imageUrl = route.getImageUrl();
    if (imageUrl != null) {

      Glide.with(holder.getImageView()).load(imageUrl).into(holder.getImageView());
    } else {
      // a recycled row drops the previous route's load and image, and shows what a new row shows
      Glide.with(holder.getImageView()).clear(holder.getImageView());
      holder.getImageView().setImageResource(R.drawable.placeholder_image);
    }

    // GONE also removes the checkbox's space from the row outside selection mode.
    holder.getCheckBox().setVisibility(selectionMode ? View.VISIBLE : View.GONE);
    // setChecked fires the holder's checked-change listener whenever the state differs. So binding
    // a recycled row can pass this route and its new state to the checkbox callback.
    holder.getCheckBox().setChecked(checkedRoutes.contains(route));
  }

  @Override
  public RouteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    RouteListItemBinding binding =
        RouteListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    // attachToRoot is false because RecyclerView adds the row to the parent itself.
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, parent, false)");
    return new RouteViewHolder(
        binding, this.onSubscribeClicked, this.onCheckBoxClicked);
  }
}

package app.routes;

import androidx.lifecycle.ViewModel;

import com.torreza.mytravel.SharedPreferencesManager;
import com.torreza.mytravel.data.TravelPointWrapper;
import com.torreza.mytravel.domain.models.Route;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.collections.l_2;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.i_2;
import kotlinx.coroutines.flow.n_2;
import kotlinx.coroutines.flow.o_2;

/**
 * Holds all saved routes and the current selection as observable state. Route changes are written
 * to preferences before they are published.
 */
public final class RoutesViewModel extends ViewModel {
  public final SharedPreferencesManager preferences;
  public final i_2<List<Route>> selectedRoutesState;
  public final n_2<List<Route>> selectedRoutes;
  public final i_2<List<Route>> allRoutesState;
  public final n_2<List<Route>> allRoutes;

  @Inject
  public RoutesViewModel(SharedPreferencesManager sharedPref) {
    super();
    g7.i_2.e(sharedPref, "sharedPref");
    this.preferences = sharedPref;
    this.selectedRoutesState = o_2.a(kotlin.collections.k_2.g());
    this.selectedRoutes = FlowKt.d(this.selectedRoutesState);
    this.allRoutesState = o_2.a(kotlin.collections.k_2.g());
    this.allRoutes = FlowKt.d(this.allRoutesState);
  }

  public final n_2<List<Route>> getSelectedRoutes() {
    return this.selectedRoutes;
  }

  public final n_2<List<Route>> getAllRoutes() {
    return this.allRoutes;
  }

  public final void loadRoutes() {
    // Replaces the published list with whatever preferences hold.
    this.allRoutesState.setValue(this.preferences.getRoutes());
  }

  public final void addCurrentRoute() {
    List<TravelPointWrapper> travelPoints = this.preferences.getTravelPoints();
    if (travelPoints != null) {
      // The same value becomes the new route's timestamp and the active-route timestamp.
      // Timestamps are what link the two.
      long now = System.currentTimeMillis();
      List currentRoutes = CollectionsKt___CollectionsKt.w0(this.allRoutes.getValue());
      String routeImage = this.preferences.getRouteImage();
      List<TravelPointWrapper> points = this.preferences.getTravelPoints();
      g7.i_2.c(points);
      List routes = CollectionsKt___CollectionsKt.g0(currentRoutes, new Route(now, routeImage, points));
      // Stored before it is published, so observers never see a route that has not been saved.
      this.preferences.saveRoutes(routes);
      this.preferences.setActiveRouteTimestamp(now);
      this.allRoutesState.setValue(routes);
    }
  }

  public final void onSelectionChanged(boolean isInSelectionMode) {
  }

  public final void toggleRouteSelection(Route route, boolean isSelected) {
    g7.i_2.e(route, "route");
    if (isSelected) {
      this.selectedRoutesState.setValue(CollectionsKt___CollectionsKt.g0(this.selectedRoutes.getValue(), route));
    } else {
      this.selectedRoutesState.setValue(CollectionsKt___CollectionsKt.d0(this.selectedRoutes.getValue(), route));
    }

  }

  public final void deleteSelectedRoutes() {
    Iterable selected = this.selectedRoutes.getValue();
    Collection timestamps = new ArrayList(l_2.q(selected, 10));
    Iterator iterator = selected.iterator();

    while(iterator.hasNext()) {
      Route route = (Route) iterator.next();
      // Routes are matched to the active route by timestamp, the same key the list's diff uses.
      long timestamp = route.getTimestamp();
      timestamps.add(timestamp);
    }

    List selectedTimestamps = (List) timestamps;
    if (selectedTimestamps.contains(this.preferences.getActiveRouteTimestamp())) {
      // The active route is among those being deleted, so its stored timestamp is reset to 0.
      this.preferences.setActiveRouteTimestamp(0L);
    }

    List remaining = CollectionsKt___CollectionsKt.c0(CollectionsKt___CollectionsKt.w0(this.allRoutes.getValue()), this.selectedRoutes.getValue());
    // The selection is emptied before the remaining routes are saved and published.
    this.selectedRoutesState.setValue(kotlin.collections.k_2.g());
    this.preferences.saveRoutes(remaining);
    this.allRoutesState.setValue(remaining);
  }

  public final void clearSelection() {
    this.selectedRoutesState.setValue(kotlin.collections.k_2.g());
  }
}

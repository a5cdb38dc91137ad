/*
 * Keeps the saved routes and the current selection as state flows for the UI, with
 * SharedPreferencesManager as storage. loadRoutes copies stored routes into allRoutes.
 * addCurrentRoute turns the stored travel points into a new route stamped with the current time
 * and makes it the active route. Selection is edited by toggleRouteSelection, and it is emptied by
 * clearSelection or by deleteSelectedRoutes. Deleting also removes the selected routes from
 * storage and resets the active-route timestamp if it pointed at one of them. Route changes are
 * saved before the flow is updated.
 */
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

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class RoutesViewModel extends ViewModel {
  public final SharedPreferencesManager preferences;
  public final MutableStateFlow<List<Route>> selectedRoutesState;
  /**
   * Read-only view of selectedRoutesState, so only this class can change the selection.
   */
  public final StateFlow<List<Route>> selectedRoutes;
  public final MutableStateFlow<List<Route>> allRoutesState;
  public final StateFlow<List<Route>> allRoutes;

  @Inject
  public RoutesViewModel(SharedPreferencesManager sharedPref) {
    super();
    Intrinsics.checkNotNullParameter(sharedPref, "sharedPref");
    this.preferences = sharedPref;
    this.selectedRoutesState = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    this.selectedRoutes = FlowKt.asStateFlow(this.selectedRoutesState);
    this.allRoutesState = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    this.allRoutes = FlowKt.asStateFlow(this.allRoutesState);
  }

  public final StateFlow<List<Route>> getSelectedRoutes() {
    return this.selectedRoutes;
  }

  public final StateFlow<List<Route>> getAllRoutes() {
    return this.allRoutes;
  }

  public final void loadRoutes() {
    this.allRoutesState.setValue(this.preferences.getRoutes());
  }

  public final void addCurrentRoute() {
    List<TravelPointWrapper> travelPoints = this.preferences.getTravelPoints();
    if (travelPoints != null) {
      // The timestamp becomes the route's identity for diffing and also marks it as the active
      // route.
      long now = System.currentTimeMillis();
      List<Route> currentRoutes = CollectionsKt.toMutableList(this.allRoutes.getValue());
      String routeImage = this.preferences.getRouteImage();
      List<TravelPointWrapper> points = this.preferences.getTravelPoints();
      Intrinsics.checkNotNull(points);
      // plus returns a new list, so the flow holds a value unequal to the old one and collectors
      // are notified.
      List<Route> routes = CollectionsKt.plus(currentRoutes, new Route(now, routeImage, points));
      this.preferences.saveRoutes(routes);
      this.preferences.setActiveRouteTimestamp(now);
      this.allRoutesState.setValue(routes);
    }
  }

  public final void onSelectionChanged(boolean isInSelectionMode) {
  }

  public final void toggleRouteSelection(Route route, boolean isSelected) {
    Intrinsics.checkNotNullParameter(route, "route");
    if (isSelected) {
      // plus appends the route; minus below removes only the first element equal to it.
      this.selectedRoutesState.setValue(CollectionsKt.plus(this.selectedRoutes.getValue(), route));
    } else {
      this.selectedRoutesState.setValue(CollectionsKt.minus(this.selectedRoutes.getValue(), route));
    }

  }

  public final void deleteSelectedRoutes() {
    Iterable<Route> selected = this.selectedRoutes.getValue();
    // Presizes from the selection's size, or to 10 if the selection is not a Collection.
    Collection<Long> timestamps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
    Iterator<Route> iterator = selected.iterator();

    while(iterator.hasNext()) {
      Route route = iterator.next();
      long timestamp = route.getTimestamp();
      timestamps.add(timestamp);
    }

    if (timestamps.contains(this.preferences.getActiveRouteTimestamp())) {
      // Clears the active-route mark when the active route is among those being deleted.
      this.preferences.setActiveRouteTimestamp(0L);
    }

    // Removes every route equal to any selected route; for all [A, B, C] and selected [B],
    // remaining is [A, C].
    List<Route> remaining = CollectionsKt.minus(CollectionsKt.toMutableList(this.allRoutes.getValue()), this.selectedRoutes.getValue());
    // The selection is emptied before saving, so it never refers to routes that are gone.
    this.selectedRoutesState.setValue(CollectionsKt.emptyList());
    this.preferences.saveRoutes(remaining);
    this.allRoutesState.setValue(remaining);
  }

  public final void clearSelection() {
    this.selectedRoutesState.setValue(CollectionsKt.emptyList());
  }
}

/*
 * Covers the saved-routes feature from two sides. Three tests drive the app through Screens,
 * clicking views and reading views and the current navigation destination, and one calls
 * RoutesViewModel directly. Every test reads and writes its routes, travel points and active route
 * timestamp through SharedPreferencesManager, seeding the store before the screen or view model
 * reads it and checking it afterwards. That store is what links the UI actions to the assertions.
 */
package app.routes;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torreza.mytravel.R;
import com.torreza.mytravel.Screens;
import com.torreza.mytravel.SharedPreferencesManager;
import com.torreza.mytravel.domain.models.Route;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RouteListTest {
  /**
   * Uses the application's own preferences, so what is seeded here is what the screens load.
   */
  private final SharedPreferencesManager prefs = new SharedPreferencesManager(RuntimeEnvironment.getApplication());

  /**
   * Reads the date text of the row at position. The row must already be laid out, or
   * findViewHolderForAdapterPosition returns null.
   */
  private static String row(Screens screens, int position) {
    RecyclerView list = screens.view(R.id.rvRouteList);
    return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvDate)).getText().toString();
  }

  @Test
  public void theRouteListAddsSelectsDeletesAndPicksRoutes() {
    // 86,400,000 ms is one day, so this route is stamped 365 days after the epoch, and that date
    // is what row 0 must show.
    prefs.saveRoutes(Arrays.asList(new Route(86_400_000L * 365, null, Screens.points(1, 1, 2, 2))));
    // These current travel points become the new route when Add is pressed.
    prefs.saveTravelPoints(Screens.points(38.7, -9.1, 40.4, -3.7));
    try (Screens screens = new Screens()) {
      screens.click(R.id.buttonRouteList);
      assertEquals(R.id.routeListFragment, screens.destination());
      assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date(86_400_000L * 365)), row(screens, 0));

      // Add stores the current travel points as a second route stamped with the current time and
      // makes that route the active one.
      screens.click(R.id.buttonAdd);
      List<Route> routes = prefs.getRoutes();
      assertEquals(2, routes.size());
      assertEquals(prefs.getTravelPoints(), routes.get(1).getPoints());
      assertEquals(routes.get(1).getTimestamp(), prefs.getActiveRouteTimestamp());
      assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date()), row(screens, 1));

      // Edit mode shows a checkbox on each row. Checking row 1 selects the route just added.
      screens.click(R.id.ibEdit);
      RecyclerView list = screens.view(R.id.rvRouteList);
      CheckBox box = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkBox);
      assertEquals(View.VISIBLE, box.getVisibility());
      box.performClick();
      // Delete removes the checked route from storage. One row is still left, so the empty
      // container stays hidden.
      screens.click(R.id.buttonDelete);
      assertEquals(Arrays.asList(86_400_000L * 365), prefs.getRoutes().stream().map(Route::getTimestamp).collect(java.util.stream.Collectors.toList()));
      assertEquals("the active route went, so it is reset", 0L, prefs.getActiveRouteTimestamp());
      assertEquals(View.GONE, screens.view(R.id.containerEmptyList).getVisibility());

      // Tapping a row makes its points the current travel points and its timestamp the active one,
      // and returns to the map once the looper has idled.
      screens.<RecyclerView>view(R.id.rvRouteList).findViewHolderForAdapterPosition(0).itemView.performClick();
      Screens.idle();
      assertEquals(R.id.mapFragment, screens.destination());
      assertEquals(Screens.points(1, 1, 2, 2), prefs.getTravelPoints());
      assertEquals(86_400_000L * 365, prefs.getActiveRouteTimestamp());
    }
  }

  @Test
  public void aRowBoundAgainToARouteWithoutImageDropsTheOldImage() throws Exception {
    // A real 8 by 8 PNG in the cache directory gives route 1 an image that loads as a
    // BitmapDrawable.
    File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "route.png");
    try (FileOutputStream out = new FileOutputStream(image)) {
      Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    prefs.saveRoutes(Arrays.asList(new Route(1, image.getPath(), Screens.points(1, 1)), new Route(2, null, Screens.points(2, 2))));
    try (Screens screens = new Screens()) {
      screens.click(R.id.buttonRouteList);
      RecyclerView list = screens.view(R.id.rvRouteList);
      RouteViewHolder row = (RouteViewHolder) list.findViewHolderForAdapterPosition(0);
      // The image loads asynchronously, so the loop idles the looper up to 50 times until the
      // bitmap arrives.
      for (int i = 0; i < 50 && !(row.getImageView().getDrawable() instanceof BitmapDrawable); i++) Screens.idle();
      assertTrue(row.getImageView().getDrawable() instanceof BitmapDrawable);

      ((RouteListAdapter) list.getAdapter()).onBindViewHolder(row, 1);
      // The holder has just been rebound to route 2, which has no image path. After idling it
      // shows a drawable that is not a bitmap, so route 1's image is gone rather than left behind.
      Screens.idle();
      assertNotNull(row.getImageView().getDrawable());
      assertFalse(row.getImageView().getDrawable() instanceof BitmapDrawable);
    }
  }

  @Test
  public void anEmptyListShowsItsEmptyContainer() {
    // No routes are seeded, so the list opens empty and shows its empty container.
    try (Screens screens = new Screens()) {
      screens.click(R.id.buttonRouteList);
      assertEquals(View.VISIBLE, screens.view(R.id.containerEmptyList).getVisibility());
      screens.click(R.id.ibBack);
      assertEquals(R.id.mapFragment, screens.destination());
    }
  }

  @Test
  public void selectionTogglesAndDeleteKeepsTheOthersInOrder() {
    Route a = new Route(1, null, Screens.points(1, 1));
    Route b = new Route(2, null, Screens.points(2, 2));
    Route c = new Route(3, "x", Screens.points(3, 3));
    prefs.saveRoutes(Arrays.asList(a, b, c));
    // Route a is active, and deleting b must leave that unchanged.
    prefs.setActiveRouteTimestamp(1);
    RoutesViewModel viewModel = new RoutesViewModel(prefs);
    viewModel.loadRoutes();
    viewModel.toggleRouteSelection(b, true);
    viewModel.toggleRouteSelection(a, true);
    // Selecting a and then toggling it with false leaves only b selected, in the order selections
    // were made.
    viewModel.toggleRouteSelection(a, false);
    assertEquals(Arrays.asList(b), viewModel.getSelectedRoutes().getValue());
    // Deletion keeps a and c in their original order in both the view model and storage, and
    // empties the selection.
    viewModel.deleteSelectedRoutes();
    assertEquals(Arrays.asList(a, c), viewModel.getAllRoutes().getValue());
    assertEquals(Arrays.asList(a, c), prefs.getRoutes());
    assertEquals("the active route stays", 1L, prefs.getActiveRouteTimestamp());
    assertTrue(viewModel.getSelectedRoutes().getValue().isEmpty());
  }
}

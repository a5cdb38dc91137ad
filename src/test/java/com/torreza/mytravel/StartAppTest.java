/*
 * Starts the app under Robolectric against local HTTP servers for IP geolocation and places, whose
 * URLs reach the app through system properties set once for the class. The tests check the first
 * screen's buttons and the location stored from the IP lookup, that nothing is stored when the
 * lookup server is down, and that three searched places become a saved trip which play opens.
 * printVisibleViews and savePicture dump the first screen to standard output and to a PNG file.
 */
package com.torreza.mytravel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.torreza.mytravel.data.LocationProvider;
import com.torreza.mytravel.data.PlacesProvider;
import com.torreza.mytravel.data.TravelMarkerType;
import com.torreza.mytravel.data.TravelPointWrapper;

import ipapi.IpApiServer;

import places.PlacesServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a launcher would, with the IP-geolocation and places stand-ins running: prints
 * the visible views of the first screen and saves a picture of it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class StartAppTest {
  private static IpApiServer server;
  private static PlacesServer places;

  @BeforeClass
  public static void startServer() throws Exception {
    // Port 0 picks a free port; the properties must be set before the activity or a
    // LocationProvider is built, as the test on a down server relies on the URL being read at
    // construction.
    server = IpApiServer.start(0);
    System.setProperty(LocationProvider.BASE_URL_PROPERTY, server.url());
    places = PlacesServer.start(0);
    System.setProperty(PlacesProvider.BASE_URL_PROPERTY, places.url());
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
    System.clearProperty(LocationProvider.BASE_URL_PROPERTY);
    places.stop();
    System.clearProperty(PlacesProvider.BASE_URL_PROPERTY);
  }

  static SharedPreferences prefs() {
    return RuntimeEnvironment.getApplication()
        .getSharedPreferences(SharedPreferencesManager.PREFS_NAME, Context.MODE_PRIVATE);
  }

  /** Runs the main looper until the condition holds or two seconds pass. */
  static void idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
    // The condition is checked before each round, so one that already holds returns at once;
    // running out of rounds does not fail, the assert after the call does.
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  @Test
  public void theAppStartsOnTheMapScreenAndStoresItsLocationByIp() throws Exception {
    try (ActivityController<MainActivity> controller =
        Robolectric.buildActivity(MainActivity.class).setup()) {
      View root = controller.get().getWindow().getDecorView();
      assertTrue(root.findViewById(R.id.buttonPlay).isShown());
      assertTrue(root.findViewById(R.id.buttonRouteList).isShown());
      for (int id : new int[] {R.id.ibBurger, R.id.ivNavigate, R.id.buttonRouteList, R.id.buttonPlay,
          R.id.buttonTrash, R.id.buttonHint}) {
        java.util.ArrayList<View> words = new java.util.ArrayList<>();
        // findViewsWithText collects views whose text contains the button's content description,
        // ignoring case; exactly one must match and be shown, so each button has one visible
        // label.
        root.findViewsWithText(words, root.findViewById(id).getContentDescription(), View.FIND_VIEWS_WITH_TEXT);
        assertTrue("each button shows its word", words.size() == 1 && words.get(0).isShown());
      }
      printVisibleViews(root);
      savePicture(root, new File("target/start-screen.png"));

      idleUntil(() -> prefs().contains(SharedPreferencesManager.COUNTRY));
      assertEquals("Lisbon", prefs().getString(SharedPreferencesManager.CITY, null));
      assertEquals("11", prefs().getString(SharedPreferencesManager.REGION, null));
      assertEquals("Portugal", prefs().getString(SharedPreferencesManager.COUNTRY, null));
    }
  }

  @Test
  public void nothingIsStoredWhenTheServerDoesNotAnswer() throws Exception {
    IpApiServer gone = IpApiServer.start(0);
    gone.stop();
    System.setProperty(LocationProvider.BASE_URL_PROPERTY, gone.url());
    MainViewModel viewModel = new MainViewModel(
        new SharedPreferencesManager(RuntimeEnvironment.getApplication()),
        new LocationProvider(RuntimeEnvironment.getApplication()));
    // The provider was built on a URL where nothing listens, so the working URL set back here
    // before the refresh shows it keeps the URL it was built with; prefs are cleared only now so
    // keys saved by another test cannot fail the check.
    System.setProperty(LocationProvider.BASE_URL_PROPERTY, server.url());
    prefs().edit().clear().commit();
    viewModel.refreshLocationByIp();
    // A condition that never holds runs all 100 rounds, about two seconds, giving the failing
    // request time to end.
    idleUntil(() -> false);
    assertFalse(prefs().contains(SharedPreferencesManager.CITY));
  }

  /** Types the text into the map screen's search field and waits for the list of places. */
  private static RecyclerView search(Screens screens, String text) throws InterruptedException {
    // Taken before typing so idleUntil polls the same view; a list with no rows still counts as
    // shown.
    RecyclerView list = screens.view(R.id.queryList);
    screens.<EditText>view(R.id.searchInput).setText(text);
    idleUntil(list::isShown);
    Screens.idle();
    assertTrue(list.isShown());
    return list;
  }

  @Test
  public void searchedPlacesBecomeTheTripsStartAndFinishThatPlayOpens() throws Exception {
    try (Screens screens = new Screens()) {
      assertEquals(0, search(screens, "atlantis").getChildCount());
      screens.click(R.id.buttonCancelSearch);
      assertFalse(screens.view(R.id.queryList).isShown());
      assertNull(new SharedPreferencesManager(RuntimeEnvironment.getApplication()).getTravelPoints());

      // Three picks in a row give start, stop and finish; each waits for the list to close before
      // the next search.
      for (String text : new String[] {"lisb", "MADRID", "paris"}) {
        search(screens, text).getChildAt(0).performClick();
        idleUntil(() -> !screens.view(R.id.queryList).isShown());
      }
      List<TravelPointWrapper> points =
          new SharedPreferencesManager(RuntimeEnvironment.getApplication()).getTravelPoints();
      assertEquals(new LatLng(38.7223, -9.1393), points.get(0).getLatLng());
      assertEquals(new LatLng(48.8566, 2.3522), points.get(2).getLatLng());
      assertEquals(List.of(TravelMarkerType.start, TravelMarkerType.stop, TravelMarkerType.finish),
          points.stream().map(TravelPointWrapper::getMarkerType).collect(java.util.stream.Collectors.toList()));
      assertEquals("Lisbon, Portugal", screens.<TextView>view(R.id.tvFrom).getText().toString());
      assertEquals("Paris, France", screens.<TextView>view(R.id.tvTo).getText().toString());
      assertEquals("", screens.<EditText>view(R.id.searchInput).getText().toString());

      screens.click(R.id.buttonPlay);
      assertEquals(R.id.locationFeaturesFragment, screens.destination());
    }
  }

  static void printVisibleViews(View view) {
    // Returns at the first hidden view, so its whole subtree is skipped; unnamed views and
    // android.R.id.content print nothing, yet their children are still visited.
    if (!view.isShown()) return;
    if (view.getId() != View.NO_ID && view.getId() != android.R.id.content) {
      String text = view instanceof TextView ? ((TextView) view).getText().toString()
          : view.getContentDescription() != null ? view.getContentDescription().toString() : "";
      try {
        System.out.println(view.getResources().getResourceEntryName(view.getId()) + "  " + text);
      } catch (android.content.res.Resources.NotFoundException ignored) {
        // a framework view without a name
      }
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        printVisibleViews(((ViewGroup) view).getChildAt(i));
      }
    }
  }

  static void savePicture(View root, File file) throws Exception {
    // Draws the root at its laid-out size into an ARGB bitmap and writes a lossless PNG; a zero
    // width or height makes createBitmap throw, and the target folder must exist for the stream to
    // open.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}

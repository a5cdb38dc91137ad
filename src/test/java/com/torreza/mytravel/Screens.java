/*
 * Runs MainActivity under Robolectric as a user would: each instance starts the activity once,
 * idles the main looper before every view lookup and after every click, and reads the shown screen
 * through the nav host's primary navigation fragment. points builds a saved trip for tests, and
 * close closes the controller, so instances go in try-with-resources.
 */
package com.torreza.mytravel;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.maps.model.LatLng;
import com.torreza.mytravel.data.TravelMarkerID;
import com.torreza.mytravel.data.TravelMarkerType;
import com.torreza.mytravel.data.TravelPointWrapper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Test helper: drives the app's one activity as a user would. */
public final class Screens implements AutoCloseable {
  public final ActivityController<MainActivity> controller =
      Robolectric.buildActivity(MainActivity.class).setup();

  /**
   * Reads the values in pairs, so an odd count throws on the missing longitude; for 6 values, i =
   * 0, 2, 4 give start, stop and finish, and a single pair gives only start.
   */
  public static List<TravelPointWrapper> points(double... latLngs) {
    List<TravelPointWrapper> points = new ArrayList<>();
    for (int i = 0; i < latLngs.length; i += 2) {
      TravelMarkerType type = i == 0 ? TravelMarkerType.start
          : i == latLngs.length - 2 ? TravelMarkerType.finish : TravelMarkerType.stop;
      points.add(new TravelPointWrapper(new LatLng(latLngs[i], latLngs[i + 1]), TravelMarkerID.default_, type));
    }
    return points;
  }

  public <T extends View> T view(int id) {
    idle();
    return controller.get().findViewById(id);
  }

  public void click(int id) {
    view(id).performClick();
    idle();
  }

  public int destination() {
    return NavHostFragment.findNavController(current()).getCurrentDestination().getId();
  }

  public Fragment current() {
    idle();
    return controller.get().getSupportFragmentManager().findFragmentById(R.id.navHost)
        .getChildFragmentManager().getPrimaryNavigationFragment();
  }

  /** A little time passes, so that lists finish their background diffs and frames are drawn. */
  public static void idle() {
    // Each round sleeps for real so background threads can work, then advances the looper clock
    // 100 ms, 300 ms in all.
    for (int i = 0; i < 3; i++) {
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }
  }

  @Override
  public void close() {
    controller.close();
  }
}

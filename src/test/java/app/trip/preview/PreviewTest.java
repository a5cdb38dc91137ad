/*
 * Checks the trip preview screen through Screens: the video length it shows for given travel
 * points, where its buttons lead, the country flags in the title while playing, and that a changed
 * setting is stored and shown again on the next visit. openPreview seeds the travel points and
 * then goes from the map through the location features screen to the preview, asserting each
 * destination on the way. Every test stores auto-play as off before opening the screens.
 */
package app.trip.preview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.torreza.mytravel.R;
import com.torreza.mytravel.Screens;
import com.torreza.mytravel.SharedPreferencesManager;
import com.torreza.mytravel.data.TravelMarkerID;
import com.torreza.mytravel.data.TravelMarkerType;
import com.torreza.mytravel.data.TravelPointWrapper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
  private final SharedPreferencesManager prefs = new SharedPreferencesManager(RuntimeEnvironment.getApplication());

  private static String text(Screens screens, int id) {
    return screens.<TextView>view(id).getText().toString();
  }

  /**
   * Returns the Screens still open; callers close it with try-with-resources.
   */
  private Screens openPreview(List<TravelPointWrapper> points) {
    prefs.saveTravelPoints(points);
    Screens screens = new Screens();
    // From the map, Play leads to the location features screen, and its OK button leads to the
    // preview.
    screens.click(R.id.buttonPlay);
    assertEquals(R.id.locationFeaturesFragment, screens.destination());
    screens.click(R.id.ibOk);
    assertEquals(R.id.previewFragment, screens.destination());
    return screens;
  }

  @Test
  public void thePreviewShowsThePlansDurationAndLeads() {
    prefs.setAutoPlay(false);
    try (Screens screens = openPreview(Screens.points(38.7, -9.1, 40.4, -3.7))) {
      // one interval: 1000 ms, plus 3000 ms of delays and zooms, raised to the 10 s floor
      assertEquals("10 s", text(screens, R.id.tvVideoLengthValue));
      screens.click(R.id.buttonSave);
      assertEquals("no purchase: payment", R.id.paymentFragment, screens.destination());
      // The system back press returns from the payment screen to the preview.
      screens.controller.get().getOnBackPressedDispatcher().onBackPressed();
      assertEquals(R.id.previewFragment, screens.destination());
      screens.click(R.id.ibBack);
      assertEquals(R.id.mapFragment, screens.destination());
    }
  }

  @Test
  public void playingATripAcrossTwoCountriesShowsBothFlagsInOrder() {
    prefs.setAutoPlay(false);
    // 50 equal legs along the 40th parallel from Portugal into Spain, with alternating markers:
    // against the finish interval, which has no length, each leg is capped at 5 s
    List<TravelPointWrapper> points = new ArrayList<>();
    // i runs from 0 to 50, giving 51 points and 50 legs of 4.8 / 50 = 0.096 degrees of longitude
    // each, from -8.5 to -3.7.
    for (int i = 0; i <= 50; i++) {
      points.add(new TravelPointWrapper(new LatLng(40, -8.5 + 4.8 * i / 50),
          i % 2 == 0 ? TravelMarkerID.car : TravelMarkerID.plane, TravelMarkerType.stop));
    }
    try (Screens screens = openPreview(points)) {
      assertEquals("253 s", text(screens, R.id.tvVideoLengthValue));
      screens.click(R.id.buttonPlay);
      // Right after play starts, the title holds a single flag.
      assertEquals(" \uD83C\uDDF5\uD83C\uDDF9", text(screens, R.id.title));
      // Two simulated minutes of playback carry the trip far enough for a second flag to be
      // appended after a space.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
      assertEquals(" \uD83C\uDDF5\uD83C\uDDF9 \uD83C\uDDEA\uD83C\uDDF8", text(screens, R.id.title));
      // The country button clears the title.
      screens.click(R.id.buttonCountry);
      assertEquals("", text(screens, R.id.title));
    }
  }

  @Test
  public void aSettingChangedOnTheScreenIsStoredAndReadBack() {
    prefs.setAutoPlay(false);
    try (Screens screens = openPreview(Screens.points(38.7, -9.1, 40.4, -3.7))) {
      SeekBar speed = screens.view(R.id.sbVideoLength);
      // The shadow exposes the seek bar's listener, so progress 1 is delivered as a user change
      // without touch events.
      shadowOf(speed).getOnSeekBarChangeListener().onProgressChanged(speed, 1, true);
      assertEquals("5 s", text(screens, R.id.tvVideoLengthValue));
      // Leaving by the map button ends this visit; the checks below read what the visit stored.
      screens.click(R.id.ibMap);
    }
    assertEquals(2, prefs.getSpeed());
    assertEquals(1, prefs.getStyle());
    try (Screens screens = openPreview(Screens.points(38.7, -9.1, 40.4, -3.7))) {
      // A fresh visit reads the setting back from storage and sets the seek bar to progress 1
      // again.
      assertEquals(1, screens.<SeekBar>view(R.id.sbVideoLength).getProgress());
    }
  }
}

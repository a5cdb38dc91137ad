/*
 * Checks the rules that turn travel markers into a trip plan: how TripIntervalBuilder splits the
 * route into intervals, how TripPlan turns interval distances into durations, and how FlagsHelper
 * throttles country detection and records visits. plan() gives the builder each marker's own
 * position as the route, so every route point is a marker, and interval sizes can be counted in
 * points.
 */
package app.trip.preview;

import static org.junit.Assert.*;

import com.google.android.gms.maps.model.LatLng;
import com.torreza.mytravel.data.TravelMarkerID;
import com.torreza.mytravel.data.TravelMarkerType;
import com.torreza.mytravel.data.TravelPointWrapper;
import com.torreza.mytravel.ui.preview.flagsHelper.FlagsHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TripRulesTest {
  /**
   * Every marker here is a stop; only the position and the marker id vary.
   */
  private static TravelPointWrapper point(double lat, double lng, TravelMarkerID id) {
    return new TravelPointWrapper(new LatLng(lat, lng), id, TravelMarkerType.stop);
  }

  private static TripPlan plan(TravelPointWrapper... markers) {
    List<LatLng> route = new ArrayList<>();
    for (TravelPointWrapper marker : markers) route.add(marker.getLatLng());
    return new TripIntervalBuilder(Arrays.asList(markers), route).buildIntervals();
  }

  @Test
  public void intervalsSplitOnMarkersAndMergeWhenAlike() {
    // Three default markers 0.01 degrees apart stay in one interval holding all three points.
    TripPlan alike = plan(point(0, 0, TravelMarkerID.default_), point(0, 0.01, TravelMarkerID.default_),
        point(0, 0.02, TravelMarkerID.default_));
    assertEquals(1, alike.getIntervals().size());
    assertEquals(3, alike.getIntervals().get(0).getPoints().size());

    // A change of marker id starts a new interval, and the second interval carries the plane id.
    TripPlan twoModels = plan(point(0, 0, TravelMarkerID.car), point(0, 0.01, TravelMarkerID.car),
        point(0, 0.02, TravelMarkerID.plane), point(0, 0.03, TravelMarkerID.plane));
    assertEquals(2, twoModels.getIntervals().size());
    assertEquals(TravelMarkerID.plane, twoModels.getIntervals().get(1).getId());
    // The plan's total distance equals the sum of its two intervals to within 1.
    assertEquals(twoModels.getTotalDistance(),
        twoModels.getIntervals().get(0).getDistance() + twoModels.getIntervals().get(1).getDistance(), 1);

    // legs twenty times shorter than those before them start a new interval; as the two are as
    // long as each other but move so differently, they stay apart
    List<TravelPointWrapper> steps = new ArrayList<>(Arrays.asList(point(0, 0, TravelMarkerID.default_),
        point(0, 0.2, TravelMarkerID.default_), point(0, 0.4, TravelMarkerID.default_)));
    // Forty legs of 0.01 follow two legs of 0.2, a ratio of 20. The split leaves four points in
    // the first interval.
    for (int i = 1; i <= 40; i++) steps.add(point(0, 0.4 + 0.01 * i, TravelMarkerID.default_));
    TripPlan jump = plan(steps.toArray(new TravelPointWrapper[0]));
    assertEquals(2, jump.getIntervals().size());
    assertEquals(4, jump.getIntervals().get(0).getPoints().size());
    // and legs twenty times longer than those before them do too
    steps = new ArrayList<>();
    for (int i = 0; i <= 40; i++) steps.add(point(0, 0.01 * i, TravelMarkerID.default_));
    // The leg from 0.4 to 0.6 is 20 times the 0.01 legs before it. The first interval keeps the 41
    // short-step points plus 0.6, 42 in all.
    steps.add(point(0, 0.6, TravelMarkerID.default_));
    steps.add(point(0, 0.8, TravelMarkerID.default_));
    jump = plan(steps.toArray(new TravelPointWrapper[0]));
    assertEquals(2, jump.getIntervals().size());
    assertEquals(42, jump.getIntervals().get(0).getPoints().size());
  }

  @Test
  public void durationsAreCappedAndHaveATenSecondFloor() {
    TripPlan shortTrip = plan(point(0, 0, TravelMarkerID.car), point(0, 0.01, TravelMarkerID.car));
    assertEquals("1 s of moving and 3 s of delays", 10_000, shortTrip.computeDuration());
    // each against the shortest: 1000 ms, 20000 capped at 5000 three times, 1000; plus 3000 of delays
    TripPlan capped = new TripPlan();
    // Five intervals with distances 1, 20, 20, 20 and 1; the total of 62 is set by hand below.
    for (float distance : new float[] {1, 20, 20, 20, 1}) {
      TripInterval interval = new TripInterval(TravelMarkerType.stop, TravelMarkerID.car);
      interval.setDistance(distance);
      capped.getIntervals().add(interval);
    }
    capped.setTotalDistance(62);
    // 1000 + 3 × 5000 + 1000 = 17000 of moving, plus 3000 of delays, gives 20000.
    assertEquals(20_000, capped.computeDuration());
    // Against a 6200 budget an interval takes its share by distance: 20 × 6200 / 62 = 2000.
    assertEquals(20 * 6200 / 62, capped.intervalDuration(capped.getIntervals().get(1), 6200));
    // Distance 1 gives a share of 100, which is raised to the 1000 minimum.
    assertEquals("at least the minimum", 1000, capped.intervalDuration(capped.getIntervals().get(0), 6200));
  }

  @Test
  public void detectCountyIsThrottledAndKeepsFirstVisitOrder() {
    FlagsHelper flags = new FlagsHelper(RuntimeEnvironment.getApplication());
    LatLng lisbon = new LatLng(38.7, -9.1);
    LatLng madrid = new LatLng(40.4, -3.7);
    // getFirst is true when the detected country differs from the last one: here at time 0, and
    // again at 100,000 when Lisbon follows Madrid.
    assertTrue(flags.detectCounty(0, lisbon).getFirst());
    assertEquals(Arrays.asList("PT"), flags.visitedCodes);
    // A call less than 50,000 after the last detection returns no country at all.
    assertNull("throttled", flags.detectCounty(49_999, madrid).getSecond());
    assertEquals("ES", flags.detectCounty(50_000, madrid).getSecond().getCode());
    assertTrue(flags.detectCounty(100_000, lisbon).getFirst());
    // Returning to PT does not add it again, so visitedCodes lists each country once, in
    // first-visit order.
    assertEquals(Arrays.asList("PT", "ES"), flags.visitedCodes);
    // A point at sea yields no country.
    assertNull("the sea", flags.detectCounty(150_000, new LatLng(30, -30)).getSecond());
  }
}

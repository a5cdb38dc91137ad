/*
 * Splits a route polyline into TripIntervals tied to the given markers, in three passes. The first
 * pass walks the route points in order and moves to the next marker when a point sits exactly on
 * it. It either extends the last interval or opens a new one on a marker change or a sharp jump in
 * segment length. The second pass sums each interval's segment lengths into its distance and into
 * the plan total. The third pass merges neighbouring intervals that belong to the same marker or
 * the default one.
 */
package app.trip.preview;

import com.torreza.mytravel.data.TravelMarkerID;
import com.torreza.mytravel.data.TravelPointWrapper;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import kotlin.collections.CollectionsKt;

import geo.GeoDistance;

public final class TripIntervalBuilder {
    public List<TravelPointWrapper> markerPoints;

    public List<LatLng> routePoints;


    public TripIntervalBuilder(List<TravelPointWrapper> markerPoints, List<LatLng> routePoints) {
        this.markerPoints = markerPoints;
        this.routePoints = routePoints;
    }


    public final TripPlan buildIntervals() {
        TripPlan tripPlan = new TripPlan();
        int markerIndex = 0;
        // markerIndex only moves forward, at most one step per route point, so markers must appear
        // in route order to be reached.
        for (int pointIndex = 0; pointIndex < routePoints.size(); pointIndex++) {
            LatLng latLng = routePoints.get(pointIndex);
            float distance = GeoDistance.distanceMeters(latLng, pointIndex == 0 ? latLng : routePoints.get(pointIndex - 1));
            boolean newInterval = true;
            // The marker advances only when the distance is exactly 0.0, so a route point must
            // coincide with the next marker's position.
            if (markerIndex + 1 < markerPoints.size() && Float.valueOf(GeoDistance.distanceMeters(markerPoints.get(markerIndex + 1).getLatLng(), latLng)).equals(0.0F)) {
                markerIndex++;
            }
            if (CollectionsKt.any(tripPlan.getIntervals())) {
                // Every point is first appended to the current last interval, so a point that
                // opens a new interval also closes the previous one, and the two share it.
                CollectionsKt.last(tripPlan.getIntervals()).getPoints().add(latLng);
            }
            // a new interval starts on a marker change or on a large jump in segment length
            // against the interval's longest segment so far, which its first segment sets
            if (pointIndex != 0 && (markerPoints.get(markerIndex).getMarkerId() == CollectionsKt.last(tripPlan.getIntervals()).getId() || markerPoints.get(markerIndex).getMarkerId() == TravelMarkerID.default_)
                    && (tripPlan.getIntervals().size() <= 0 || !(distance > 500.0F) || !(CollectionsKt.last(tripPlan.getIntervals()).getMaxSegmentLength() > 0.0F && distance / CollectionsKt.last(tripPlan.getIntervals()).getMaxSegmentLength() > 10.0F) && !(CollectionsKt.last(tripPlan.getIntervals()).getMaxSegmentLength() / distance > 10.0F))) {
                // Example: the longest segment so far is 40 m and the next segment is 600 m. Since
                // 600 > 500 and 600 / 40 = 15 > 10, a new interval starts. A 450 m segment never
                // splits on length alone.
                newInterval = false;
            }
            if (newInterval) {
                // Throws if markerPoints is empty, since markerIndex starts at 0.
                tripPlan.getIntervals().add(new TripInterval(markerPoints.get(markerIndex).getMarkerType(), markerPoints.get(markerIndex).getMarkerId()));
                CollectionsKt.last(tripPlan.getIntervals()).getPoints().add(latLng);
            } else {
                // the segment that starts a new interval counts in neither interval's longest one
                CollectionsKt.last(tripPlan.getIntervals()).setMaxSegmentLength(Math.max(CollectionsKt.last(tripPlan.getIntervals()).getMaxSegmentLength(), distance));
            }
        }
        int size = tripPlan.getIntervals().size();
        float totalDistance = 0.0F;
        for (int index = 0; index < size; index++) {
            TripInterval interval = tripPlan.getIntervals().get(index);
            float intervalDistance = 0.0F;
            int i = 1;
            int lastIndex = CollectionsKt.getLastIndex(interval.getPoints());
            if (1 <= lastIndex) {
                while (true) {
                    intervalDistance += GeoDistance.distanceMeters(interval.getPoints().get(i - 1), interval.getPoints().get(i));
                    if (i == lastIndex) {
                        break;
                    }

                    i++;
                }
            }
            interval.setDistance(intervalDistance);
            totalDistance += intervalDistance;
        }
        // Set before merging; a merge adds the two distances together, so the total still equals
        // the sum of the intervals.
        tripPlan.setTotalDistance(totalDistance);

        // i advances only when no merge happens, so one interval can absorb several later ones in
        // turn.
        for (int i = 1; i < tripPlan.getIntervals().size(); ) {
            boolean mergeInterval;
            boolean closeMaxSegment;
            mergeInterval = tripPlan.getIntervals().get(i).getId() == TravelMarkerID.default_ || tripPlan.getIntervals().get(i).getId() == tripPlan.getIntervals().get(i - 1).getId();
            // Float division applies here: a zero longest segment on one side gives Infinity and
            // counts as not close, while zero on both sides gives NaN and counts as close.
            closeMaxSegment = !((tripPlan.getIntervals().get(i - 1).getMaxSegmentLength() / tripPlan.getIntervals().get(i).getMaxSegmentLength()) > 10.0F) && !((tripPlan.getIntervals().get(i).getMaxSegmentLength() / tripPlan.getIntervals().get(i - 1).getMaxSegmentLength()) > 10.0F);
            boolean distanceDiffers = ((tripPlan.getIntervals().get(i - 1).getDistance() / tripPlan.getIntervals().get(i).getDistance()) > 10.0F) || ((tripPlan.getIntervals().get(i).getDistance() / tripPlan.getIntervals().get(i - 1).getDistance()) > 10.0F);
            // A merge needs mergeInterval plus either close longest segments or distances that
            // differ by more than ten times. For example, distances of 2000 m and 150 m give a
            // ratio of 13.3 > 10, so they merge even when their longest segments are far apart.
            if (!closeMaxSegment && !distanceDiffers || !mergeInterval) {
                i++;
                continue;
            }
            tripPlan.getIntervals().get(i - 1).setMaxSegmentLength(Math.max(tripPlan.getIntervals().get(i - 1).getMaxSegmentLength(), tripPlan.getIntervals().get(i).getMaxSegmentLength()));
            tripPlan.getIntervals().get(i - 1).getPoints().addAll(tripPlan.getIntervals().get(i).getPoints());
            tripPlan.getIntervals().get(i - 1).setDistance(tripPlan.getIntervals().get(i - 1).getDistance() + tripPlan.getIntervals().get(i).getDistance());
            // The shared boundary point now appears twice in a row in the merged list, adding a
            // zero-length segment. Removing index i shifts the next interval into that slot.
            tripPlan.getIntervals().remove(i);
        }
        return tripPlan;
    }

}

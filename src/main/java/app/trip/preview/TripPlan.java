/*
 * Holds the ordered trip intervals and their total distance, and derives map bounds and animation
 * timing from them. computeDuration gives each interval time in proportion to its distance over
 * the shortest interval's, capped at 5000 ms, then adds the fixed phases from AnimationParams.
 * intervalDuration instead splits a given total by each interval's share of totalDistance. Both
 * rely on distances already set, as buildIntervals does.
 */
package app.trip.preview;

import com.torreza.mytravel.ui.preview.AnimationParams;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TripPlan {
    public List<TripInterval> intervals = new ArrayList<>();
    public float totalDistance;

    public TripPlan() {
    }

    public final LatLngBounds.Builder createBounds() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (TripInterval tripInterval : intervals) {
            for (LatLng latLng : tripInterval.getPoints()) {
                builder.include(latLng);
            }
        }
        return builder;
    }


    public final float getTotalDistance() {
        return this.totalDistance;
    }


    public final List<TripInterval> getIntervals() {
        return this.intervals;
    }


    public final long computeDuration() {
        Iterator<TripInterval> iterator = this.intervals.iterator();
        TripInterval shortestInterval;
        // With no intervals this stays null, but the loop below then never runs, so only the fixed
        // phases count.
        if (!iterator.hasNext()) {
            shortestInterval = null;
        } else {
            shortestInterval = iterator.next();
            float shortestDistance = shortestInterval.getDistance();
            while (iterator.hasNext()) {
                TripInterval it = iterator.next();
                float distance = it.getDistance();
                if (Float.compare(shortestDistance, distance) > 0) {
                    shortestDistance = distance;
                    shortestInterval = it;
                }
            }
        }
        long duration = AnimationParams.INSTANCE.getMinIntervalDuration();
        long total = 0L;
        for (TripInterval interval : this.intervals) {
            // Example: a shortest interval of 100 m and this one at 350 m give 3.5 times the
            // minimum interval duration, cut to 5000. A zero shortest distance yields NaN, cast to
            // 0, for zero-length intervals, and Infinity, capped to 5000, for the rest.
            long intervalDuration = (long) (interval.getDistance() / shortestInterval.getDistance() * duration);
            if (intervalDuration > 5000L) {
                intervalDuration = 5000L;
            }
            total += intervalDuration;
        }

        AnimationParams params = AnimationParams.INSTANCE;
        // Integer division then multiplication drops the remainder, so 23,456 ms becomes 23,000
        // ms; anything under 10,000 ms becomes 10,000 ms.
        return Math.max(10000L, (total + params.getStartDelay() + params.getZoomInDuration() + params.getZoomOutDuration() + params.getEndDelay()) / 1000L * 1000L);
    }


    public final void setTotalDistance(float totalDistance) {
        this.totalDistance = totalDistance;
    }


    public final long intervalDuration(TripInterval interval, long totalDuration) {
        long duration = (long) (interval.getDistance() / this.totalDistance * totalDuration);
        AnimationParams params = AnimationParams.INSTANCE;
        // Example: 300 m of a 1200 m total with 20,000 ms gives 5,000 ms. Raising short results to
        // the minimum means the parts can add up to more than totalDuration.
        return duration < params.getMinIntervalDuration() ? params.getMinIntervalDuration() : duration;
    }


}

/*
 * Represents one stretch of route points tied to a marker type and id, together with its summed
 * length and its longest single segment. Equality and hash use only type and id, so two intervals
 * for the same marker are equal whatever their points.
 */
package app.trip.preview;

import com.torreza.mytravel.data.TravelMarkerID;
import com.torreza.mytravel.data.TravelMarkerType;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class TripInterval {
    public final TravelMarkerType type;
    public final TravelMarkerID id;
    /**
     * Starts empty and is returned by getPoints as the same list, so callers append points in
     * place.
     */
    public List<LatLng> points;
    /**
     * Both start at 0 and are filled in by whoever builds the interval; nothing here derives them
     * from the points.
     */
    public float distance;
    public float maxSegmentLength;


    public TripInterval(TravelMarkerType type, TravelMarkerID id) {
        this.type = type;
        this.id = id;
        this.points = new ArrayList<>();
    }

    public final TravelMarkerID getId() {
        return this.id;
    }

    public final float getDistance() {
        return this.distance;
    }


    public final void setDistance(float distance) {
        this.distance = distance;
    }

    public final float getMaxSegmentLength() {
        return this.maxSegmentLength;
    }


    public final void setMaxSegmentLength(float maxSegmentLength) {
        this.maxSegmentLength = maxSegmentLength;
    }

    public final List<LatLng> getPoints() {
        return this.points;
    }

    public final TravelMarkerType getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TripInterval)) {
            return false;
        } else {
            TripInterval that = (TripInterval) other;
            if (this.type != that.type) {
                return false;
            } else {
                return this.id == that.id;
            }
        }
    }

    @Override
    public int hashCode() {
        // Calls hashCode on both type and id, so both must be non-null for this to work.
        int typeHash = this.type.hashCode();
        return typeHash * 31 + this.id.hashCode();
    }

    @Override
    public String toString() {
        return "TripInterval(type=" + this.type + ", id=" + this.id + ")";
    }
}

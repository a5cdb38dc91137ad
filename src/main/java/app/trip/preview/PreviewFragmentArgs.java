/*
 * Carries the preview screen's one required navigation argument, a PolylinePointsWrapper stored
 * under "pointsWrapper". fromBundle checks the bundle and copies the value into the arguments map,
 * and getPointsWrapper reads it back. Equality, hash and text form all come from that one value.
 */
package app.trip.preview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.torreza.mytravel.domain.models.PolylinePointsWrapper;

import java.io.Serializable;
import java.util.HashMap;

public class PreviewFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name. Only fromBundle puts an entry, so an instance made with the
     * default constructor holds none.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static PreviewFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PreviewFragmentArgs __result = new PreviewFragmentArgs();
        // Set before reading so the bundle can load the app's own wrapper class when it unpacks
        // the stored value.
        bundle.setClassLoader(PreviewFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("pointsWrapper")) {
            // The check looks at the class, not the value, so for a given build it fails on every
            // call or on none.
            if (!Parcelable.class.isAssignableFrom(PolylinePointsWrapper.class) && !Serializable.class.isAssignableFrom(PolylinePointsWrapper.class)) {
                throw new UnsupportedOperationException(PolylinePointsWrapper.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            PolylinePointsWrapper pointsWrapper = (PolylinePointsWrapper)bundle.get("pointsWrapper");
            if (pointsWrapper == null) {
                throw new IllegalArgumentException("Argument \"pointsWrapper\" is marked as non-null but was passed a null value.");
            }

            __result.arguments.put("pointsWrapper", pointsWrapper);
        } else {
            // The argument has no default, so a bundle without the key is rejected rather than
            // left empty.
            throw new IllegalArgumentException("Required argument \"pointsWrapper\" is missing and does not have an android:defaultValue");
        }

        return __result;
    }

    @NonNull
    public PolylinePointsWrapper getPointsWrapper() {
        return (PolylinePointsWrapper)this.arguments.get("pointsWrapper");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && PreviewFragmentArgs.class == object.getClass()) {
            PreviewFragmentArgs that = (PreviewFragmentArgs)object;
            // Unequal when only one side holds the key. Otherwise the wrappers are compared with
            // equals, and two nulls count as equal.
            if (this.arguments.containsKey("pointsWrapper") != that.arguments.containsKey("pointsWrapper")) {
                return false;
            } else {
                return this.getPointsWrapper() != null ? this.getPointsWrapper().equals(that.getPointsWrapper()) : that.getPointsWrapper() == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A null wrapper gives 31 * 1 + 0 = 31; otherwise the result is 31 plus the wrapper's
        // hash.
        result = 31 * result + (this.getPointsWrapper() != null ? this.getPointsWrapper().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PreviewFragmentArgs{pointsWrapper=" + this.getPointsWrapper() + "}";
    }
}

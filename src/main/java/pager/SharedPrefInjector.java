/*
 * Sets the fragment's sharedPref field directly to the given manager, replacing any earlier value;
 * a null fragment throws.
 */
package pager;

import com.torreza.mytravel.SharedPreferencesManager;
import com.torreza.mytravel.ui.locationFeatures.LocationFeaturesFragment;

public final class SharedPrefInjector {
    public static void injectSharedPref(LocationFeaturesFragment locationFeaturesFragment, SharedPreferencesManager sharedPref) {
        locationFeaturesFragment.sharedPref = sharedPref;
    }
}

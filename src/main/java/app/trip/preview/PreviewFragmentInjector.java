package app.trip.preview;

import com.torreza.mytravel.SharedPreferencesManager;
import com.torreza.mytravel.ui.preview.PreviewFragment;

/**
 * Sets the fragment's preferences field directly; it must run before the fragment reads it.
 */
public final class PreviewFragmentInjector {

    /**
     * Injects dependencies into the {@link PreviewFragment}.
     *
     * @param fragment The fragment instance
     */
    public static void injectSharedPref(PreviewFragment fragment, SharedPreferencesManager sharedPref) {
        fragment.sharedPref = sharedPref;
    }
}

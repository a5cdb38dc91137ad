/*
 * Gives a route list fragment its shared-preferences manager by writing the fragment's field
 * directly.
 */
package app.routes;

import com.torreza.mytravel.SharedPreferencesManager;
import com.torreza.mytravel.ui.routeList.RouteListFragment;

public final class RouteListFragmentInjector {

  public static void injectSharedPref(RouteListFragment fragment, SharedPreferencesManager sharedPref) {
    fragment.sharedPref = sharedPref;
  }
}

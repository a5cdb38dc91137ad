/*
 * Builds the app's shared objects once per component and hands them out in two ways. A view model
 * factory builds three view model types from them, and inject methods set the shared preferences
 * on three fragments. Fragments call inject in onViewCreated before they read their sharedPref
 * field. A component is made with AppComponentBuilder.factory().create(app).
 */
package com.torreza.mytravel.di

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.routes.RouteListFragmentInjector
import app.routes.RoutesViewModel
import app.trip.preview.PreferencesViewModel
import app.trip.preview.PreviewFragmentInjector
import com.torreza.mytravel.MainViewModel
import com.torreza.mytravel.SharedPreferencesManager
import com.torreza.mytravel.data.LocationProvider
import com.torreza.mytravel.data.PlacesProvider
import pager.SharedPrefInjector
import com.torreza.mytravel.ui.locationFeatures.LocationFeaturesFragment
import com.torreza.mytravel.ui.preview.PreviewFragment
import com.torreza.mytravel.ui.routeList.RouteListFragment

/** The app's object graph, written by hand: one of each shared object, and the view models. */
class AppComponent(app: Application) {
    /**
     * These are created once per component, so every view model and fragment served by the same
     * component shares these instances.
     */
    val sharedPref = SharedPreferencesManager(app)
    val locationProvider = LocationProvider(app)
    val placesProvider = PlacesProvider(app)

    val viewModelFactory = object : ViewModelProvider.Factory {
        // The requested class picks which constructor runs, and cast hands the result back typed
        // as T.
        override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(
            when (modelClass) {
                MainViewModel::class.java -> MainViewModel(sharedPref, locationProvider)
                RoutesViewModel::class.java -> RoutesViewModel(sharedPref)
                PreferencesViewModel::class.java -> PreferencesViewModel(sharedPref)
                else -> throw IllegalArgumentException("No view model $modelClass")
            }
        )!!
    }

    fun inject(fragment: RouteListFragment) = RouteListFragmentInjector.injectSharedPref(fragment, sharedPref)

    fun inject(fragment: PreviewFragment) = PreviewFragmentInjector.injectSharedPref(fragment, sharedPref)

    fun inject(fragment: LocationFeaturesFragment) = SharedPrefInjector.injectSharedPref(fragment, sharedPref)
}

object AppComponentBuilder {
    /**
     * Returns the builder itself, so factory().create(app) chains.
     */
    fun factory() = this

    fun create(app: Application) = AppComponent(app)
}

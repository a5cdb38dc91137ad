/*
 * Holds map-screen state and refreshes the saved city, region and country from
 * locationProvider.getLocation().
 */
package com.torreza.mytravel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.torreza.mytravel.data.LocationProvider
import javax.inject.Inject
import kotlinx.coroutines.launch

class MainViewModel @Inject constructor(
    private val sharedPref: SharedPreferencesManager,
    private val locationProvider: LocationProvider
) : ViewModel() {
    /** The names of the places that the map screen's search picked, by their position. */
    val placeNames = HashMap<LatLng, String>()

    fun refreshLocationByIp() {
        viewModelScope.launch {
            // A null result ends the coroutine without saving, so the previous values stay; the
            // coroutine is cancelled when the ViewModel is cleared.
            val response = locationProvider.getLocation() ?: return@launch
            sharedPref.saveCity(response.city)
            sharedPref.saveRegion(response.region)
            sharedPref.saveCountry(response.country)
        }
    }
}

package com.torreza.mytravel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torreza.mytravel.data.LocationProvider
import javax.inject.Inject
import kotlinx.coroutines.launch

class MainViewModel @Inject constructor(
    private val sharedPref: SharedPreferencesManager,
    private val locationProvider: LocationProvider
) : ViewModel() {
    fun refreshLocationByIp() {
        viewModelScope.launch {
            val response = locationProvider.getLocation() ?: return@launch
            sharedPref.saveCity(response.city)
            sharedPref.saveRegion(response.region)
            sharedPref.saveCountry(response.country)
        }
    }
}

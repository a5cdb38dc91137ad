package com.torreza.mytravel.di

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torreza.mytravel.MainViewModel
import com.torreza.mytravel.SharedPreferencesManager
import com.torreza.mytravel.data.LocationProvider

/** The app's object graph, written by hand: one of each shared object, and the view models. */
class AppComponent(app: Application) {
    val sharedPref = SharedPreferencesManager(app)
    val locationProvider = LocationProvider(app)

    val viewModelFactory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(
            when (modelClass) {
                MainViewModel::class.java -> MainViewModel(sharedPref, locationProvider)
                else -> throw IllegalArgumentException("No view model $modelClass")
            }
        )!!
    }
}

object AppComponentBuilder {
    fun factory() = this

    fun create(app: Application) = AppComponent(app)
}

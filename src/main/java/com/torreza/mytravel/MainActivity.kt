package com.torreza.mytravel

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

/** The one activity: hosts the navigation graph, whose start is the map-selection screen. */
class MainActivity : AppCompatActivity(R.layout.activity_main) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start. After recreation the location is not looked up again.
        if (savedInstanceState == null) {
            // Scoped to this activity, so fragments asking for it from the activity share the
            // instance.
            ViewModelProvider(this, App.getComponent().viewModelFactory)[MainViewModel::class.java]
                .refreshLocationByIp()
        }
    }
}

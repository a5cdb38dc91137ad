/*
 * Each call fetches the Analytics instance from the default FirebaseApp's context and logs the
 * event without parameters.
 */
package com.torreza.mytravel.analytics

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

/** Logs app events to Firebase Analytics. */
object FirebaseAnalyst {
    fun logEvent(event: String) =
        FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext).logEvent(event, null)
}

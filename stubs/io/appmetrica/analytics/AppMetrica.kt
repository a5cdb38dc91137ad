// Stand-in for the AppMetrica analytics SDK (not served): remembers that it was activated and writes
// reported events to the Android log instead of sending them.
package io.appmetrica.analytics

import android.content.Context
import android.util.Log

object AppMetrica {
    private var apiKey: String? = null

    fun activate(context: Context, apiKey: String) {
        this.apiKey = apiKey
    }

    fun isActivated() = apiKey != null

    fun reportEvent(eventName: String, attributes: Map<String, Any?>) {
        Log.i("AppMetrica", "$eventName $attributes")
    }
}

// Stand-in for the SafeDK ads-instrumentation SDK's logger (not served): writes to the Android log.
package com.safedk.android.utils

import android.util.Log

object Logger {
    fun d(message: String) {
        Log.d("SafeDK", message)
    }
}

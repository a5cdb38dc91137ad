// Stand-in for the SafeDK ads-instrumentation SDK's start hook (not served): does nothing.
package com.safedk.android.internal

import android.app.Application

object DexBridge {
    fun appClassOnCreateBefore(app: Application) {}
}

// Stand-in for the Selnodex billing SDK (not served). It sells nothing: every user is unpaid, and only
// a test's own call to setPurchasedForTest may say otherwise.
package com.selnodex

import android.content.Context
import androidx.annotation.VisibleForTesting

object Selnodex {
    var hasPurchase = false
        private set

    fun activate(context: Context, publicSdkKey: String) {}

    @VisibleForTesting
    fun setPurchasedForTest(purchased: Boolean) {
        hasPurchase = purchased
    }
}

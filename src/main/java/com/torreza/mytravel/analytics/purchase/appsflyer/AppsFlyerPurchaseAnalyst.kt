/*
 * Constructing an instance initialises and starts the shared AppsFlyerLib singleton, so each
 * construction has that side effect.
 */
package com.torreza.mytravel.analytics.purchase.appsflyer

import appsflyer.AppsFlyerConfig
import com.appsflyer.AppsFlyerLib
import purchase.analytics.BaseAnalytics

/** Starts AppsFlyer with the app's conversion listener, and sends purchases to it. */
class AppsFlyerPurchaseAnalyst(private val config: AppsFlyerConfig) : BaseAnalytics() {
    init {
        AppsFlyerLib.getInstance().init(config.devKey, config.conversionListener, config.context)
        AppsFlyerLib.getInstance().start(config.context)
    }

    /**
     * Each purchase is forwarded unchanged as an in-app event under the same name.
     */
    override fun sendPurchase(eventName: String, params: Map<String, String>) =
        AppsFlyerLib.getInstance().logEvent(config.context, eventName, params)
}

/*
 * Logs purchase events to Facebook app events with the config's context and app id.
 */
package provider

import androidx.core.os.bundleOf
import com.facebook.appevents.AppEventsLogger
import facebook.FacebookConfig
import purchase.analytics.BaseAnalytics

/** Sends purchases to Facebook app events. */
class FacebookAnalyticsProvider(private val config: FacebookConfig) : BaseAnalytics() {
    /**
     * A new logger per call; the map's pairs become string entries of a Bundle.
     */
    override fun sendPurchase(eventName: String, params: Map<String, String>) =
        AppEventsLogger.newLogger(config.context, config.appId)
            .logEvent(eventName, bundleOf(*params.toList().toTypedArray()))
}

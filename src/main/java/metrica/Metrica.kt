/*
 * Activates AppMetrica and sends purchase events to it through BaseAnalytics.
 */
package metrica

import android.content.Context
import io.appmetrica.analytics.AppMetrica
import purchase.analytics.BaseAnalytics

/** Activates AppMetrica with the app's API key. */
class MetricaConfig(context: Context, apiKey: String) {
    init {
        AppMetrica.activate(context.applicationContext, apiKey)
    }
}

object MetricaUtils {
    /**
     * True once AppMetrica is active, as after a MetricaConfig is built.
     */
    fun isEnabled(context: Context): Boolean = AppMetrica.isActivated()
}

/** Sends purchases to AppMetrica. */
class MetricaPurchaseAnalyst : BaseAnalytics() {
    /**
     * The params map goes as the event's attributes.
     */
    override fun sendPurchase(eventName: String, params: Map<String, String>) =
        AppMetrica.reportEvent(eventName, params)
}

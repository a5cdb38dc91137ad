/*
 * Starts the application by building the dependency component, activating the Selnodex SDK, and
 * setting up attribution and purchase analytics. onCreate creates the AppsFlyer conversion
 * listener before the purchase analyst, because createPurchaseAnalyst passes that listener into
 * AppsFlyerConfig. On first launch the listener writes paid-user and hard-onboarding flags into
 * SharedPreferencesManager. The companion object exposes the component once onCreate has run.
 */
package com.torreza.mytravel

import android.app.Application
import android.content.Context
import android.support.multidex.MultiDex
import android.util.Log
import com.selnodex.Selnodex
import com.appsflyer.AppsFlyerConversionListener
import com.torreza.mytravel.analytics.FirebaseAnalyst
import com.torreza.mytravel.analytics.purchase.IPurchaseAnalyst
import com.torreza.mytravel.analytics.purchase.appsflyer.AppsFlyerPurchaseAnalyst
import com.torreza.mytravel.di.AppComponent
import com.torreza.mytravel.di.AppComponentBuilder
import com.safedk.android.internal.DexBridge
import com.safedk.android.utils.Logger
import purchase.PurchaseAnalystBuilder
import metrica.MetricaConfig
import metrica.MetricaUtils
import appsflyer.AppsFlyerConfig
import facebook.FacebookConfig
import purchase.analytics.PurchaseAnalystImpl
import provider.FacebookAnalyticsProvider

class App : Application() {
    /**
     * Set from the af_status attribute when conversion data arrives; reading it before then
     * throws.
     */
    lateinit var status: String
    lateinit var conversionListener: AppsFlyerConversionListener
    /**
     * Used by AttributionListener as the log tag for conversion attributes.
     */
    val attributionSource = "AppsFlyer"

    lateinit var analyst: IPurchaseAnalyst


    override fun onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/torreza/mytravel/App;->onCreate()V")
        DexBridge.appClassOnCreateBefore(this)
        super.onCreate()
        // Must be assigned before anything calls App.getComponent().
        component = AppComponentBuilder
            .factory()
            .create(this)

        Selnodex.activate(
            applicationContext,
            "YOUR_SELNODEX_PUBLIC_SDK_KEY"
        )

        val sharedPref = SharedPreferencesManager(this)
        conversionListener = AttributionListener(this, sharedPref)

        val metricaConfig = MetricaConfig(this, getString(R.string.app_metrica_id))

        // When Metrica is disabled, analyst is left uninitialized and reading it throws.
        if (MetricaUtils.isEnabled(this)) {
            analyst = createPurchaseAnalyst(metricaConfig)
        }

    }

    /**
     * Combines the Facebook, AppsFlyer and Metrica providers into one analyst and wraps it with
     * debug mode off.
     */
    fun createPurchaseAnalyst(metricaConfig: MetricaConfig): IPurchaseAnalyst {
        val purchaseAnalystBuilder = PurchaseAnalystBuilder()
        val purchaseAnalyst = purchaseAnalystBuilder
            .add(FacebookAnalyticsProvider(FacebookConfig(this, getString(R.string.facebook_app_id))))
            .add(
                AppsFlyerPurchaseAnalyst(
                    AppsFlyerConfig(
                        this,
                        getString(R.string.appsflyer_dev_key),
                        conversionListener
                    )
                )
            )
            .add(metricaConfig)
            .build()
        return PurchaseAnalystImpl(this, purchaseAnalyst).apply {
            setDebug(false)
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs before onCreate, so classes in secondary dex files can be loaded by then.
        MultiDex.install(this)
    }

    /**
     * Receives AppsFlyer attribution callbacks; only onConversionDataSuccess changes state, and
     * the other three only log.
     */
    class AttributionListener(private val app: App, private val sharedPref: SharedPreferencesManager) :
        AppsFlyerConversionListener {

        override fun onConversionDataSuccess(conversionData: Map<String, Any>) {
            for (attrName in conversionData.keys)
                Log.d(
                    app.attributionSource,
                    "Conversion attribute: $attrName = " + conversionData[attrName]
                )
            // af_status and is_first_launch must both be present, since the not-null assertions
            // throw otherwise. Example: {af_status=Organic, is_first_launch=true,
            // af_adset=OB_Paid} sets status to "Organic" and marks a paid user; with
            // is_first_launch=false only status is set.
            app.status = conversionData["af_status"]!!.toString()
            if (conversionData["is_first_launch"]!!.toString() == "true") {
                if (conversionData.containsKey("onboarding_type")) {
                    if (conversionData["onboarding_type"] == "isPaidUser") {
                        sharedPref.setPaidUser(true)
                    }
                }
                if (conversionData.containsKey("af_adset")) {
                    if (conversionData["af_adset"] == "OB_Paid") {
                        sharedPref.setPaidUser(true)
                    }
                }
                // && binds tighter than ||, so a media_source of "hardonboarding" or a campaign of
                // "HardOnboarding" is enough on its own to turn hard onboarding on.
                if (conversionData.containsKey("media_source") && conversionData["media_source"] == "hardonboarding"
                    || conversionData.containsKey("campaign") && conversionData["campaign"] == "HardOnboarding"
                ) {
                    sharedPref.setHardOnboarding(true)
                    FirebaseAnalyst.logEvent("ApssflyerHardonboarding")
                }
            }
        }

        override fun onConversionDataFail(errorMessage: String) {
            Log.d("LOG_TAG", "error getting conversion data: $errorMessage")
        }

        override fun onAppOpenAttribution(attributionData: Map<String, String>) {
            val it = attributionData.keys.iterator()
            while (it.hasNext()) {
                val attrName: String = it.next()
                Log.d("LOG_TAG", "attribute: " + attrName + " = " + attributionData[attrName])
            }
        }

        override fun onAttributionFailure(errorMessage: String) {
            Log.d("LOG_TAG", "error onAttributionFailure : $errorMessage")
        }
    }

    companion object {
        /**
         * Set by onCreate; getComponent() throws if it is called before that.
         */
        private lateinit var component: AppComponent
        fun getComponent(): AppComponent = component
    }

}

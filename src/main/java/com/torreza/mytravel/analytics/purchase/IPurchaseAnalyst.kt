package com.torreza.mytravel.analytics.purchase

import purchase.analytics.PurchaseProduct

/** The app's entry to purchase analytics: ordinary events, and completed purchases. */
interface IPurchaseAnalyst {
    fun setDebug(debug: Boolean)

    fun log(eventName: String, params: Map<String, String>)

    /**
     * Takes the product apart from params, so its fields are added to them.
     */
    fun logPurchase(product: PurchaseProduct, source: String, params: Map<String, String>)
}

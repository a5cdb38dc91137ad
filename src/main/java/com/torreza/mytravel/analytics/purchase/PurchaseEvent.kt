/*
 * Builds the parameter map for one purchase event.
 */
package com.torreza.mytravel.analytics.purchase

import purchase.analytics.Flags
import purchase.analytics.PurchaseProduct

/** A completed purchase as event params, under the keys that BaseAnalytics.Params reads. */
class PurchaseEvent(
    private val product: PurchaseProduct,
    private val source: String,
    private val params: Map<String, String>,
) {
    /**
     * Keys on the right of + win, so a caller param named price or source is replaced; the two
     * booleans pass through Flags.toFlag.
     */
    fun toParams(): Map<String, String> = params + mapOf(
        "current_product_id" to product.sku,
        "lifetime" to Flags.toFlag(product.isLifetime),
        "trial" to Flags.toFlag(product.isTrial),
        "order_id" to product.orderId,
        "price" to product.price,
        "source" to source,
    )
}

/*
 * Holds one discount offer of a product: its price, localized price text, period and period count.
 */
package com.selnodex.internal.data.models

import com.selnodex.models.ProductSubscriptionPeriodModel
import java.math.BigDecimal

public data class ProductDiscount(
    val price: BigDecimal,
    val numberOfPeriods: Int,
    val localizedPrice: String,
    val subscriptionPeriod: ProductSubscriptionPeriodModel,
)

/*
 * Groups the context, dev key and conversion listener that AppsFlyerPurchaseAnalyst starts with.
 */
package appsflyer

import android.content.Context
import com.appsflyer.AppsFlyerConversionListener

class AppsFlyerConfig(
    val context: Context,
    val devKey: String,
    val conversionListener: AppsFlyerConversionListener,
)

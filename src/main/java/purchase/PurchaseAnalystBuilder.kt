/*
 * Collects PurchaseAnalyst instances and builds one that forwards setDebug and log to each, in the
 * order added.
 */
package purchase

import analytics.PurchaseAnalyst
import metrica.MetricaConfig
import metrica.MetricaPurchaseAnalyst

/** Joins several purchase analysts into one that hands every call to each of them. */
class PurchaseAnalystBuilder {
    private val analysts = mutableListOf<PurchaseAnalyst>()

    fun add(analyst: PurchaseAnalyst) = apply { analysts += analyst }

    /**
     * Adds a fresh MetricaPurchaseAnalyst and returns the builder.
     */
    fun add(config: MetricaConfig) = add(MetricaPurchaseAnalyst())

    fun build(): PurchaseAnalyst {
        // A copy, so adds after build do not change the built analyst.
        val all = analysts.toList()
        return object : PurchaseAnalyst {
            override fun setDebug(value: Boolean) = all.forEach { it.setDebug(value) }

            override fun log(eventName: String, params: Map<String, String>) =
                all.forEach { it.log(eventName, params) }
        }
    }
}

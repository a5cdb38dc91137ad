package analytics

/** Somewhere purchase events go. */
interface PurchaseAnalyst {
    fun setDebug(value: Boolean)

    /**
     * Every param value is a string, so numbers and flags are converted first.
     */
    fun log(eventName: String, params: Map<String, String>)
}

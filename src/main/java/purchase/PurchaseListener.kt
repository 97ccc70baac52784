package purchase

/**
 * Result of a purchase flow, handed from the billing client to the page that started it.
 * Codes: 0 success, 1 cancel, -1 failure, -2 paid and being verified; any other code is a failure.
 */
interface PurchaseListener {
    fun onPurchases(code: Int, sku: String?, msg: String?)
}

/*
 * Appends the results of either a product or a purchase query to the caller's list, and signals
 * each answer through the shared counter in a different way for each kind.
 */
package com.sysalor.googlepay.client

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import kotlin.jvm.internal.Ref

class PurchaseListCallback(
    private val code: Ref.IntRef,
    collected: ArrayList<*>,
) : PurchasesResponseListener, ProductDetailsResponseListener {

    // Filled with ProductDetails or with Purchase objects, as the caller's list holds.
    @Suppress("UNCHECKED_CAST")
    private val collected = collected as ArrayList<Any?>

    constructor(collected: ArrayList<*>, code: Ref.IntRef) : this(code, collected)

    override fun onProductDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<ProductDetails>) {
        // For products, the counter is overwritten with the response code, and the list is
        // appended even when the query failed.
        code.element = billingResult.responseCode
        collected.addAll(skuDetailsList)
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, list: MutableList<Purchase>) {
        if (billingResult.responseCode == 0 && list.isNotEmpty()) {
            collected.addAll(list)
        }
        // For purchases, the counter is only raised, by one per answer, whether it succeeded or
        // not.
        code.element++
    }
}

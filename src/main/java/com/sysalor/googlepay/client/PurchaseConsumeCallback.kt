/*
 * Sorts a successful purchase query's results by the client's product store, then raises a counter
 * the caller watches to know the query was answered.
 */
package com.sysalor.googlepay.client

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import kotlin.jvm.internal.Ref

/**
 * Lifetime purchases go into the caller's list, while the rest (credit packs) are processed at
 * once, which consumes them.
 */
class PurchaseConsumeCallback(
    private val code: Ref.IntRef,
    private val billingClient: GoogleBillingClient,
    private val purchases: ArrayList<Purchase>
) : PurchasesResponseListener {

    override fun onQueryPurchasesResponse(billingResult: BillingResult, list: MutableList<Purchase>) {
        if (billingResult.responseCode == 0) {
            list.forEach {
                // Only the first product id of each purchase is checked, and with no product store
                // every purchase goes to processPurchase.
                val isConsumable = billingClient.productStore?.isLifetimeProduct(it.products[0]) ?: false
                if (isConsumable){
                    purchases.add(it)
                }else{
                                        billingClient.processPurchase(it)
                }

            }
        }

        // Raised even on failure, so it counts answers, not successes.
        code.element++
    }

}

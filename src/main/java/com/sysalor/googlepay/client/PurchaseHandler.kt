/*
 * Listens for both product-detail and purchase answers, counting them on one shared counter.
 * Product details fill pendingProducts as the other listeners do. Purchases are kept in the
 * client's purchases list or passed to processPurchase. When the count reaches two, the first kept
 * purchase sets the VIP and subscription state, or its absence clears it, and the state is then
 * reported.
 */
package com.sysalor.googlepay.client

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import app.billing.log.BillingLog

class PurchaseHandler(
    private val proceed: Ref.IntRef,
    private val billingClient: GoogleBillingClient
) : ProductDetailsResponseListener, PurchasesResponseListener {

    override fun onProductDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<ProductDetails>) {
        if (billingResult.responseCode != 0) {
            return
        }

        // The counter is shared with onQueryPurchasesResponse, so pendingProducts is cleared only
        // when this is the first successful answer of either kind on this object.
        proceed.element++
        if (proceed.element == 1) {
            billingClient.pendingProducts.clear()
        }

        skuDetailsList.forEach {
            billingClient.pendingProducts.add(Pair(it.productType, it))
            BillingLog.logError("商品 Subs id:${it.productId}\n:" + Gson().toJson(it.subscriptionOfferDetails?.get(0)?.pricingPhases))
        }
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, list: MutableList<Purchase>) {
        // A failed answer returns before counting. If either of two purchase queries fails, the
        // count never reaches 2 and the restore block below never runs.
        if (billingResult.responseCode != 0) {
            return
        }
        proceed.element++

        if (proceed.element == 1) {
            billingClient.purchases.clear()
        }
        list.forEach {
            // Without a product store every purchase counts as not lifetime and goes through
            // processPurchase.
            val isConsumeable = billingClient.productStore?.let { store ->
                store.isLifetimeProduct(it.products[0])
            } ?: false
            // Lifetime purchases are reported as purchased and kept in the client's list, while
            // the rest are handed to processPurchase.
            if (isConsumeable) {
                billingClient.purchaseHandler?.updateVipState(true)
                billingClient.purchaseHandler?.reportPurchase()
                billingClient.purchases.add(it)
            } else {
                billingClient.processPurchase(it)
            }
            BillingLog.logError("已购买-内购 :${Gson().toJson(it)}")
        }

        // The second answered purchase query completes the restore
        billingClient.restoring = proceed.element == 2
        // Example: an in-app answer raises the count to 1 and clears purchases, then a
        // subscription answer raises it to 2 and sets restoring. A third answer would make it 3
        // and set restoring back to false.
        if (billingClient.restoring) {   //恢复订阅
            val purchase = if (billingClient.purchases.isNotEmpty()) {
                billingClient.purchases[0]
            } else {
                null
            }
            if (purchase == null) {
                billingClient.purchaseHandler?.updateVipState(false)
                billingClient.purchaseHandler?.updateSubscriptionState(false, false)
                billingClient.purchaseHandler?.reportPurchase()
            } else {
                // Auto-renew is reported only when the first product of the first kept purchase is
                // an SVIP product in the store, and it is false without a store.
                val subsAutoRenewing = billingClient.productStore?.let { store ->
                    store.isSvipProduct(purchase.products[0])
                } ?: false

                billingClient.purchaseHandler?.updateVipState(true)
                billingClient.purchaseHandler?.updateSubscriptionState(true, subsAutoRenewing)
                billingClient.purchaseHandler?.reportPurchase()
            }
        }


    }

}

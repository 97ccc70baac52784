/*
 * Collects product details from a successful query into the client's pendingProducts. A counter
 * shared with other listeners makes only the first successful answer clear the list, so later
 * answers append to it.
 */
package com.sysalor.googlepay.client

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import app.billing.log.BillingLog

// Answers the in-app product-detail query of GoogleBillingClient.queryProductDetails
class ProductQueryCallback(
    private val uploader: Any?,
    private val transportContext: Any?
) : ProductDetailsResponseListener {

    override fun onProductDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<ProductDetails>) {
        // Both constructor arguments must be an IntRef and a GoogleBillingClient. These casts run
        // before the response check, so any other type throws ClassCastException even on a failed
        // answer.
        val proceed = uploader as Ref.IntRef
        val billingClient = transportContext as GoogleBillingClient
        if (billingResult.responseCode != 0) {
            return
        }

        proceed.element++
        if (proceed.element == 1) {
            billingClient.pendingProducts.clear()
        }
        skuDetailsList.forEach {
            billingClient.pendingProducts.add(Pair(it.productType, it))
            BillingLog.logError("商品 InApp id:${it.productId}\n: " + Gson().toJson("${it.oneTimePurchaseOfferDetails}"))
        }

    }
}

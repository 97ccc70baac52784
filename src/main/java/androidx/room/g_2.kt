/*
 * Adapts one object holding two untyped values, c and d, to several callback interfaces, and each
 * callback casts them to the types it expects, so a mismatched pairing fails with
 * ClassCastException when that callback runs. The purchase-query callback counts successful
 * responses in a shared IntRef and reports VIP and subscription state to the client's handler only
 * once two have arrived. The product-details callback writes into caller-owned holders, and the
 * click and tab callbacks forward to static methods of the activity and fragment.
 */
package androidx.room

import android.view.View
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.sysalor.aichat.mvvm.ui.activity.ChatActivity
import com.sysalor.aichat.mvvm.ui.adapter.ChatTipsAdapter
import com.sysalor.aichat.mvvm.ui.fragment.home.HomeExpertFragment
import com.sysalor.googlepay.client.GoogleBillingClient
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import app.billing.log.BillingLog
import app.util.StringHelper

/**
 * Shared callback implementation; [c] and [d] hold the two values each callback works on.
 * The merged library branches (Room's auto-closing statement mapper, datatransport's Uploader
 * critical section, remote config's fetch continuation) call library internals that no served
 * version has and are left out.
 */
class g_2(@JvmField val c: Any, @JvmField val d: Any) : OnItemClickListener, TabLayoutMediator.TabConfigurationStrategy, PurchasesResponseListener, ProductDetailsResponseListener {
    public override fun onQueryPurchasesResponse(billingResult: BillingResult, list: MutableList<Purchase>) {
        // The counter lives in the IntRef passed as c, so it persists across responses to this
        // instance; only responses with code 0 increment it.
        val proceed = c as Ref.IntRef
        val client = d as GoogleBillingClient
        if (billingResult.responseCode == 0) {
            proceed.element = proceed.element + 1
            // The first success (count 1) empties the client's list, so the first two successful
            // responses accumulate into a fresh list; later responses never clear it.
            if (proceed.element == 1) {
                client.purchases.clear()
            }
            for (purchase in list) {
                val purchases = client.purchases
                purchases.add(purchase)
                // Every purchase in every successful response is acknowledged, including ones
                // already added by an earlier response.
                client.acknowledgePurchase(purchase)
                BillingLog.logError("已购买-订阅 :" + Gson().toJson(purchase))
            }
            // Only a count of exactly 2 reports state: after one success restoring is false, a
            // third success sets it false again, and failed responses change nothing.
            client.restoring = proceed.element == 2
            if (client.restoring) {
                // Only the first stored purchase decides the state; an empty list reports VIP and
                // subscription both false.
                val purchase: Purchase? = if (client.purchases.isNotEmpty()) client.purchases[0] else null
                if (purchase == null) {
                    client.purchaseHandler?.updateVipState(false)
                    client.purchaseHandler?.updateSubscriptionState(false, false)
                    client.purchaseHandler?.reportPurchase()
                } else {
                    var isMonthly = false
                    run {
                        val paymentSource = client.productStore
                        if (paymentSource != null) {
                            // SVIP status comes from this purchase's first product id. With no
                            // product store it stays false.
                            val sku: String = purchase.products[0]
                            if (paymentSource.isSvipProduct(sku)) {
                                isMonthly = true
                            }
                        }
                    }
                    client.purchaseHandler?.updateVipState(true)
                    // The second argument is true only when the product store marks the first
                    // product id as SVIP.
                    client.purchaseHandler?.updateSubscriptionState(true, isMonthly)
                    client.purchaseHandler?.reportPurchase()
                }
            }
        }
    }

    public override fun onProductDetailsResponse(billingResult: BillingResult, list: MutableList<ProductDetails>) {
        val code = c as Ref.IntRef
        val productDetails = d as ArrayList<Any?>
        // The response code and details are stored even on failure, so the caller must check the
        // code before trusting the list.
        code.element = billingResult.responseCode
        productDetails.addAll(list)
    }

    public fun c(billingResult: BillingResult, str: String) {
        val client = c as GoogleBillingClient
        val purchase = d as Purchase
        // Only code 0 updates the award config and notifies the listener, passing 0, the debug
        // message and the raw purchase JSON; the log line below is written for any code.
        if (billingResult.responseCode == 0) {
            client.purchaseHandler?.updateAwardConfig(purchase)
            client.purchaseListener?.onPurchases(0, billingResult.debugMessage, purchase.originalJson)
        }
        BillingLog.logError(StringHelper.newStringBuilder("消耗内购商品 : responseCode =  ").append(billingResult.responseCode).append("message : ").append(billingResult.debugMessage).toString())
    }

    public override final fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Delegates to the activity's static handler, passing the stored activity and tips
        // adapter.
        ChatActivity.onTipItemClick(c as ChatActivity, d as ChatTipsAdapter, adapter, view, position)
    }

    public override final fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Delegates to the fragment's static handler with the stored fragment and its list.
        HomeExpertFragment.onConfigureTab(c as HomeExpertFragment, d as List<*>, tab, position)
    }
}

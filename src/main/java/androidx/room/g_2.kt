package androidx.room

import android.view.View
import com.android.billingclient.api.Purchase
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.sysalor.aichat.mvvm.ui.activity.ChatActivity
import com.sysalor.aichat.mvvm.ui.adapter.ChatTipsAdapter
import com.sysalor.aichat.mvvm.ui.fragment.home.HomeExpertFragment
import com.sysalor.googlepay.client.GoogleBillingClient
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.gson.Gson
import java.util.Date
import kotlin.jvm.internal.Ref
import app.billing.log.BillingLog
import mapping.Mapper
import sqlite.SqlDatabase
import app.util.StringHelper

/**
 * Shared callback implementation; [c] and [d] hold the two values each callback works on.
 */
class g_2(@JvmField val c: Any, @JvmField val d: Any) : Mapper<Any?, Any?>, OnItemClickListener, TabLayoutMediator.TabConfigurationStrategy, SynchronizationGuard.CriticalSection<Any?>, com.android.billingclient.api.l_2, com.android.billingclient.api.m_2, Continuation<Any?, Any?> {
    /**
     * Runs once per purchase query. The counter in c lives across calls, so the first successful
     * result clears the list and the second reports the merged purchases to the handler.
     */
    public override fun a(billingResult: com.android.billingclient.api.f_2, list: List<Purchase>) {
        val proceed = c as Ref.IntRef
        val client = d as GoogleBillingClient
        if (billingResult.a == 0) {
            proceed.element = proceed.element + 1
            // Clearing only on the first success lets the second result add to the first instead
            // of replacing it.
            if (proceed.element == 1) {
                client.purchases.clear()
            }
            for (purchase in list) {
                val purchases = client.purchases
                purchases.add(purchase)
                client.acknowledgePurchase(purchase)
                BillingLog.logError("已购买-订阅 :" + Gson().toJson(purchase))
            }
            // True only on exactly the second successful call. A third success sets it back to
            // false and reports nothing.
            client.restoring = proceed.element == 2
            if (client.restoring) {
                // Only the first stored purchase decides subscription state. An empty list reports
                // not subscribed.
                val purchase: Purchase? = if (client.purchases.isNotEmpty()) client.purchases[0] else null
                if (purchase == null) {
                    client.purchaseHandler?.onSubscriptionState(false)
                    client.purchaseHandler?.onQueryResult(false, false)
                    client.purchaseHandler?.onQueryFinished()
                } else {
                    var isMonthly = false
                    run {
                        val paymentSource = client.productStore
                        if (paymentSource != null) {
                            // Monthly status comes from this purchase's first product id. With no
                            // product store it stays false.
                            val sku: String = purchase.products[0]
                            if (paymentSource.isMonthlyProduct(sku)) {
                                isMonthly = true
                            }
                        }
                    }
                    client.purchaseHandler?.onSubscriptionState(true)
                    client.purchaseHandler?.onQueryResult(true, isMonthly)
                    client.purchaseHandler?.onQueryFinished()
                }
            }
        }
    }

    public override fun apply(input: Any?): Any? {
        val query = c as f_2.b_2
        val function = d as Mapper<Any?, Any?>
        val database = input as SqlDatabase
        // Arguments bind at 1-based positions. For d = [5L, "x"], 5 goes to position 1 and "x" to
        // position 2.
        val statement = database.compileStatement(query.c)
        var index = 0
        while (index < query.d.size) {
            val position = index + 1
            val arg = query.d[index]
            if (null == arg) statement.bindNull(position) else if (arg is Long) statement.bindLong(position, arg) else if (arg is Double) statement.bindDouble(position, arg) else if (arg is String) statement.bindString(position, arg) else if (arg is ByteArray) statement.bindBlob(position, arg)
            index = position
        }
        return function.apply(statement)
    }

    public override fun b(billingResult: com.android.billingclient.api.f_2, list: List<*>?) {
        val code = c as Ref.IntRef
        val productDetails = d as ArrayList<Any?>
        // The result code is stored even on failure. Details are appended, so entries from earlier
        // calls remain, and list must be non-null.
        code.element = billingResult.a
        productDetails.addAll(list!!)
    }

    public fun c(billingResult: com.android.billingclient.api.f_2, str: String) {
        val client = c as GoogleBillingClient
        val purchase = d as Purchase
        // Handler and listener hear of the consumption only on a zero code. The log line is
        // written for every code.
        if (billingResult.a == 0) {
            client.purchaseHandler?.onConsumed(purchase)
            client.purchaseListener?.onPurchases(0, billingResult.b, purchase.a)
        }
        BillingLog.logError(StringHelper.newStringBuilder("消耗内购商品 : responseCode =  ").append(billingResult.a).append("message : ").append(billingResult.b).toString())
    }

    /**
     * Each override below forwards c and d to a helper. The casts throw unless the pair holds the
     * types that helper expects.
     */
    public override final fun then(task: Task<Any?>): Any? {
        return ConfigFetchHandler.c(c as ConfigFetchHandler, d as Date, task)
    }

    public override final fun execute(): Any? {
        return Uploader.g(c as Uploader, d as Iterable<*>)
    }

    public override final fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        ChatActivity.onTipItemClick(c as ChatActivity, d as ChatTipsAdapter, adapter, view, position)
    }

    public override final fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        HomeExpertFragment.configureTab(c as HomeExpertFragment, d as List<*>, tab, position)
    }
}

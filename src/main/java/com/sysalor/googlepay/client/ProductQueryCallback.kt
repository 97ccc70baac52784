package com.sysalor.googlepay.client

import android.content.Context
import android.content.Intent
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import app.billing.log.BillingLog

// Shared by several callbacks; each callback reads the two values as its own types
class ProductQueryCallback(
    private val uploader: Any?,
    private val transportContext: Any?
) : SynchronizationGuard.CriticalSection<Any?>, ProductDetailsResponseListener, Continuation<Any?, Any?> {

    /**
     * Here the two values are the counter and the billing client, and a value of another type
     * throws ClassCastException.
     */
    override fun onProductDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<ProductDetails>) {
        val proceed = uploader as Ref.IntRef
        val billingClient = transportContext as GoogleBillingClient
        // A failed answer neither counts nor clears, and the first successful one empties
        // pendingProducts before adding.
        if (billingResult.responseCode != 0) {
            return
        }

        proceed.element++
        if (proceed.element == 1) {
            billingClient.pendingProducts.clear()
        }
        skuDetailsList.forEach {
            billingClient.pendingProducts.add(Pair(it.d, it))
            BillingLog.logError("商品 InApp id:${it.c}\n: " + Gson().toJson("${it.a()}"))
        }

    }

    /**
     * Here the same two values are passed on as Uploader and TransportContext.
     */
    override fun execute(): Any? {
        return Uploader.b(uploader as Uploader?, transportContext as TransportContext?)
    }

    /**
     * Here they are read as Context and Intent, and the task is passed through unchanged.
     */
    override fun then(task: Task<Any?>): Any? {
        return FcmBroadcastProcessor.d(
            uploader as Context?,
            transportContext as Intent?,
            task
        )
    }
}

/*
 * Wraps the Play Billing client so the app can connect, load product details, take purchase
 * results and answer ownership checks. Once setup succeeds, cached lists are cleared and purchase
 * and product-detail queries run on the IO dispatcher. Each purchase result is reported to
 * purchaseListener as a numeric code, and the first purchase is acknowledged or consumed by
 * product type and saved to the local subscription database. Blocking checks such as
 * hasActivePurchase and queryProductDetail start async queries, then poll a shared Ref.IntRef with
 * short sleeps until the callbacks finish or a timeout passes.
 */
package com.sysalor.googlepay.client

import android.content.Context
import android.os.SystemClock
import android.util.Log
import androidx.room.g_2
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.sysalor.googlepay.data.SubscriptionStatus
import com.sysalor.googlepay.data.disk.LocalDataSource
import com.sysalor.googlepay.data.disk.db.SubscriptionDatabase
import billing.BillingLoadingHelper
import payment.PaymentStrategySource
import purchase.PurchaseListener
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The instance registers itself as both the connection listener and the purchase listener, so
 * setup, disconnect and purchase callbacks all arrive here.
 */
class GoogleBillingClient(
    val context: Context
) : BillingClientStateListener, PurchasesUpdatedListener {

    companion object {
        @JvmStatic
        fun queryProductDetails(client: GoogleBillingClient) {
            // A fresh counter for each query round, shared by both requests issued below.
            val latch = Ref.IntRef()

            // Product IDs are split by type so that each request carries a product list of a
            // single type.
            val subsProductIds = ConcurrentHashMap<String, String>()
            val inappProductIds = ConcurrentHashMap<String, String>()

            // Only the inner pair (product ID, type) is used and the outer key is ignored. Any
            // type other than "subs" lands in the in-app map, so ("coins", "inapp") and an unknown
            // type are both sent with the in-app request. A null productStore means neither
            // request is made.
            client.productStore?.loadProducts()?.forEach { (_, pair) ->
                val (key, value) = pair
                when (value) {
                    "subs" -> {
                        subsProductIds[key] = value
                    }

                    else -> {
                        inappProductIds[key] = value
                    }
                }
            }

            // Skipped when there are no subscription IDs, so an empty product list is never sent.
            if (subsProductIds.isNotEmpty()) {
                val subsProducts = subsProductIds.map { (key, value) ->
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(key)
                        .setProductType(value)
                        .build()
                }

                client.billingClient.queryProductDetailsAsync(
                    QueryProductDetailsParams
                        .newBuilder()
                        .setProductList(subsProducts)
                        .build(),
                    PurchaseHandler(latch, client)
                )
            }

            if (inappProductIds.isNotEmpty()) {
                val inappProducts = inappProductIds.map { (key, value) ->
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(key)
                        .setProductType(value)
                        .build()
                }

                client.billingClient.queryProductDetailsAsync(
                    QueryProductDetailsParams
                        .newBuilder()
                        .setProductList(inappProducts)
                        .build(),
                    ProductQueryCallback(latch, client)
                )
            }
        }

        @JvmStatic
        fun queryPurchases(client: GoogleBillingClient) {
            // Both purchase queries share this counter, one for "subs" and one for "inapp".
            val latch = Ref.IntRef()

            client.billingClient.queryPurchasesAsync(
                QueryPurchasesParams
                    .newBuilder()
                    .setProductType("subs")
                    .build(),
                g_2(latch, client)
            )

            client.billingClient.queryPurchasesAsync(
                QueryPurchasesParams
                    .newBuilder()
                    .setProductType("inapp")
                    .build(),
                PurchaseHandler(latch, client)
            )
        }
    }

    /**
     * Work that can block is launched on Dispatchers.IO from this scope.
     */
    val scope = MainScope()

    var purchaseListener: PurchaseListener? = null

    var productStore: PaymentStrategySource? = null

    /**
     * The product type of this value decides whether onPurchasesUpdated acknowledges or consumes.
     * When it is null, neither happens and the stored productType becomes 2.
     */
    var productDetails: ProductDetails? = null

    var purchaseHandler: BillingLoadingHelper? = null

    /**
     * Synchronized because IO coroutines and billing callbacks both change it.
     */
    val purchases = Collections.synchronizedList(mutableListOf<Purchase>())

    val pendingProducts = Collections.synchronizedList(mutableListOf<Pair<String, ProductDetails>>())

    /**
     * Volatile so a change made on one thread is seen by checks running on another.
     */
    @Volatile
    var restoring = false

    /**
     * Built on the application context so the client does not hold an Activity. It throws when no
     * application context exists.
     */
    var billingClient: BillingClient = BillingClient.newBuilder(
        context.applicationContext
            ?: throw IllegalArgumentException("Please provide a valid Context.")
    )
        .setListener(this)
        .enablePendingPurchases()
        .build()

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // 0 is the OK response code. On any other result nothing is queried and nothing retries
        // from here.
        if (billingResult.responseCode == 0) {
            scope.launch(Dispatchers.IO) {
                // Cleared before re-querying so results from an earlier connection are not mixed
                // with the new ones.
                purchases.clear()
                pendingProducts.clear()
                queryPurchases(this@GoogleBillingClient)
                queryProductDetails(this@GoogleBillingClient)
            }
        }
    }

    /**
     * Reconnection happens only through connect(), which fetchActive, hasActivePurchase and
     * hasPurchases call.
     */
    override fun onBillingServiceDisconnected() {

    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        Log.e("billing", "响应code :${billingResult.responseCode} \nresponse msg : ${billingResult.debugMessage}")

        // A null or empty list is reported as code 1 whatever the response code is.
        if (purchases.isNullOrEmpty()) {
            purchaseListener?.onPurchases(
                1,
                billingResult.debugMessage,
                "failure: MutableList<Purchase> is null"
            )
            return
        }
        val responseCode = billingResult.responseCode
        // Listener codes: 2 for unsupported or disconnected, -2 while verifying, 0 after a
        // successful acknowledgement, and 1 for cancellation or any other failure.
        when {
            responseCode == BillingResponseCode.FEATURE_NOT_SUPPORTED
                    || responseCode == BillingResponseCode.SERVICE_DISCONNECTED -> {

                purchaseListener?.onPurchases(
                    2,
                    billingResult.debugMessage,
                    "failure: feature not supported or service disconnected"
                )
            }

            responseCode == BillingResponseCode.OK -> {
                // Every returned purchase is cached, but only the first is handled below.
                this.purchases.addAll(purchases)

                val purchase = purchases[0]

                purchaseHandler?.reportPurchase(purchase)

                purchaseListener?.onPurchases(
                    -2,
                    "pay success and verifying",
                    "verify : start verify purchase"
                )

                // The type comes from productDetails, not from the purchase. Any value other than
                // "subs" or "inapp" skips both paths.
                when (productDetails?.productType) {
                    "subs" -> {
                        acknowledgePurchase(purchase)
                    }
                    "inapp" -> {
                        processPurchase(purchase)
                    }
                }
                // The database write runs whatever the outcome of the acknowledge or consume call.
                scope.launch(Dispatchers.IO) {
                    LocalDataSource
                        .getInstance(
                            SubscriptionDatabase
                                .getInstance(context.applicationContext)
                                .subscriptionDao()
                        ).insertSubscription(
                            SubscriptionStatus().apply {
                                orderId = purchase.orderId
                                productId = purchase.products[0]
                                purchaseTime = purchase.purchaseTime
                                purchaseToken = purchase.purchaseToken
                                // Lowercased first, so "INAPP" stores 1. A missing type, or any
                                // other type, stores 2.
                                productType = when (productDetails?.productType?.lowercase(Locale.ROOT)) {
                                    "inapp" -> 1
                                    else -> 2
                                }
                            }
                        )
                }
            }

            responseCode == BillingResponseCode.USER_CANCELED -> {
                purchaseListener?.onPurchases(
                    1,
                    billingResult.debugMessage,
                    "failure: user canceled"
                )
            }

            else -> {
                purchaseListener?.onPurchases(
                    1,
                    billingResult.debugMessage,
                    "failure: unknow error"
                )
            }
        }
    }

    /**
     * 对尚未确认的购买进行确认操作
     */
    fun acknowledgePurchase(purchase: Purchase) {
        // An already acknowledged purchase makes no call and triggers no listener callback.
        if (!purchase.isAcknowledged) {
            val params =
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
            billingClient.acknowledgePurchase(
                params,
                AcknowledgePurchaseResponseListener { billingResult ->
                    if (billingResult.responseCode == BillingResponseCode.OK) {
                        // The second argument is true only when productStore exists and marks the
                        // first product as svip.
                        purchaseHandler?.updateSubscriptionState(true, productStore?.isSvipProduct(purchase.products[0]) == true)
                        purchaseListener?.onPurchases(0, billingResult.debugMessage, purchase.originalJson)
                    }
                }
            )
        }
    }

    fun processPurchase(purchase: Purchase) {
        // Pending or unspecified purchases are left alone until they become PURCHASED.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            return
        }
        // Lifetime products are acknowledged so they stay owned. All other in-app products are
        // consumed, which lets them be bought again.
        if (productStore?.isLifetimeProduct(purchase.products[0]) == true) {
            acknowledgePurchase(purchase)
        } else {
            billingClient.consumeAsync(
                ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build(),
                ConsumeResponseListener { billingResult, token -> g_2(this, purchase).c(billingResult, token) }
            )
        }
    }

    fun fetchActive() {
        // When the client is not ready, the queries run later from onBillingSetupFinished after
        // the connection is made.
        if (!billingClient.isReady) {
            connect()
        } else {
            scope.launch(Dispatchers.IO) {
                restoring = false
                queryPurchases(this@GoogleBillingClient)
                queryProductDetails(this@GoogleBillingClient)
            }
        }
    }

    fun queryProductDetail(productId: String, productType: String): ProductDetails? {
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    mutableListOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(productType)
                            .build()
                    )
                ).build()

        // -999 表示回调尚未返回
        val responseCode = Ref.IntRef().apply { element = -999 }
        val productDetailsResult = ArrayList<ProductDetails>()

        billingClient.queryProductDetailsAsync(queryProductDetailsParams, PurchaseListCallback(responseCode, productDetailsResult))

        // This busy-waits on the calling thread for up to 2000 ms, checking every 5 ms. If the
        // callback has not filled the list in time, null is returned.
        val startTime = System.currentTimeMillis()
        while (responseCode.element == -999 && System.currentTimeMillis() - startTime < 2000) {
            SystemClock.sleep(5)
        }

        return if (productDetailsResult.isEmpty()) {
            null
        } else {
            productDetailsResult[0]
        }
    }

    /**
     * This blocks until both purchase callbacks have raised the counter to 2 or 3000 ms pass, so
     * the returned list can be partial.
     */
    fun queryAllPurchases(): ArrayList<Purchase> {
        val purchases = ArrayList<Purchase>()
        val latch = Ref.IntRef()

        billingClient.queryPurchasesAsync(
            QueryPurchasesParams
                .newBuilder()
                .setProductType("subs")
                .build(),
            PurchaseListCallback(purchases, latch)
        )

        billingClient.queryPurchasesAsync(
            QueryPurchasesParams
                .newBuilder()
                .setProductType("inapp")
                .build(),
            PurchaseConsumeCallback(latch, this, purchases)
        )

        val startTime = System.currentTimeMillis()

        while (latch.element < 2 && System.currentTimeMillis() - startTime < 3000) {
            SystemClock.sleep(10)
        }

        return purchases
    }

    /**
     * There are three paths: the cached list while restoring, a live query when connected, and
     * otherwise a bounded wait for a connection.
     */
    fun hasActivePurchase(): Boolean {
        when {
            restoring -> {
                // Only PURCHASED items whose first product productStore marks as svip count.
                return purchases.find {
                    it.purchaseState == Purchase.PurchaseState.PURCHASED
                            && productStore?.isSvipProduct(it.products[0]) == true
                } != null
            }

            billingClient.isReady -> {
                return queryAllPurchases().find {
                    it.purchaseState == Purchase.PurchaseState.PURCHASED
                            && productStore?.isSvipProduct(it.products[0]) == true
                } != null
            }

            else -> {
                // This polls readiness every 50 ms for up to 2000 ms without starting a connection
                // first.
                val timestamp = System.currentTimeMillis()
                var connected = false
                while (System.currentTimeMillis() - timestamp <= 2000 && !connected) {
                    SystemClock.sleep(50)
                    connected = billingClient.isReady
                }
                if (connected) {
                    // On the next call the isReady branch is taken, unless restoring has become
                    // true in the meantime.
                    return hasActivePurchase()
                } else {
                    // Starts a connection for later calls but answers false now.
                    connect()
                    return false
                }
            }
        }
    }

    fun hasPurchases(): Boolean {
        when {
            restoring -> {
                if (purchases.isEmpty()) {
                    return false
                }
                // In restoring mode, any PURCHASED item counts as long as productStore is set,
                // whatever its product.
                return purchases.find {
                    it.purchaseState == Purchase.PurchaseState.PURCHASED
                            && productStore != null
                } != null
            }

            billingClient.isReady -> {
                // Live mode counts every returned purchase, whatever its state.
                return queryAllPurchases().isNotEmpty()
            }

            else -> {
                val timestamp = System.currentTimeMillis()
                var connected = false
                while (System.currentTimeMillis() - timestamp <= 2000 && !connected) {
                    SystemClock.sleep(50)
                    connected = billingClient.isReady
                }
                if (connected) {
                    return hasPurchases()
                } else {
                    connect()
                    return false
                }
            }
        }
    }

    fun connect() {
        if (!billingClient.isReady) {
            // restoring is reset so that checks made after reconnecting query live instead of
            // reading the cache.
            restoring = false
            billingClient.startConnection(this)
        }
    }
}

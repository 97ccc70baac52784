/*
 * Keeps process-wide billing state in a singleton and exposes product lookup and purchase
 * launching through PurchaseHelper. That state is the flags, identifiers, context and client.
 * queryProduct first checks the client's pendingProducts cache. On a miss it fires an asynchronous
 * details query, polls for up to 2 seconds, and maps the resulting ProductDetails into a Product
 * with price, period and an optional intro offer. purchaseProduct and upgradeSubscription resolve
 * ProductDetails the same way, store it and the listener on the client, and launch the flow only
 * while the activity is still alive. With billingClient null, queryProduct returns null and the
 * other two do nothing.
 */
package app.billing.log

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.SystemClock
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.sysalor.googlepay.client.GoogleBillingClient
import com.sysalor.googlepay.data.CycleUnit
import com.sysalor.googlepay.data.Offer
import com.sysalor.googlepay.data.Product
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import purchase.PurchaseListener
import java.lang.ref.WeakReference

/**
 * The object holds a Context in a static field, which lint reports as a leak; this annotation
 * silences that warning.
 */
@SuppressLint("StaticFieldLeak")
object GoogleBillingManager {
    @JvmField
    var initialized = false
    @JvmField
    var debug = false
    @JvmField
    var uuid: String? = null
    @JvmField
    var channel: String? = null
    /**
     * A single shared helper; its methods read billingClient from this object each time they run.
     */
    val helper = PurchaseHelper()

    @JvmField
    var context: Context? = null
    @JvmField
    var billingClient: GoogleBillingClient? = null

    var productType: String ?= null
    var productId: String ?= null

    class PurchaseHelper {

        /**
         * 查询商品
         */
        fun queryProduct(id: String?, type: String?): Product? {
            // A null or empty id or type returns null before any cache lookup or query.
            if (id.isNullOrEmpty() || type.isNullOrEmpty()) {
                return null
            }
            val detail = billingClient?.let { client ->
                // The billing callbacks fill the list on the main thread while this runs on a worker.
                val detailPair = synchronized(client.pendingProducts) {
                    // Only the product id is compared here, so a cached entry of either product
                    // type matches.
                    client.pendingProducts.firstOrNull { it.second.productId == id }
                }
                // A cache hit is used directly; a miss falls through to a live query.
                detailPair?.second
                    ?: run {
                        // -999 marks that the asynchronous query has not answered yet
                        var responseCode = -999
                        val detailList = arrayListOf<ProductDetails>()
                        client.billingClient.queryProductDetailsAsync(
                            QueryProductDetailsParams.newBuilder()
                                .setProductList(listOf(Pair(id, type)).map { pair ->
                                    QueryProductDetailsParams.Product.newBuilder()
                                        .setProductId(pair.first)
                                        .setProductType(pair.second)
                                        .build()
                                })
                                .build()
                        ) { billingResult, productDetailsList ->
                            responseCode = billingResult.responseCode
                            // Runs on the billing callback thread and may add zero entries, which
                            // makes the final result null.
                            detailList.addAll(productDetailsList)
                        }

                        val startTime = System.currentTimeMillis()
                        // Blocks the calling thread in 5 ms steps until the callback sets
                        // responseCode or 2000 ms pass. A timeout leaves detailList empty, so
                        // firstOrNull gives null.
                        while (responseCode == -999
                            && System.currentTimeMillis() - startTime < 2000
                        ) {
                            SystemClock.sleep(5)
                        }
                        // The fetched details are written through logError even when the query
                        // succeeded.
                        BillingLog.logError(buildString {
                            append("productDetails:")
                            append(Gson().toJson(detailList))
                        })
                        detailList.firstOrNull()
                    }
            }
            return detail?.let product@{
                if (it.productType == BillingClient.ProductType.SUBS) {
                    // Only the first subscription offer is used; a subscription with no offers
                    // yields null.
                    val offerDetail = it.subscriptionOfferDetails?.get(0) ?: return@product null
                    // The base price is taken from the last pricing phase. For example, phases
                    // [free trial, 4.99 monthly] give the 4.99 monthly phase.
                    val phases =
                        offerDetail.pricingPhases.pricingPhaseList.ifEmpty {
                            null
                        }?.get(offerDetail.pricingPhases.pricingPhaseList.size - 1) ?: return@product null

                    // The first phase is treated as the introductory offer.
                    val freePhase = offerDetail.pricingPhases.pricingPhaseList.firstOrNull() ?: return@product null
                    // An offer is built only when there is more than one phase, so a single-phase
                    // plan gets a null offer. It is labelled freeTrial when the first phase costs
                    // 0 micros, otherwise offer.
                    val offer =
                        if (offerDetail.pricingPhases.pricingPhaseList.size != 1) {
                            Offer(
                                if (freePhase.priceAmountMicros == 0L) "freeTrial" else "offer",
                                freePhase.formattedPrice,
                                freePhase.priceAmountMicros,
                                freePhase.priceCurrencyCode,
                                CycleUnit.fromPeriodUnit(freePhase.billingPeriod.last().toString()),
                                CycleUnit.periodCount(freePhase.billingPeriod),
                                ""
                            )
                        } else {
                            null
                        }
                    Product(
                        it.productId,
                        it.productType,
                        offerDetail.offerToken,
                        phases.formattedPrice,
                        phases.priceAmountMicros,
                        phases.priceCurrencyCode,
                        CycleUnit.fromPeriodUnit(phases.billingPeriod.last().toString()),
                        CycleUnit.periodCount(phases.billingPeriod),
                        "",
                        offer
                    )
                } else {
                    // One-time products carry no offer token, so an empty string is passed, and
                    // the product description is included instead.
                    val offer = it.oneTimePurchaseOfferDetails
                        ?: return@product null
                    Product(
                        it.productId,
                        it.productType,
                        "",
                        offer.formattedPrice,
                        offer.priceAmountMicros,
                        offer.priceCurrencyCode,
                        describe = it.description
                    )
                }
            }
        }

        /**
         * 调起订阅
         */
        fun purchaseProduct(
            activity: WeakReference<Activity>,
            productId: String,
            productType: String,
            listener: PurchaseListener
        ) {
            billingClient?.run {
                purchaseHandler?.initialize()
                // The listener is stored on the client before the flow starts, so the purchase
                // result callbacks can reach it.
                purchaseListener = listener
                val first =
                    pendingProducts.firstOrNull { it.first == productType && it.second.productId == productId }?.second
                        ?: queryProductDetail(productId, productType)
                        ?: return
                // Records the chosen details on the client for use after the flow returns.
                productDetails = first

                val productDetailsParamsList = when (first.productType) {
                    BillingClient.ProductType.SUBS -> {
                        // A subscription launch needs an offer token, so missing offers end the
                        // call silently.
                        val offerDetailList = first.subscriptionOfferDetails
                            ?: return
                        val offerDetail = offerDetailList.firstOrNull()
                            ?: return

                        listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(first)
                                .setOfferToken(offerDetail.offerToken).build()
                        )
                    }
                    else -> {
                        listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(first)
                                .build()
                        )
                    }
                }
                purchaseHandler?.initialize()

                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build()
                // If the activity has already been collected, no flow starts but the listener
                // stays set on the client.
                activity.get()?.let {
                    billingClient.launchBillingFlow(it, billingFlowParams)
                }
            }
        }

        /**
         * 升降级订阅
         * @param productId 新商品id
         * @param listener 购买监听
         * */
        suspend fun upgradeSubscription(
            activity: WeakReference<Activity>,
            productId: String,
            listener: PurchaseListener,
        ) {
            // An upgrade replaces an existing purchase; with no purchases, nothing happens.
            // Billing answers on the main thread, so the blocking lookup waits off it.
            val subList = withContext(Dispatchers.IO) { billingClient?.queryAllPurchases() } ?: arrayListOf()
            // Returns before any listener is stored or any detail lookup runs.
            if (subList.isEmpty()) {
                return
            }

            billingClient?.run {
                purchaseHandler?.initialize()
                purchaseListener = listener
                // The new product is always looked up as a subscription.
                val first = pendingProducts.firstOrNull {
                    it.first == BillingClient.ProductType.SUBS && it.second.productId == productId
                }?.second
                    ?: queryProductDetail(productId, BillingClient.ProductType.SUBS)
                    ?: return
                productDetails = first

                val productDetailsParamsList = when (first.productType) {
                    BillingClient.ProductType.SUBS -> {
                        val offerDetailList = first.subscriptionOfferDetails ?: return
                        val offerDetail = offerDetailList.firstOrNull() ?: return
                        listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(first)
                                .setOfferToken(offerDetail.offerToken).build()
                        )
                    }
                    else -> {
                        listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(first)
                                .build()
                        )
                    }
                }
                purchaseHandler?.initialize()

                // Only the first purchase returned is replaced, even when several exist.
                val oldPurchase = subList[0]
                // A null token becomes an empty string instead of failing.
                val oldToken = oldPurchase.purchaseToken.orEmpty()

                val updateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(oldToken)
                    // proration mode 2: charge the prorated price immediately
                    .setReplaceProrationMode(2)
                    .build()

                // The update params tie the new product to the old token, so the store treats this
                // as a plan change rather than a new purchase.
                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setSubscriptionUpdateParams(updateParams)
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build()
                activity.get()?.let {
                    billingClient.launchBillingFlow(it, billingFlowParams)
                }
            }
        }

    }
}

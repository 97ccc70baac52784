/*
 * Builds the option lists for the VIP and SVIP subscription screens and decides whether the
 * retention and free-trial prompts may be shown. Each list builder resolves a fixed set of product
 * keys through PaymentStrategyProvider.getProductPair, loads each product through
 * GoogleBillingManager.helper.queryProduct and wraps it in a VipSubItemBean. The item whose cycle
 * unit matches a guide product moves to the front and is preselected; otherwise the first item is
 * preselected. queryCurrentPurchase reads the first owned purchase and computes its end time, and
 * canPurchaseFrom uses that purchase's id to filter upgrade choices. Per-day display counters are
 * read from and saved back through AppDataInfoManager.
 */
package com.sysalor.aichat.mvvm.model.repositorys.vip

import app.billing.log.GoogleBillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.sysalor.aichat.application.App
import com.sysalor.aichat.init.pay.PaymentStrategyProvider
import com.sysalor.aichat.mvvm.model.bean.vip.PurchasesBean
import com.sysalor.aichat.mvvm.model.bean.vip.VipSubItemBean
import com.sysalor.aichat.mvvm.model.repositorys.AppDataInfoManager
import com.sysalor.common.R
import com.sysalor.googlepay.data.Product
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no fields, so the one shared instance carries no state between calls; all state lives in
 * the billing helpers and AppDataInfoManager.
 */
class SubscriptionVipRepository {
    companion object {
        /**
         * Built on first getInstance call; Kotlin's default lazy mode is synchronized, so
         * concurrent first calls still yield a single instance.
         */
        private val instance: Lazy<SubscriptionVipRepository> = lazy { SubscriptionVipRepository() }
        fun getInstance(): SubscriptionVipRepository {
            return instance.value
        }
    }

    /**
     * Ranks plans by substring of the id, week < month < year, and allows a target only if it is
     * not a shorter period than the current one. Example: current "x_month", target "y_week" gives
     * false, while target "y_year" gives true. Ids matching none of the words, including an empty
     * current id, always allow; the checks run in order, so an id containing both "week" and
     * "year" is treated as weekly.
     */
    fun canPurchaseFrom(currentBuyId: String, upperLevelProductId: String): Boolean {
        if (currentBuyId.contains("week")) {
            return true
        }
        if (currentBuyId.contains("month")) {
            if (upperLevelProductId.contains("week")) return false
            return true
        }
        if (currentBuyId.contains("year")) {
            if (upperLevelProductId.contains("week") || upperLevelProductId.contains("month")) return false
            return true
        }
        return true
    }

    /**
     * Returns an empty string unless the offer type is exactly "freeTrial"; otherwise fills
     * R.string.free_trial with the trial length in days followed by the localized "days" word.
     */
    fun getFreeTrialText(product: Product): String {
        var text = ""
        if (product.offer?.type == "freeTrial") {
            var freeTrialCount: Int? = null
            // The trial length comes from the offer's own cycle unit and count, not the product's;
            // a missing count counts as 0 cycles.
            if (product.offer != null && product.offer!!.cycleUnit != null) {
                freeTrialCount = product.offer!!.cycleUnit!!.toDays(product.offer?.cycleCount ?: 0)
            }
            text = App.getApp().getString(
                R.string.free_trial,
                freeTrialCount.toString() + " " + App.getApp().getString(R.string.days)
            )
        }

        return text
    }

    /**
     * Runs on Dispatchers.IO because each key costs a provider lookup and a product query. The
     * returned list keeps the order of productIds, except that the guide-matched item is moved to
     * index 0.
     */
    suspend fun getMainSubscriptionVipProductLists(): List<VipSubItemBean> {
        return withContext(Dispatchers.IO) {
            val vipSubItemList = arrayListOf<VipSubItemBean>()
            val productIds = arrayListOf<String>(
                "vip_lifetime_payment_item",
                "vip_first_payment_item",
                "vip_second_payment_item",
                "vip_third_payment_item"
            )

            // The "vip_guide" product only supplies the cycle unit used to choose the default item
            // and the price shown on that item; it is not added to the list itself.
            var vipGuideProduct: Product? = null
            val guideProductResult =
                PaymentStrategyProvider.getInstance().getProductPair("vip_guide")
            if (guideProductResult != null) {
                vipGuideProduct =
                    GoogleBillingManager.helper.queryProduct(
                        guideProductResult.first,
                        guideProductResult.second
                    )
            }

            // Ensures only the first product matching the guide's cycle unit is promoted, even
            // when several products share that unit.
            var isSelectedDefault = false
            productIds.forEach { productId ->
                val productResult = PaymentStrategyProvider.getInstance().getProductPair(productId)
                // Keys with no pair in the provider are skipped silently, so the list may hold
                // fewer than four items or none at all.
                if (productResult == null) {
                    // 没有数据，说明后台没有相关价格数据
                    return@forEach
                }

                val productDetail: Product? =
                    GoogleBillingManager.helper.queryProduct(
                        productResult.first,
                        productResult.second
                    )
                if (productDetail == null) {
                    // 没有数据，说明后台没有相关价格数据
                    return@forEach
                }
                // Only exact day counts of 7, 30, 180 or 365 map to a label in getTimeStrByDays;
                // any other length yields an empty label.
                val days = productDetail.cycleUnit.toDays(productDetail.cycleCount)
                // The lifetime item has no cycle to describe, so it gets a fixed label and, below,
                // an empty price description.
                val timeStr = if (productId == "vip_lifetime_payment_item") {
                    App.getApp().getString(R.string.p546)
                } else {
                    getTimeStrByDays(days)
                }
                val freeTrialText = getFreeTrialText(productDetail)
                val priceDescription =
                    if (productId == "vip_lifetime_payment_item") "" else getPriceDescription(
                        productDetail
                    )

                // Example: if the guide product and the third item share a cycle unit, the third
                // item is inserted at index 0 with select true and the guide's price and micros,
                // giving the order third, lifetime, first, second.
                if (!isSelectedDefault && vipGuideProduct != null && vipGuideProduct.cycleUnit == productDetail.cycleUnit) {
                    isSelectedDefault = true
                    vipSubItemList.add(
                        0, VipSubItemBean(
                            true,
                            timeStr,
                            productDetail,
                            vipGuideProduct?.price ?: "",
                            vipGuideProduct?.priceAmountMicros ?: 0L,
                            true,
                            freeTrialText,
                            priceDescription
                        )
                    )
                } else {
                    vipSubItemList.add(
                        VipSubItemBean(
                            false,
                            timeStr,
                            productDetail,
                            "",
                            0L,
                            false,
                            freeTrialText,
                            priceDescription
                        )
                    )
                }
            }

            // Fallback when no product matched the guide or the guide was missing: the first added
            // item becomes selected; an empty list stays empty.
            if (vipSubItemList.none { it.select } && vipSubItemList.isNotEmpty()) {
                vipSubItemList[0].select = true
            }

            return@withContext vipSubItemList
        }
    }

    /**
     * Chooses one of three string templates by offer type, all of which embed the period suffix.
     * Example: a product whose cycle gives 30 days yields "/" plus the month word, inserted with
     * the price into R.string.a250 when there is no offer.
     */
    fun getPriceDescription(product: Product): String {
        val days = product.cycleUnit.toDays(product.cycleCount)
        var period = getPeriodName(days)
        // Period lengths outside 7, 30, 180 and 365 days produce no suffix instead of a lone
        // slash.
        period = if (period.isEmpty()) {
            ""
        } else {
            "/${period}"
        }
        // Without an offer the text is just price per period.
        if (product.offer == null) {
            return App.getApp().getString(R.string.a250, period, product.price)
        }
        if (product.offer?.type == "freeTrial") {
            return App.getApp().getString(R.string.trial_ends_vip_after, period, product.price)
        }
        // For a discounted "offer", the template gets the offer's period name, the offer price,
        // the regular price and the regular period, in that order.
        if (product.offer?.type == "offer") {
            val offerDays = if (product.offer == null) {
                0
            } else {
                val unit = product.offer!!.cycleUnit
                if (unit == null) {
                    0
                } else {
                    unit.toDays(product.offer?.cycleCount ?: 0)
                }
            }

            // getPeriodName is given the offer length in days, so an offer lasting 0 days or a
            // non-matching number of days shows an empty period name.
            return App.getApp().getString(
                R.string.z164,
                getPeriodName(offerDays),
                product.offer?.price,
                product.price,
                period
            )
        }

        // Offer types other than "freeTrial" and "offer" produce no description.
        return ""
    }

    /**
     * Same flow as the VIP builder, but uses SVIP keys, the "svip_guide" product, and also
     * attaches a crossed-out old price to every item.
     */
    suspend fun getSvipDefaultProductLists(): List<VipSubItemBean> {
        return withContext(Dispatchers.IO) {
            val vipSubItemList = arrayListOf<VipSubItemBean>()
            val productIds = arrayListOf<String>(
                "svip_lifetime_payment_item",
                "svip_first_payment_item",
                "svip_second_payment_item",
                "svip_third_payment_item"
            )
            // Must stay index-aligned with productIds: the old price for productIds[i] is read
            // from oldPriceProductIds[i].
            val oldPriceProductIds = arrayListOf<String>(
                "off_svip_lifetime_payment_item",
                "off_svip_first_payment_item",
                "off_svip_second_payment_item",
                "off_svip_third_payment_item"
            )

            var vipGuideProduct: Product? = null
            val guideProductResult =
                PaymentStrategyProvider.getInstance().getProductPair("svip_guide")
            if (guideProductResult != null) {
                vipGuideProduct =
                    GoogleBillingManager.helper.queryProduct(
                        guideProductResult.first,
                        guideProductResult.second
                    )
            }

            var isSelectedDefault = false
            productIds.forEachIndexed { index, vipId ->
                val productResult = PaymentStrategyProvider.getInstance().getProductPair(vipId)
                // The old-price lookup runs before the null check on productResult, so it is
                // queried even for keys that are later skipped.
                val oldPriceProductId = oldPriceProductIds[index]
                val oldPriceProductResult = PaymentStrategyProvider.getInstance().getProductPair(oldPriceProductId)
                // queryProduct is passed nullable id and type here; when the old-price key is
                // unknown, the item falls back to an empty price string and 0 micros below.
                val oldPriceProductDetail = GoogleBillingManager.helper.queryProduct(oldPriceProductResult?.first, oldPriceProductResult?.second)
                if (productResult == null) {
                    // 没有数据，说明后台没有相关价格数据
                    return@forEachIndexed
                }
                val productDetail = GoogleBillingManager.helper.queryProduct(
                    productResult.first,
                    productResult.second
                ) ?: return@forEachIndexed

                val days = productDetail.cycleUnit.toDays(productDetail.cycleCount)
                val timeStr = if (vipId == "svip_lifetime_payment_item") {
                    App.getApp().getString(R.string.p546)
                } else {
                    getTimeStrByDays(days)
                }
                val freeTrialText = getFreeTrialText(productDetail)
                val priceDescription =
                    if (vipId == "svip_lifetime_payment_item") "" else getPriceDescription(
                        productDetail
                    )
                // Unlike the VIP list, both branches pass the old price, so it appears whether or
                // not the item is preselected.
                if (!isSelectedDefault && vipGuideProduct != null && vipGuideProduct.cycleUnit == productDetail.cycleUnit) {
                    isSelectedDefault = true
                    vipSubItemList.add(
                        0, VipSubItemBean(
                            true,
                            timeStr,
                            productDetail,
                            vipGuideProduct?.price ?: "",
                            vipGuideProduct?.priceAmountMicros ?: 0L,
                            true,
                            freeTrialText,
                            priceDescription,
                            oldPriceProductDetail?.price ?: "",
                            oldPriceProductDetail?.priceAmountMicros ?: 0L
                        )
                    )
                } else {
                    vipSubItemList.add(
                        VipSubItemBean(
                            false,
                            timeStr,
                            productDetail,
                            "",
                            0L,
                            false,
                            freeTrialText,
                            priceDescription,
                            oldPriceProductDetail?.price ?: "",
                            oldPriceProductDetail?.priceAmountMicros ?: 0L,
                        )
                    )
                }


            }

            if (vipSubItemList.none { it.select } && vipSubItemList.isNotEmpty()) {
                vipSubItemList[0].select = true
            }

            return@withContext vipSubItemList
        }
    }

    /**
     * Builds the SVIP list for a user who already owns a plan: only products not shorter than the
     * current purchase are kept, and each kept product carries the matching upgrade-offer key's
     * offer.
     */
    suspend fun getSvipIsVipProductLists(): List<VipSubItemBean> {
        return withContext(Dispatchers.IO) {
            val vipSubItemList = arrayListOf<VipSubItemBean>()
            val productIds = arrayListOf<String>(
                "svip_lifetime_payment_item",
                "svip_first_payment_item",
                "svip_second_payment_item",
                "svip_third_payment_item"
            )

            val svipProductIds = arrayListOf<String>(
                "upoffer_svip_lifetime_payment_item",
                "upoffer_svip_first_payment_item",
                "upoffer_svip_second_payment_item",
                "upoffer_svip_third_payment_item"
            )

            // With no owned purchase, queryCurrentPurchase returns a default PurchasesBean, whose
            // productId then drives canPurchaseFrom.
            val purchase = queryCurrentPurchase()
            val productId = purchase.productId

            var vipGuideProduct: Product? = null
            // The guide product here is read from the "vip_guide" key, and its cycle unit picks
            // the default item as in the other builders.
            val guideProductResult =
                PaymentStrategyProvider.getInstance().getProductPair("vip_guide")
            if (guideProductResult != null) {
                vipGuideProduct =
                    GoogleBillingManager.helper.queryProduct(
                        guideProductResult.first,
                        guideProductResult.second
                    )
            }

            var isSelectedDefault = false
            productIds.forEachIndexed { index, vipId ->
                val productResult = PaymentStrategyProvider.getInstance().getProductPair(vipId)
                if (productResult == null) {
                    // 没有数据，说明后台没有相关价格数据
                    return@forEachIndexed
                }
                val productDetail =
                    GoogleBillingManager.helper.queryProduct(
                        productResult.first,
                        productResult.second
                    )
                // A missing product gives an empty id, which contains none of the period words and
                // so is allowed by canPurchaseFrom whenever the current plan is weekly or
                // unrecognized; the null check below still drops it.
                val id = productDetail?.id ?: ""
                // Products rejected here are left out of the list entirely rather than shown
                // disabled.
                if (canPurchaseFrom(productId, id)) { // 可以购买
                    val svipGuideProductResult = PaymentStrategyProvider.getInstance()
                        .getProductPair(svipProductIds[index])
                    var svipGuideProductDetail: Product? = null
                    if (svipGuideProductResult != null) {
                        svipGuideProductDetail =
                            GoogleBillingManager.helper.queryProduct(
                                svipGuideProductResult.first,
                                svipGuideProductResult.second
                            )
                    }
                    // Replaces the product's offer with the offer of the "upoffer_" key at the
                    // same index; if that key or product is missing, the offer becomes null.
                    productDetail?.offer = svipGuideProductDetail?.offer


                    if (productDetail == null) {
                        // 没有数据，说明后台没有相关价格数据
                        return@forEachIndexed
                    }
                    val days = productDetail.cycleUnit.toDays(productDetail.cycleCount)
                    val timeStr = if (vipId == "svip_lifetime_payment_item") {
                        App.getApp().getString(R.string.p546)
                    } else {
                        getTimeStrByDays(days)
                    }

                    // Items here omit the free-trial text and price description arguments that the
                    // other builders pass.
                    if (!isSelectedDefault && vipGuideProduct != null && vipGuideProduct.cycleUnit == productDetail.cycleUnit) {
                        isSelectedDefault = true
                        vipSubItemList.add(
                            0, VipSubItemBean(
                                true,
                                timeStr,
                                productDetail,
                                vipGuideProduct?.price ?: "",
                                vipGuideProduct?.priceAmountMicros ?: 0L,
                                true,
                            )
                        )
                    } else {
                        vipSubItemList.add(
                            VipSubItemBean(
                                false,
                                timeStr,
                                productDetail,
                            )
                        )
                    }
                }
            }

            if (vipSubItemList.none { it.select } && vipSubItemList.isNotEmpty()) {
                vipSubItemList[0].select = true
            }

            return@withContext vipSubItemList
        }
    }

    /**
     * Maps a cycle length in days to a plan label; only the four listed values have a label.
     */
    fun getTimeStrByDays(days: Int): String {
        return when (days) {
            7 -> {
                App.getApp().getString(R.string.p682)
            }

            30 -> {
                App.getApp().getString(R.string.p683)
            }

            180 -> {
                App.getApp().getString(R.string.six_month)
            }

            365 -> {
                App.getApp().getString(R.string.p684)
            }

            else -> ""
        }
    }

    /**
     * Like getTimeStrByDays but returns the short period word used after a slash in prices; 180
     * days reuses the six_month string in both functions.
     */
    fun getPeriodName(days: Int): String {
        return when (days) {
            7 -> {
                App.getApp().getString(R.string.week)
            }

            30 -> {
                App.getApp().getString(R.string.month)
            }

            180 -> {
                App.getApp().getString(R.string.six_month)
            }

            365 -> {
                App.getApp().getString(R.string.year)
            }

            else -> ""
        }
    }

    /**
     * Not wrapped in withContext, so it runs on the caller's dispatcher; the list builders call it
     * from within Dispatchers.IO.
     */
    suspend fun queryCurrentPurchase(): PurchasesBean {
        // A null billing client is treated the same as owning nothing.
        val purchases: ArrayList<Purchase> = GoogleBillingManager.billingClient?.queryAllPurchases() ?: ArrayList()
        if (purchases.isEmpty()) {
            return PurchasesBean()
        } else {
            try {
                // Only the first purchase and its first product id are considered; an empty
                // products list throws and is caught below, returning a default bean.
                val productId: String = purchases[0].products[0]
                val strategyProvider = PaymentStrategyProvider.getInstance()
                // Loads the product map when it has not been filled yet
                val productMap = if (strategyProvider.products.isEmpty()) {
                    // Loads the map when it is empty, so the product type can still be resolved
                    // before the map has been filled.
                    strategyProvider.loadProducts()
                } else {
                    strategyProvider.products
                }
                val productPairResult = productMap[productId]
                // Ids unknown to the map are queried as subscriptions.
                val type = productPairResult?.second ?: BillingClient.ProductType.SUBS

                val product: Product? = GoogleBillingManager.helper.queryProduct(productId, type)
                // If the owned product cannot be loaded, the result is indistinguishable from
                // owning nothing.
                if (product == null) return PurchasesBean()

                val purchaseTime = purchases[0].purchaseTime
                val bean = PurchasesBean(productId)
                // The end time is estimated from the purchase time plus one billing cycle, not
                // read from the store.
                val days: Int = product.cycleUnit.toDays(product.cycleCount)
                val calendar: Calendar = Calendar.getInstance()
                // Example: a purchase at time T with a cycle of 30 days gives an endTime 30
                // calendar days after T, computed in the device's default time zone.
                calendar.timeInMillis = purchaseTime
                calendar.add(Calendar.DATE, days)
                bean.endTime = calendar.timeInMillis
                return bean
            } catch (e: Exception) {
                e.printStackTrace()
                return PurchasesBean()
            }
        }
    }


    /**
     * Decides whether to show the payment-failure retention offer. The count check allows at most
     * two true results per day record: counts 0 and 1 return true and are saved as 1 and 2, then 2
     * returns false.
     */
    suspend fun isRedeem(fromAppPay: Boolean): Boolean {
        val appDataInfo = if (!fromAppPay) {
            AppDataInfoManager.getInstance().getTodayData()
        } else {
            // Users with access skip the daily limit entirely; the answer is whether their current
            // plan may move to the svip failure-guide product, and no count is recorded.
            if (App.getApp().hasAccess()) {
                val product = PaymentStrategyProvider.getInstance()
                    .getProductPair("svip_payment_fail_guide_app_pay_id")
                val purchase = queryCurrentPurchase()
                // An unknown guide key passes an empty target id, which canPurchaseFrom rejects
                // only for monthly and yearly current ids.
                return canPurchaseFrom(purchase.productId, product?.first ?: "")
            }

            AppDataInfoManager.getInstance().getTodayData()

        }

        // Missing day data counts as 0, so it never blocks here.
        if ((appDataInfo?.showVipRetainCount ?: 0) >= 2) {
            return false
        }

        val product = PaymentStrategyProvider.getInstance()
            .getProductPair("payment_fail_guide_app_pay_id")
        val productDetail =
            product?.let { GoogleBillingManager.helper.queryProduct(it.first, it.second) }
        // True only when the failure-guide product actually loads; the counter is incremented and
        // saved before returning, and with no day data nothing is saved, so the limit does not
        // apply.
        if (productDetail != null) {
            appDataInfo?.apply {
                showVipRetainCount++
                AppDataInfoManager.getInstance().saveAppDataInfo(this)
            }
            return true
        }
        return false
    }

    /**
     * Increments today's free-trial counter on IO; does nothing when there is no record for today,
     * so showFreeTrial keeps reading 0.
     */
    suspend fun recordFreeTrialCount() {
        withContext(Dispatchers.IO) {
            AppDataInfoManager.getInstance().getTodayData()?.apply {
                showFreeTrialCount++
                AppDataInfoManager.getInstance().saveAppDataInfo(this)
            }
        }
    }

    /**
     * Gates the free-trial prompt on a per-day counter that recordFreeTrialCount raises; reading
     * it does not change it.
     */
    suspend fun showFreeTrial(isSvipPage: Boolean): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val todayData = AppDataInfoManager.getInstance().getTodayData()
                val index = (todayData?.showFreeTrialCount ?: 0)
                // Counts 0 through 4 allow the prompt, so it can show five times a day if every
                // showing is recorded.
                val showFreeTrial = index <= 4

                // On the SVIP page, a user with access also triggers a purchase query before the
                // same true result is returned.
                if (showFreeTrial && isSvipPage ) {
                    if (App.getApp().hasAccess()) {
                        val product = PaymentStrategyProvider.getInstance()
                            .getProductPair("svip_detainmant_guide_app_pay_id")
                        val purchase = queryCurrentPurchase()
                        canPurchaseFrom(purchase.productId, product?.first ?: "")
                        return@withContext true
                    }
                }

                return@withContext showFreeTrial
            } catch (e: Exception) {
                return@withContext false
            }
        }
    }
}

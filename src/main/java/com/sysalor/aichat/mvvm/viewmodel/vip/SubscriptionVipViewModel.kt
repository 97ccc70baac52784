/*
 * Supplies subscription product lists, price texts and purchase state from
 * SubscriptionVipRepository to the UI, and keeps the product the user has chosen in
 * selectedProduct. Each list loader scans the returned items and stores the product of the first
 * item flagged select, so a selection is ready once a list has loaded. Free-trial reset text is
 * built from FreePlanInfoRepository data. A daily counter in AppDataInfoManager records, and then
 * limits, a one-time display tied to closing the main VIP screen.
 */
package com.sysalor.aichat.mvvm.viewmodel.vip

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.billing.log.GoogleBillingManager
import com.sysalor.aichat.application.App
import com.sysalor.aichat.init.pay.PaymentStrategyProvider
import com.sysalor.aichat.mvvm.model.bean.vip.VipSubItemBean
import com.sysalor.aichat.mvvm.model.repositorys.AppDataInfoManager
import com.sysalor.aichat.mvvm.model.repositorys.freeplan.FreePlanInfoRepository
import com.sysalor.aichat.mvvm.model.repositorys.vip.SubscriptionVipRepository
import com.sysalor.common.R
import com.sysalor.googlepay.data.Product
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date
import kotlin.math.ceil

class SubscriptionVipViewModel(application: Application) :
    AndroidViewModel(application) {
    /**
     * Null until a list loader or setSelectedProduct supplies a product, and reset to null in
     * onCleared.
     */
    @JvmField
    var selectedProduct: Product? = null

    override fun onCleared() {
        selectedProduct = null
    }

    fun getProductPrice(product: Product): String {
        return SubscriptionVipRepository.getInstance().getFreeTrialText(product)
    }

    fun getProductTitle(product: Product): String {
        return SubscriptionVipRepository.getInstance().getPriceDescription(product)
    }

    suspend fun getMainSubscriptionVipProductLists(): List<VipSubItemBean> {
        return SubscriptionVipRepository.getInstance().getMainSubscriptionVipProductLists().also {
            // find takes the first item whose select is true; if no item is flagged, the earlier
            // selection is kept.
            it.find { item ->
                (item.select)
            }?.let { setSelectedProduct(it.product) }
        }
    }

    fun getProductBySku(skuId: String): Product? {
        // Resolves the SKU to a pair through PaymentStrategyProvider and passes both parts to
        // queryProduct; an unknown SKU yields null without any billing query.
        return PaymentStrategyProvider.getInstance().getProductPair(skuId)?.let {
            GoogleBillingManager.helper.queryProduct(it.first, it.second)
        }
    }

    suspend fun getSvipDefaultProductLists(): List<VipSubItemBean> {
        return SubscriptionVipRepository.getInstance().getSvipDefaultProductLists().also {
            it.find { item ->
                (item.select)
            }?.let { setSelectedProduct(it.product) }
        }
    }

    suspend fun getSvipIsVipProductLists(): List<VipSubItemBean> {
        return SubscriptionVipRepository.getInstance().getSvipIsVipProductLists().also {
            it.find { item ->
                (item.select)
            }?.let { setSelectedProduct(it.product) }
        }
    }

    fun getPlanDescription(position: Int): String {
        return SubscriptionVipRepository.getInstance().getPeriodName(position)
    }

    suspend fun getPurchases() = SubscriptionVipRepository.getInstance().queryCurrentPurchase()

    suspend fun updateRenewState(isRedeem: Boolean) =
        SubscriptionVipRepository.getInstance().isRedeem(isRedeem)

    suspend fun recordFreeTrialCount() {
        withContext(Dispatchers.IO) {
            SubscriptionVipRepository.getInstance().recordFreeTrialCount()
        }
    }

    fun setSelectedProduct(product: Product?) {
        // A null product is ignored, so a previous selection survives.
        product ?: return
        selectedProduct = product
    }

    /**
     * 获取下次充值间隔时间提示信息
     */
    suspend fun getFreeTrialResetTimeInfo(): String {
        val freePlanInfoData =
            FreePlanInfoRepository.instance.getFreePlanInfoData()
                ?: return ""
        // While any free count remains, no reset message is shown.
        if (freePlanInfoData.availableCount() > 0) {
            return ""
        }
        val endDate = Date(freePlanInfoData.planEndDate)
        val nowDate = Date(System.currentTimeMillis())
        // Hours left until the plan ends, kept as a fraction; the value is negative once the end
        // date has passed.
        val diffHours = (endDate.time - nowDate.time).toFloat() / (1000 * 60 * 60)
        val baseStr = when {
            // For example, 30 hours left formats z118 with 2.
            diffHours in 25f..47f -> {
                App.instance.getString(R.string.z118, 2)
            }

            // Counts whole days rounded up, e.g. 60 hours is 60 / 24 = 2.5, which becomes 3.
            diffHours > 47f -> {
                App.instance.getString(
                    R.string.z118, ceil((endDate.time - nowDate.time) /
                            (1000 * 60 * 60 * 24f)).toInt()
                )
            }

            // This branch also catches a plan end that has already passed, since a negative value
            // is at most 1.
            diffHours <= 1f -> {
                App.instance.getString(R.string.z120, 1)
            }

            else -> {
                // Covers more than 1 and under 25 hours, plus 47 to 48 is not reached here; e.g.
                // 5.2 hours becomes 6.
                App.instance.getString(R.string.z119, ceil(diffHours).toInt())
            }
        }

        // The chosen text is inserted into z136.
        return App.instance.getString(R.string.z136, baseStr)
    }

    /**
     * Increments today's counter and saves the record; nothing happens when there is no record for
     * today.
     */
    suspend fun recordOneTimeCount() = withContext(Dispatchers.IO) {
        AppDataInfoManager.getInstance().getTodayData()?.let {
            it.showOneTimeByCloseVipMain++
            AppDataInfoManager.getInstance().saveAppDataInfo(it)
        }
    }

    suspend fun showOneTimeByVipMain(): Boolean {
        // True only while today's counter is below 1, with a missing record counting as 0; any
        // exception returns false, which hides the display.
        return try {
            (AppDataInfoManager.getInstance().getTodayData()?.showOneTimeByCloseVipMain ?: 0) < 1
        } catch (e: Exception) {
            false
        }
    }
}

/*
 * Turns a JSON payment strategy into purchasable one-time products and refreshes a cached
 * incentive image count. getOneTimeProducts parses the "option" entries of the text from
 * loadOneTimePayment. It maps each option's count to a strategy key for PaymentStrategyProvider
 * and queries the billing helper. updateIncentiveImgCount polls ServiceFreePlanInfoRepository,
 * posts an increment, then writes the new excitationNumber into the Room row read through the dao
 * set up in init.
 */
package com.sysalor.aichat.mvvm.model.repositorys.vip

import app.billing.log.GoogleBillingManager
import app.dao.FreePlanInfoDao
import com.sysalor.aichat.application.App
import com.sysalor.aichat.init.pay.PaymentStrategyProvider
import com.sysalor.aichat.mvvm.model.bean.freeplan.ServiceFreePlanInfoBean
import com.sysalor.aichat.mvvm.model.bean.vip.OneTimeProductBean
import com.sysalor.aichat.mvvm.model.bean.vip.OptionBean
import com.sysalor.aichat.mvvm.model.db.AppDatabase
import com.sysalor.aichat.mvvm.model.db.entity.FreePlanInfoBean
import com.sysalor.aichat.mvvm.model.repositorys.freeplan.ServiceFreePlanInfoRepository
import com.sysalor.common.util.AssetsUtil
import com.sysalor.googlepay.data.Product
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import logging.AppLogger
import org.json.JSONObject

class OneTimeProductRepository {
    private val freePlanInfoDao: FreePlanInfoDao

    /**
     * Runs once per instance, so the shared singleton obtains the dao once.
     */
    init {
        val db = AppDatabase.getDatabase(App.instance)
        freePlanInfoDao = db.freePlanInfoDao()
    }

    companion object {
        /**
         * Gives Java callers an instance() getter alongside getInstance(), and both return the
         * same lazily built object.
         */
        @get:JvmName("instance")
        val instance: OneTimeProductRepository by lazy { OneTimeProductRepository() }

        fun getInstance(): OneTimeProductRepository = instance
    }

    // Remote config strategy first, bundled asset as fallback
    fun loadOneTimePayment(): String {
        // An empty remote value, as when the key is unset, falls back to the bundled asset below.
        var strategy: String = FirebaseRemoteConfig.getInstance().getString("one_time_payment")
        if (strategy.isNotEmpty()) {
            AppLogger.tag("oneTimePayment")
            AppLogger.d("使用Firebase支付策略-strategy:$strategy")
        }
        if (strategy.isEmpty()) {
            strategy = AssetsUtil.getAssetsFile(App.instance, "payment/OneTimePayment.json")
            AppLogger.tag("oneTimePayment")
            AppLogger.d("使用本地策略-strategy:$strategy")
        }
        return strategy
    }

    suspend fun getOneTimeProducts(): List<OneTimeProductBean> {
        return withContext(Dispatchers.IO) {
            val oneTimeProducts = mutableListOf<OneTimeProductBean>()
            //获取支付策略-one time
            val productPayload = JSONObject(loadOneTimePayment())
            val jsonArray = productPayload.getJSONArray("option")
            val productInfo = mutableListOf<OptionBean>()
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray[i].toString()
                val optionBean: OptionBean = Gson().fromJson(jsonObject, OptionBean::class.java)
                // Options with count 0 or no payment options are dropped before any billing query.
                if (optionBean.count != 0 && optionBean.payment_options.isNotEmpty()) {
                    productInfo.add(optionBean)
                }
            }
            //查询商品
            var oneTimeProduct: Product? = null
            productInfo.forEachIndexed { index, optionBean ->
                val strategy = "free_plan${productInfo[index].count}"
                val productPair =
                    PaymentStrategyProvider.getInstance().getProductPair(strategy)
                productPair?.let {
                    oneTimeProduct =
                        GoogleBillingManager.helper.queryProduct(productPair.first, productPair.second)
                }
                oneTimeProduct?.let {
                    val productBean = OneTimeProductBean(
                        count = productInfo[index].count,
                        price = it.price,
                        priceAmountMicros = it.priceAmountMicros,
                        priceCurrencyCode = it.priceCurrencyCode,
                        productId = it.id,
                        productType = it.type,
                        optionBean = optionBean,
                    )
                    oneTimeProducts.add(productBean)
                }
            }
            oneTimeProducts
        }

    }

    /**
     * Any exception from the dao becomes null, which makes the caller skip the cache update.
     */
    private suspend fun getFreePlanInfoData(): FreePlanInfoBean? = withContext(Dispatchers.IO) {
        try {
            freePlanInfoDao.fetch()
        } catch (e: Exception) {
            null
        }
    }


    suspend fun updateIncentiveImgCount(
        id: String,
        limitCount: Int
    ): String {

        val userIncentiveCount: ServiceFreePlanInfoBean? =
            ServiceFreePlanInfoRepository.instance.getFreePlanImageCount()

        // A null answer sends control to the retry branch, while a non-null one posts the
        // increment and refreshes the cache.
        if (userIncentiveCount != null) {
            val addIncentiveCount = ServiceFreePlanInfoRepository.instance.addUserIncentiveCount(id)
            if (addIncentiveCount?.status != "success") {
                return "成功"
            }

            val newImgCount = ServiceFreePlanInfoRepository.instance.getFreePlanImageCount()
                ?: return "成功"

            //更新room在缓存
            val freePlanInfo: FreePlanInfoBean? = getFreePlanInfoData()
            // Only an existing cached row is updated; with no row nothing is inserted and the
            // success string is still returned.
            if (freePlanInfo != null) {
                freePlanInfo.excitationNumber = newImgCount.excitationNumber
                freePlanInfoDao.insert(freePlanInfo)
            }

            return "成功"
        } else {
            // Each retry waits one second and lowers the limit. With limitCount 2 the count is
            // fetched three times, and after the third miss count is -1, so the call returns an
            // empty string.
            val count = limitCount - 1
            delay(1 * 1000L)
            if (count < 0) return ""
            return updateIncentiveImgCount(id, count)
        }
    }

}

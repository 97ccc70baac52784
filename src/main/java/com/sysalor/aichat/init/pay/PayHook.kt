/*
 * Connects the billing helper's callbacks to the rest of the app. It tags Firebase analytics with
 * the statistics SDK's device ID and forwards completed purchases to that SDK. It copies
 * subscription state into the App singleton's vip and freePlanEligible fields and credits images
 * for one-time products. SDK and repository work runs in GlobalScope coroutines, so each callback
 * returns before that work finishes.
 */
package com.sysalor.aichat.init.pay

import billing.BillingLoadingHelper
import com.android.billingclient.api.Purchase
import com.sysalor.aichat.application.App
import com.sysalor.aichat.mvvm.model.repositorys.vip.OneTimeProductRepository
import com.google.firebase.analytics.FirebaseAnalytics
import com.xvideostudio.enjoystatisticssdk.EnjoyStaInternal
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PayHook : BillingLoadingHelper {

    companion object {
        @Volatile
        @JvmField
        var instance: PayHook? = null

        /**
         * Double-checked locking: the volatile field lets the unlocked read see a finished
         * instance, and the second check inside synchronized keeps two threads from each building
         * one.
         */
        fun get(): PayHook {
            return instance ?: synchronized(this) {
                instance ?: PayHook().also { instance = it }
            }
        }
    }

    override fun registerDevice() {
        GlobalScope.launch {
            // Firebase events are tied to the same UUID that the statistics SDK uses for this
            // device.
            val firebaseAnalytics = FirebaseAnalytics.getInstance(App.instance)
            val uuid = EnjoyStaInternal.getInstance().getUuid(true)
            firebaseAnalytics.setUserId(uuid)
        }
    }

    override fun initialize() {

    }

    override fun reportPurchase() {
        GlobalScope.launch {
        }
    }

    override fun updateSubscriptionState(
        subIsActive: Boolean,
        inTrial: Boolean,
    ) {
        App.instance.vip = subIsActive
        App.instance.freePlanEligible = inTrial

    }

    override fun updateVipState(subIsActive: Boolean) {
        App.instance.vip = subIsActive
    }

    override fun reportPurchase(purchase: Purchase) {
        GlobalScope.launch {
            val mOrderId = purchase.orderId
            val mProductId = purchase.products[0]
            val purchaseTime = purchase.purchaseTime
            val purchaseToken = purchase.purchaseToken
            EnjoyStaInternal.getInstance()
                .eventReportPurchase(mOrderId, mProductId, purchaseTime, purchaseToken, "")        }
    }

    override fun updateAwardConfig(purchase: Purchase) {
        GlobalScope.launch {
            val oneTimeProducts = OneTimeProductRepository.instance.getOneTimeProducts()
            // The product's title holds the number of images it awards
            val incentiveImgCount =
                oneTimeProducts.find { it.productId == purchase.products[0] }?.title ?: 0
            val quantity = purchase.quantity
            // For example, a product titled 10 bought with quantity 3 credits 30 images, and a
            // product ID with no match in the list credits 0.
            val totalIncentiveImgCount = incentiveImgCount * quantity
            OneTimeProductRepository.instance.updateIncentiveImgCount(totalIncentiveImgCount.toString(), 5)
        }
    }
}

package com.sysalor.aichat.service.vip

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import com.sysalor.googlepay.data.SubscriptionStatus

/**
 * Server-side state of the Google Play subscriptions (implemented by GooglePayServiceImpl, found
 * through ServiceLoader by VipHolder).
 */
interface GooglePayService {
    fun showAccountHoldTips(context: Context, manager: FragmentManager, status: SubscriptionStatus)

    fun queryPurchases()

    fun openSubscriptionManagement(context: Context, status: SubscriptionStatus)

    fun observeSubscriptions(): LiveData<List<SubscriptionStatus>>
}

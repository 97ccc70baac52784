/*
 * Gives router callers the VIP purchase screens and a background refresh of purchase state, and is
 * registered through AutoService. Each launcher method builds a new launcher bound to the given
 * caller and target activity. The Int-based variants use RequestCodeLauncher and return a Boolean
 * result. The Intent-based ones use IntentResultLauncher and return the result Intent.
 */
package com.sysalor.aichat.service.vip

import android.content.Intent
import androidx.activity.result.ActivityResultCaller
import androidx.fragment.app.FragmentManager
import com.sysalor.aichat.mvvm.ui.activity.vip.VipActivity
import com.sysalor.aichat.mvvm.ui.activity.vip.old.VipPromotionActivity
import com.sysalor.router.launcher.BaseActivityResultLauncher
import com.sysalor.router.service.vip.SubscriptionVipService
import com.google.auto.service.AutoService
import app.billing.log.GoogleBillingManager
import app.result.launcher.IntentResultLauncher
import app.result.launcher.RequestCodeLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@AutoService(SubscriptionVipService::class)
class SubscriptionVipServiceImpl : SubscriptionVipService {

    override fun showCutoutSubVipTipsDialog(
        fragmentManager: FragmentManager,
        payRequest: (Boolean) -> Unit
    ) {
    }

    override fun updateVipInfo() {
        // Runs on the IO dispatcher in GlobalScope. If billingClient is null, nothing happens, and
        // the result of hasPurchases is not used here.
        GlobalScope.launch(Dispatchers.IO) {
            GoogleBillingManager.billingClient?.hasPurchases()
        }
    }

    override fun vipMainActivityLauncher(caller: ActivityResultCaller): BaseActivityResultLauncher<Int, Boolean>? =
        RequestCodeLauncher(caller, VipActivity::class.java)

    override fun vipMainActivityLauncherByIntent(caller: ActivityResultCaller): BaseActivityResultLauncher<Intent, Intent>? =
        IntentResultLauncher(caller, VipActivity::class.java)

    /**
     * This has the same shape as the VipActivity launchers but targets VipPromotionActivity, and
     * unlike the others its return type is non-null.
     */
    override fun vipPromotionActivityLauncher(caller: ActivityResultCaller): BaseActivityResultLauncher<Int, Boolean> =
        RequestCodeLauncher(caller, VipPromotionActivity::class.java)

    override fun vipPromotionActivityLauncherByIntent(caller: ActivityResultCaller): BaseActivityResultLauncher<Intent, Intent>? =
        IntentResultLauncher(caller, VipPromotionActivity::class.java)
}

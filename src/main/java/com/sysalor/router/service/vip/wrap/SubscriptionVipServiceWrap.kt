/*
 * Forwards VIP subscription dialog, launcher and refresh calls to a SubscriptionVipService loaded
 * through AutoServiceUtil on first access. Every method goes through getService(), so when no
 * implementation loads, the dialog and update calls do nothing and the launcher factories return
 * null.
 */
package com.sysalor.router.service.vip.wrap

import android.content.Intent
import androidx.activity.result.ActivityResultCaller
import androidx.fragment.app.FragmentManager
import com.sysalor.router.launcher.BaseActivityResultLauncher
import com.sysalor.router.service.AutoServiceUtil
import com.sysalor.router.service.vip.SubscriptionVipService

object SubscriptionVipServiceWrap {

    /**
     * Kept as a Lazy object rather than a delegated property so getService() can read value; the
     * load runs once, on the first call.
     */
    private val service = lazy {
        AutoServiceUtil.load(SubscriptionVipService::class.java)
    }

    fun showCutoutSubVipTipsDialog(
        fragmentManager: FragmentManager,
        payRequest: (purchaseSuccess: Boolean) -> Unit
    ) {
        // payRequest is passed through unchanged and is never invoked when the service is absent.
        getService()?.showCutoutSubVipTipsDialog(fragmentManager, payRequest)
    }

    fun getService() = service.value


    fun vipMainActivityLauncher(caller: ActivityResultCaller): BaseActivityResultLauncher<Int, Boolean>? {
        return getService()?.vipMainActivityLauncher(caller)
    }

    fun vipMainActivityLauncherByIntent(caller: ActivityResultCaller): BaseActivityResultLauncher<Intent, Intent>? {
        return getService()?.vipMainActivityLauncherByIntent(caller)
    }

    fun updateVipInfo() {
        getService()?.updateVipInfo()
    }

    fun vipPromotionActivityLauncher(caller: ActivityResultCaller): BaseActivityResultLauncher<Int, Boolean>? {
        return getService()?.vipPromotionActivityLauncher(caller)
    }

    fun vipPromotionActivityLauncherByIntent(caller: ActivityResultCaller): BaseActivityResultLauncher<Intent, Intent>? {
        return getService()?.vipPromotionActivityLauncherByIntent(caller)
    }
}

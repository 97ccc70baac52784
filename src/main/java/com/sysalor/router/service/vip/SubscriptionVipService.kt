/*
 * Declares the subscription entry points. These are a tips dialog shown on a FragmentManager that
 * answers through payRequest, a VIP info refresh, and launchers for the main and promotion VIP
 * pages. Each launcher comes in a typed form and an Intent-based form.
 */
package com.sysalor.router.service.vip

import android.content.Intent
import androidx.activity.result.ActivityResultCaller
import androidx.fragment.app.FragmentManager
import com.sysalor.router.launcher.BaseActivityResultLauncher

/**
 * Router service for the subscription pages; found through ServiceLoader by
 * SubscriptionVipServiceWrap.
 */
interface SubscriptionVipService {
    fun showCutoutSubVipTipsDialog(fragmentManager: FragmentManager, payRequest: (Boolean) -> Unit)

    fun updateVipInfo()

    /**
     * The launchers are nullable, so a caller must check for null before launching.
     */
    fun vipMainActivityLauncher(caller: ActivityResultCaller): BaseActivityResultLauncher<Int, Boolean>?

    fun vipMainActivityLauncherByIntent(caller: ActivityResultCaller): BaseActivityResultLauncher<Intent, Intent>?

    fun vipPromotionActivityLauncher(caller: ActivityResultCaller): BaseActivityResultLauncher<Int, Boolean>?

    fun vipPromotionActivityLauncherByIntent(caller: ActivityResultCaller): BaseActivityResultLauncher<Intent, Intent>?
}

/*
 * Base class for subscription-page fragments: it reads a click position from the fragment
 * arguments, logs analytics, and starts Google Play billing flows. pay() logs click events, then
 * calls either upgradeSubscription or purchaseProduct on GoogleBillingManager.helper, passing the
 * fragment as the PurchaseListener. Billing results come back through onPurchases, which calls the
 * subclass hooks paySuccess, payCancel or payFail and shows or hides loading through viewLoading.
 * Subclasses supply pageName and those hooks.
 */
package com.sysalor.aichat.mvvm.ui.fragment.vip

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.billing.log.GoogleBillingManager
import com.sysalor.aichat.application.App
import com.sysalor.aichat.mvvm.ui.fragment.BaseFragment
import com.sysalor.aichat.mvvm.viewmodel.vip.SubscriptionVipViewModel
import com.sysalor.common.R
import com.sysalor.common.analytics.AnalyticsMap
import com.sysalor.common.analytics.analysis
import com.sysalor.common.extensions.resToString
import purchase.PurchaseListener
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

abstract class BaseVipFragment : BaseFragment(), PurchaseListener {
    /**
     * Scoped to the host activity, so every fragment in that activity gets the same
     * SubscriptionVipViewModel instance.
     */
    val viewModel by activityViewModels<SubscriptionVipViewModel>()

    /**
     * Set in onCreate from the "intent_click_position" argument; 0 if there are no arguments or no
     * key.
     */
    var clickPos = 0
    open var isVipPage = true

    /**
     * Chooses the first analytics argument: the VIP string when isVipPage is true, otherwise the
     * SVIP one.
     */
    private fun prefix(): String {
        return if (isVipPage) {
            R.string.anal_vip.resToString()
        } else {
            R.string.anal_svip.resToString()
        }
    }

    /**
     * page name
     */
    abstract fun pageName(): Int

    /**
     * pay success callback
     */
    abstract fun paySuccess()

    /**
     * pay cancel callback
     */
    abstract fun payCancel()

    /**
     * pay fail callback
     */
    abstract fun payFail()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clickPos = arguments?.getInt("intent_click_position", 0) ?: 0
    }

    override fun onStop() {
        // Clears the billing client's purchaseListener before the fragment stops.
        GoogleBillingManager.billingClient?.purchaseListener = null
        super.onStop()
    }

    /**
     * show loading or dismiss
     */
    open fun viewLoading(isShow: Boolean) {}

    override fun onPurchases(code: Int, sku: String?, skuType: String?) {

        // Codes map as 0 = success, 1 = cancel, -1 = fail, -2 = show loading; any other code, for
        // example 3, is handled as a failure and hides loading.
        when (code) {
            0 -> {
                // -1 and -2 are positions that are not reported separately
                if (clickPos != -1 && clickPos != -2) {
                    analysis(
                        prefix(),
                        AnalyticsMap.from(clickPos),
                        R.string.anal_sub_success.resToString()
                    )
                }

                // Logged on every success, whatever the value of clickPos.
                analysis(
                    prefix(),
                    pageName().resToString(),
                    R.string.anal_sub_success.resToString()
                )
                paySuccess()
                viewLoading(false)
            }
            1 -> {
                payCancel()
                viewLoading(false)
            }
            -1 -> {
                payFail()
                viewLoading(false)
            }
            -2 -> viewLoading(true)
            else -> {
                payFail()
                viewLoading(false)
            }
        }
    }

    fun pay(skuId: String, skuType: String) {
        if (clickPos != -1 && clickPos != -2) {
            analysis(
                prefix(),
                AnalyticsMap.from(clickPos),
                R.string.anal_pay.resToString(),
                R.string.anal_click.resToString()
            )
        }
        analysis(
            prefix(),
            pageName().resToString(),
            R.string.anal_pay.resToString(),
            R.string.anal_click.resToString()
        )
        // Runs in lifecycleScope, so it is cancelled with the fragment's lifecycle;
        // requireActivity() throws if the fragment is detached when this runs.
        lifecycleScope.launch {
            // When hasAccess() is true, the upgrade path is used and skuType is not passed.
            if (App.getApp().hasAccess()) {
                GoogleBillingManager.helper.upgradeSubscription(
                    WeakReference(requireActivity()),
                    skuId,
                    this@BaseVipFragment
                )
            } else {
                GoogleBillingManager.helper.purchaseProduct(
                    WeakReference(requireActivity()),
                    skuId,
                    skuType,
                    this@BaseVipFragment
                )
            }
        }
    }
}

/*
 * Base screen for subscription pages: it logs page open, close, pay-click and success events under
 * a VIP or SVIP prefix, then starts a purchase or an upgrade through the billing helper. The
 * numeric purchase callback is routed to abstract success, cancel and failure hooks. Subclasses
 * supply pageName and those hooks and call pay. onPurchases drives viewLoading and sets purchased,
 * which onBackPressed reads to decide whether to return RESULT_OK.
 */
package com.sysalor.aichat.mvvm.ui.activity.vip

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import app.billing.log.GoogleBillingManager
import app.result.launcher.BoolResultLauncher
import app.result.launcher.RequestCodeLauncher
import com.sysalor.aichat.application.App
import com.sysalor.aichat.mvvm.ui.activity.BaseActivity
import com.sysalor.aichat.mvvm.viewmodel.vip.SubscriptionVipViewModel
import com.sysalor.common.R
import com.sysalor.common.analytics.AnalyticsMap
import com.sysalor.common.analytics.analysis
import com.sysalor.common.extensions.resToString
import purchase.PurchaseListener
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

abstract class BaseVipActivity : BaseActivity(), PurchaseListener {
    /**
     * Changed only through viewLoading; while true, onBackPressed does nothing.
     */
    open var isShowLoading = false

    /**
     * Chooses the analytics prefix: true gives the VIP string, false the SVIP one.
     */
    open var isVipPage = true

    val viewModel by viewModels<SubscriptionVipViewModel>()

    /**
     * Read from the intent extra, defaulting to 0; the values -1 and -2 skip the position-keyed
     * events in onCreate, onDestroy and pay, though the success branch of onPurchases logs it
     * without that check.
     */
    var clickPos = 0

    // Set once a purchase on this page succeeds: only then does the page hand back RESULT_OK.
    var purchased = false

    private fun prefix(): String {
        return if (isVipPage) {
            resToString(R.string.anal_vip)
        } else {
            resToString(R.string.anal_svip)
        }
    }

    /**
     * VIP free-trial and redeem screens use RequestCodeLauncher, while the SVIP ones use
     * BoolResultLauncher.
     */
    val vipFreeTrialLauncher =
        RequestCodeLauncher(this, VipFreeTrialActivity::class.java)
    val svipFreeTrialLauncher =
        BoolResultLauncher(this, SvipFreeTrialActivity::class.java)

    val vipRedeemLauncher =
        RequestCodeLauncher(this, VipPayRedeemActivity::class.java)
    val svipRedeemLauncher =
        BoolResultLauncher(this, SvipPayRedeemActivity::class.java)

    override fun onBackPressed() {
        if (isShowLoading) return

        if (purchased) setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clickPos = intent.getIntExtra("intent_click_position", 0)
        // Each page event is logged up to twice: once keyed by the entry position mapped through
        // AnalyticsMap, and once by the page's own name.
        if (clickPos != -1 && clickPos != -2) {
            analysis(
                this,
                prefix(),
                AnalyticsMap.from(clickPos),
                resToString(R.string.anal_page_start)
            )
        }
        analysis(
            this,
            prefix(),
            resToString(pageName()),
            resToString(R.string.anal_page_start)
        )
    }

    @StringRes
    abstract fun pageName(): Int

    override fun onDestroy() {
        if (clickPos != -1 && clickPos != -2) {
            analysis(
                this,
                prefix(),
                AnalyticsMap.from(clickPos),
                resToString(R.string.anal_page_close)
            )
        }
        analysis(
            this,
            prefix(),
            resToString(pageName()),
            resToString(R.string.anal_page_close)
        )

        super.onDestroy()
    }

    override fun onStop() {
        // Detaches whatever purchase listener the shared billing client holds as soon as this page
        // stops.
        GoogleBillingManager.billingClient?.purchaseListener = null
        super.onStop()
    }

    open fun viewLoading(loading: Boolean) {
        isShowLoading = loading
    }

    open fun pay(skuId: String, productType: String) {
        if (clickPos != -1 && clickPos != -2) {
            analysis(
                this,
                prefix(),
                AnalyticsMap.from(clickPos),
                resToString(R.string.anal_pay_confirm),
                resToString(R.string.anal_click)
            )
        }
        analysis(
            this,
            prefix(),
            resToString(pageName()),
            resToString(R.string.anal_pay_confirm),
            resToString(R.string.anal_click)
        )

        lifecycleScope.launch {
            // If the user already has access, the SKU goes to upgradeSubscription without the
            // product type; otherwise it goes to purchaseProduct. In both cases the activity is
            // passed inside a WeakReference and also as the listener.
            if (App.instance.hasAccess()) {
                GoogleBillingManager.helper.upgradeSubscription(
                    WeakReference(this@BaseVipActivity),
                    skuId,
                    this@BaseVipActivity
                )
            } else {
                GoogleBillingManager.helper.purchaseProduct(
                    WeakReference(this@BaseVipActivity),
                    skuId,
                    productType,
                    this@BaseVipActivity
                )
            }
        }
    }

    /**
     * Code 0 is success, 1 is cancel, and -1 or any unlisted code is failure. Code -2 keeps the
     * loading state on and calls no hook. The sku and msg arguments are not read.
     */
    override fun onPurchases(i: Int, sku: String?, msg: String?) {
        when (i) {
            0 -> {
                analysis(
                    this,
                    prefix(),
                    AnalyticsMap.from(clickPos),
                    resToString(R.string.anal_sub_success)
                )
                analysis(
                    this,
                    prefix(),
                    resToString(pageName()),
                    resToString(R.string.anal_sub_success)
                )
                viewLoading(false)
                // Set before paySuccess, so any later back press returns RESULT_OK.
                purchased = true
                paySuccess()
            }
            1 -> {
                viewLoading(false)
                payCancel()
            }
            -1 -> {
                viewLoading(false)
                payFail()
            }
            -2 -> {
                viewLoading(true)
            }
            else -> {
                viewLoading(false)
                payFail()
            }
        }
    }

    abstract fun paySuccess()

    abstract fun payCancel()

    abstract fun payFail()
}

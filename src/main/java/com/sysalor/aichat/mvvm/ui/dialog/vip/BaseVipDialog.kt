/*
 * Base for purchase dialogs. It logs page-open, pay-click and purchase-success analytics under the
 * subclass's pageName, logs page-close only for users not eligible for the free plan, and starts a
 * billing purchase with itself as the listener. A subclass calls pay with a product id and type.
 * The billing helper reports back through onPurchases, which routes the code to paySuccess,
 * payCancel or payFail, and onDestroyView unregisters the billing client's listener.
 */
package com.sysalor.aichat.mvvm.ui.dialog.vip

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.billing.log.GoogleBillingManager
import com.sysalor.aichat.application.App
import com.sysalor.aichat.mvvm.ui.dialog.BaseDialogFragment
import com.sysalor.common.R
import com.sysalor.common.analytics.analysis
import kotlinx.coroutines.launch
import purchase.PurchaseListener
import java.lang.ref.WeakReference

abstract class BaseVipDialog : BaseDialogFragment(), PurchaseListener {

    abstract fun paySuccess()
    abstract fun payFail()
    abstract fun payCancel()

    abstract fun pageName(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let {
            analysis(
                it,
                R.string.anal_vip,
                pageName(),
                R.string.anal_page_start
            )
        }
        // Set in onCreate, before the dialog is built, so the no-title style and the animation
        // theme apply to it.
        setStyle(DialogFragment.STYLE_NO_TITLE, com.enjoy.aichat.chatbot.mindchat.R.style.DialogTranslateAnimation)
    }

    override fun onDestroy() {
        if (!App.instance.isFreePlanEligible()) {
            context?.let {
                analysis(
                    it,
                    R.string.anal_vip,
                    pageName(),
                    R.string.anal_page_close
                )
            }
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Clears the listener the shared billing client holds, so a result that arrives after the
        // view is gone does not reach this dialog.
        GoogleBillingManager.billingClient?.purchaseListener = null
        super.onDestroyView()
    }

    fun pay(skuId: String, skuType: String) {
        context?.let {
            analysis(
                it,
                R.string.anal_vip,
                pageName(),
                R.string.anal_pay,
                R.string.anal_click
            )
        }
        // The activity is wrapped in a WeakReference so the purchase call does not keep it alive.
        // The coroutine runs in this dialog's lifecycleScope.
        lifecycleScope.launch {
            GoogleBillingManager.helper.purchaseProduct(WeakReference(requireActivity()), skuId, skuType, this@BaseVipDialog)
        }
    }

    // 0 is a completed purchase, 1 a cancel by the user; any other code is a failure
    override fun onPurchases(code: Int, skuId: String?, skuType: String?) {
        when (code) {
            0 -> {
                context?.let {
                    analysis(
                        it,
                        R.string.anal_vip,
                        pageName(),
                        R.string.anal_sub_success
                    )
                }
                paySuccess()
            }
            1 -> {
                payCancel()
            }
            else -> {
                payFail()
            }
        }
    }

}

/*
 * Shows a subscriber's VIP status screen: it checks that the inflated layout has every expected
 * child view, wraps two text views in a binding, and fills in the renewal date from the view
 * model's purchase record. initView checks each view in turn and throws if one is absent.
 * Otherwise it builds the binding, wires up the subscription-management link and starts a
 * coroutine that loads purchases. The binding is cleared in onDestroyView, so each later access
 * uses safe calls.
 */
package com.sysalor.aichat.mvvm.ui.fragment.vip

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.enjoy.aichat.chatbot.mindchat.R
import com.sysalor.common.R as CommonR
import com.sysalor.common.analytics.analysis
import com.sysalor.common.util.DateUtil
import app.ui.layout.TwoTextBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VipUserInfoFragment : BaseVipFragment() {

    companion object {}

    /**
     * Set only in initView after every view check passes, and reset to null in onDestroyView.
     */
    private var binding: TwoTextBinding? = null

    private fun initCancelSubscription() {
        // Resolves to null with no activity and to 0 with no extra, so only the exact value 11002
        // forces the link visible; any other value leaves the layout's visibility.
        val index = activity?.intent?.getIntExtra("intent_click_position", 0)
        if (index == 11002) {
            binding?.primaryText?.visibility = View.VISIBLE
        }

        // Assigning rather than combining replaces any other paint flags with the underline flag
        // alone.
        binding?.primaryText?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG

        binding?.primaryText?.setOnClickListener {
            lifecycleScope.launch {
                // A click arriving after the fragment is detached does nothing.
                val context = this@VipUserInfoFragment.context ?: return@launch
                val purchases = viewModel.getPurchases()
                // A positive end time counts as an active subscription, so the product id and
                // package name are substituted into the deep-link format; otherwise the generic
                // subscription page is opened.
                val url = if (purchases.endTime > 0L) {
                    getString(R.string.url_play_store_subscription_deeplink).format(purchases.productId, context.packageName)
                } else {
                    getString(R.string.url_play_store_subscription)
                }
                analysis(context, CommonR.string.anal_vip_subscription_manager_click)
                startActivity(Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                })
            }
        }
    }

    override fun pageName(): Int {
        return CommonR.string.anal_pay
    }

    override fun layoutRes(): Int {
        return R.layout.fragment_vip_user_info
    }

    @SuppressLint("SetTextI18n")
    override fun initView(rootView: View) {
        // Every required child view must be present before the binding is created
        var missingId = R.id.cl_user_info_card
        // missingId always holds the ID being checked, so the first null lookup leaves it naming
        // that view for the exception below; if iv_logo is absent, the message names iv_logo.
        if (ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.cl_user_info_card) != null) {
            missingId = R.id.iv_icon
            if (ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.iv_icon) != null) {
                missingId = R.id.iv_logo
                if (ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.iv_logo) != null) {
                    missingId = R.id.iv_robot
                    if (ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.iv_robot) != null) {
                        missingId = R.id.tv_cancel_subscription
                        val cancelSubscription =
                            ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_cancel_subscription)
                        if (cancelSubscription != null) {
                            missingId = R.id.tv_time
                            val time = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_time)
                            if (time != null) {
                                missingId = R.id.tv_vip_title
                                if (ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.tv_vip_title) != null) {
                                    missingId = R.id.view_place_holder
                                    if (ViewBindings.findChildViewById<View>(rootView, R.id.view_place_holder) != null) {
                                        // The cast requires the layout root to be a
                                        // ConstraintLayout and throws ClassCastException
                                        // otherwise.
                                        binding = TwoTextBinding(rootView as ConstraintLayout, cancelSubscription, time)
                                        initCancelSubscription()
                                        lifecycleScope.launch {
                                            // Purchases are read on the IO dispatcher, and the
                                            // text is set back on lifecycleScope's dispatcher.
                                            val purchases = withContext(Dispatchers.IO) {
                                                viewModel.getPurchases()
                                            }
                                            if (purchases.endTime > 0L) {
                                                // With an end time of zero or less, the time view
                                                // keeps its layout text.
                                                binding?.secondaryText?.text = getString(CommonR.string.renews_is) + DateUtil.formatDate(purchases.endTime, "dd MM,yyyy")
                                            }
                                        }
                                        // Returning here skips the exception, which is reached
                                        // only when some lookup failed.
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        // Clearing first lets coroutines that finish later see null and skip their view updates.
        binding = null
        super.onDestroyView()
    }

    override fun paySuccess() {

    }

    override fun payFail() {

    }

    override fun payCancel() {

    }
}

/*
 * Shows a subscriber's info page. initView checks that every view the layout needs is present,
 * wraps the manage-subscription link and the renewal text in a TwoLabelBinding, then wires the
 * link and fills in the renewal date from the view model's purchase record. The link opens a Play
 * Store URL chosen by whether that purchase has an end time. The click handler, the renewal
 * coroutine and handleClick all reach the views through the shared binding, which onDestroyView
 * clears, so those paths then do nothing.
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

import app.ui.layout.TwoLabelBinding

import com.enjoy.aichat.chatbot.mindchat.R
import com.sysalor.common.analytics.analysis
import com.sysalor.common.util.DateUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SvipUserInfoFragment : BaseVipFragment() {

    private var binding: TwoLabelBinding? = null

    override var isVipPage = false

    override fun layoutRes(): Int = R.layout.fragment_svip_user_info

    override fun pageName(): Int = com.sysalor.common.R.string.anal_pay

    private fun initCancelSubscription() {
        // The position is null without an activity and 0 when the extra is absent; only 11002
        // makes the link visible, and any other value keeps the layout's visibility.
        val position = activity?.intent?.getIntExtra("intent_click_position", 0)

        if (position == 11002) {
            binding?.primaryText?.visibility = View.VISIBLE
        }

        // Assigning flags sets underline as the only paint flag rather than adding it to the
        // current flags.
        binding?.primaryText?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
        binding?.primaryText?.setOnClickListener {
            // Here getPurchases runs on the coroutine's default dispatcher, unlike the IO switch
            // in initView.
            lifecycleScope.launch {
                // If the fragment is detached when the coroutine runs, context is null and the
                // click does nothing.
                context?.let { ctx ->
                    val purchases = viewModel.getPurchases()
                    // Open the Play Store page of this subscription when it has an end time, else the subscriptions overview
                    val url = if (purchases.endTime > 0) {
                        // The deeplink template's placeholders are filled in order: product id
                        // first, then package name.
                        String.format(
                            getString(R.string.url_play_store_subscription_deeplink),
                            purchases.productId,
                            ctx.packageName
                        )
                    } else {
                        getString(R.string.url_play_store_subscription)
                    }
                    ctx.analysis(com.sysalor.common.R.string.anal_vip_subscription_manager_click)
                    Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(url)
                    }.also {
                        startActivity(it)
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView(rootView: View) {
        // Id of the view that was not found, reported when binding fails
        var id = R.id.cl_user_info_card
        // The do-while(false) runs once; each failed lookup breaks out with id holding the missing
        // view's id, and success returns early, so the code after the loop runs only on failure.
        do {
            if (ViewBindings.findChildViewById<ConstraintLayout>(rootView, id) == null) break
            id = R.id.iv_icon
            if (ViewBindings.findChildViewById<AppCompatImageView>(rootView, id) == null) break
            id = R.id.iv_logo
            if (ViewBindings.findChildViewById<AppCompatImageView>(rootView, id) == null) break
            id = R.id.iv_svip_bg
            if (ViewBindings.findChildViewById<AppCompatImageView>(rootView, id) == null) break
            id = R.id.tv_cancel_subscription
            val cancelSubscription = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: break
            id = R.id.tv_resume_equity
            if (ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) == null) break
            id = R.id.tv_time
            val time = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: break
            id = R.id.tv_vip_title
            if (ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) == null) break
            id = R.id.view_bg
            if (ViewBindings.findChildViewById<View>(rootView, id) == null) break

            // The root is cast to ConstraintLayout, so any other root type throws here.
            binding = TwoLabelBinding(rootView as ConstraintLayout, cancelSubscription, time)
            initCancelSubscription()
            lifecycleScope.launch {
                val purchases = withContext(Dispatchers.IO) {
                    viewModel.getPurchases()
                }
                // An endTime of zero or less leaves the renewal text as the layout sets it.
                if (purchases.endTime > 0) {
                    binding?.secondaryText?.text = getString(com.sysalor.common.R.string.renews_is) + DateUtil.formatDate(
                        purchases.endTime,
                        "dd MM,yyyy"
                    )
                }
            }
            return
        } while (false)
        // getResourceName gives the full package:type/name form for the error message.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun initData() {
    }

    override fun paySuccess() {
    }

    override fun payFail() {
    }

    override fun payCancel() {
    }

    override fun onDestroyView() {
        // Clearing the binding stops late coroutines and clicks from touching destroyed views.
        binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * ClickDispatcher's default kind: the manage-subscription link's click.
         */
        @JvmStatic
        fun handleClick(fragment: SvipUserInfoFragment, view: View) {
            // Runs the same listener as a tap; it does nothing while binding is null.
            fragment.binding?.primaryText?.callOnClick()
        }
    }
}

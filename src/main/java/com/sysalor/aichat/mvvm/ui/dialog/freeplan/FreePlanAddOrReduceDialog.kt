/*
 * Shows a dialog in one of two modes, adding to or using up a free plan, chosen by a boolean
 * stored in the fragment arguments by newInstance. initView binds the views, reads that flag and
 * fills in the icon and labels. It then starts a background coroutine: in add mode it queries a
 * one-time product with the ad reward count; otherwise it records a use and shows the refreshed
 * available count. When that work finishes, the divider view is hidden and click handlers are
 * attached. A click on either handled view logs a close event, runs granted and dismisses the
 * dialog.
 */
package com.sysalor.aichat.mvvm.ui.dialog.freeplan

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.enjoy.aichat.chatbot.mindchat.R
import com.sysalor.aichat.mvvm.model.repositorys.freeplan.FreePlanInfoRepository
import com.sysalor.aichat.mvvm.ui.dialog.BaseDialogFragment
import com.sysalor.aichat.mvvm.viewmodel.FreePlanViewModel
import com.sysalor.common.analytics.analysis
import com.sysalor.common.R as CommonR
import app.ui.layout.ImageDividerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FreePlanAddOrReduceDialog : BaseDialogFragment(), View.OnClickListener {

    companion object {
        const val FREE_PLAN_ADD = "free_plan_add"

        /**
         * The flag goes into the arguments bundle rather than a field, so the fragment framework
         * restores it if the dialog is recreated.
         */
        fun newInstance(isAdd: Boolean): FreePlanAddOrReduceDialog {
            val dialog = FreePlanAddOrReduceDialog()
            val bundle = Bundle()
            bundle.putBoolean(FREE_PLAN_ADD, isAdd)
            dialog.arguments = bundle
            return dialog
        }
    }

    private var rewardBinding: ImageDividerBinding? = null
    /**
     * Runs whenever the dialog is closed through a click, in either mode. It is cleared in
     * onDestroyView.
     */
    var granted: (() -> Unit)? = null
    /**
     * The default of true is overwritten in initView from the arguments.
     */
    var isAdd = true

    private val freePlanViewModel by viewModels<FreePlanViewModel>()

    /**
     * Both references are dropped so the callback and the views are not held past the view's
     * lifetime.
     */
    override fun onDestroyView() {
        granted = null
        rewardBinding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Consume the back key so the dialog can only be left through its own buttons.
        dialog?.setOnKeyListener { _, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
        }
        // With the back key consumed above, a touch outside the dialog does not close it either.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun layoutId(): Int {
        return R.layout.dialog_free_plan
    }

    override fun onClick(v: View?) {
        // Both ids take the same path, so closing with the close icon also invokes granted.
        if (v?.id == R.id.cl_watch || v?.id == R.id.iv_close) {
            if (isAdd) {
                context?.analysis(CommonR.string.anal_reward_free_plan, CommonR.string.anal_page_close)
            } else {
                context?.analysis(CommonR.string.anal_reduce_free_plan, CommonR.string.anal_page_close)
            }
            granted?.invoke()
            // This variant does not throw if the fragment's state has already been saved.
            dismissAllowingStateLoss()
        }
    }

    private fun initClick() {
        rewardBinding?.imageOne?.setOnClickListener(this)
        rewardBinding?.card?.setOnClickListener(this)
    }

    /**
     * Only add mode fills textOne here, from the reward count. In reduce mode textOne is set later
     * by the coroutine in initView.
     */
    private fun updateView() {
        if (isAdd) {
            context?.analysis(CommonR.string.anal_reward_free_plan, CommonR.string.anal_page_open)
            rewardBinding?.imageTwo?.setImageResource(R.drawable.ic_free_plan_add)
            rewardBinding?.textTwo?.setText(CommonR.string.buy_1)
            rewardBinding?.textOne?.text =
                getString(CommonR.string.z168, freePlanViewModel.repository.getAdRewardCount())
        } else {
            context?.analysis(CommonR.string.anal_reduce_free_plan, CommonR.string.anal_page_open)
            rewardBinding?.imageTwo?.setImageResource(R.drawable.ic_free_plan_reduce)
            rewardBinding?.textTwo?.setText(CommonR.string.p302)
        }
    }

    override fun initView(rootView: View) {
        // Look up every required view; the id of the first missing one is reported.
        var missingId = R.id.cl_watch
        val binding = run bind@{
            missingId = R.id.cl_watch
            val clWatch: ConstraintLayout = ViewBindings.findChildViewById(rootView, missingId) ?: return@bind null
            missingId = R.id.guide_end
            // The guidelines are only checked for presence and are not passed into the binding.
            ViewBindings.findChildViewById<Guideline>(rootView, missingId) ?: return@bind null
            missingId = R.id.guide_start
            ViewBindings.findChildViewById<Guideline>(rootView, missingId) ?: return@bind null
            missingId = R.id.iv_close
            val ivClose: AppCompatImageView = ViewBindings.findChildViewById(rootView, missingId) ?: return@bind null
            missingId = R.id.iv_icon
            val ivIcon: AppCompatImageView = ViewBindings.findChildViewById(rootView, missingId) ?: return@bind null
            missingId = com.hilyfux.crop.R.id.progress_bar
            val progressBar: View = ViewBindings.findChildViewById(rootView, missingId) ?: return@bind null
            missingId = R.id.tv_desc
            val tvDesc: AppCompatTextView = ViewBindings.findChildViewById(rootView, missingId) ?: return@bind null
            missingId = R.id.tv_title
            val tvTitle: AppCompatTextView = ViewBindings.findChildViewById(rootView, missingId) ?: return@bind null
            missingId = R.id.tv_watch
            ViewBindings.findChildViewById<AppCompatTextView>(rootView, missingId) ?: return@bind null
            // The cast requires the layout root to be a ConstraintLayout; any other root throws
            // ClassCastException.
            ImageDividerBinding(
                rootView as ConstraintLayout, clWatch, ivClose, ivIcon, progressBar, tvDesc, tvTitle
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
        rewardBinding = binding
        val arguments = arguments
        // If the arguments or the key are missing, the dialog falls back to add mode.
        isAdd = arguments?.getBoolean(FREE_PLAN_ADD, true) ?: true
        updateView()
        // The divider stays visible while the background work runs and is hidden once that work
        // completes.
        rewardBinding?.divider?.visibility = View.VISIBLE
        lifecycleScope.launch(Dispatchers.IO) {
            if (isAdd) {
                freePlanViewModel.repository.getAdRewardCount().let {
                    freePlanViewModel.repository.queryOneTimeProduct(it)
                }
            } else {
                // The use is recorded before the fetch, so the count shown afterwards is read
                // after this use. The count can be null if the fetch returns nothing.
                FreePlanInfoRepository.getInstance().updateFreePlanUseCount()
                val count = freePlanViewModel.fetchFreePlanInfo()?.availableCount()
                withContext(Dispatchers.Main) {
                    rewardBinding?.textOne?.text = getString(CommonR.string.z147, count)
                }
            }
            withContext(Dispatchers.Main) {
                rewardBinding?.divider?.visibility = View.GONE
                // Clicks are wired only here, so the dialog cannot be dismissed until the
                // background work is done.
                initClick()
            }
        }
    }
}

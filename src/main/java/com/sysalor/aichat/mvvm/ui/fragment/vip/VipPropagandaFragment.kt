/*
 * Shows a VIP offer screen and starts a purchase of the selected product. initView checks that
 * every required child view exists and builds the binding from them. It then loads the product for
 * the current SKU, wires the switch and click listeners, and starts an arrow animation after a
 * short delay. The switch moves requestProductId between two SKUs and hands the matching cached or
 * freshly loaded Product to the view model as the selection, which the pay area later buys.
 * Payment results go to the host activity, and the animation is paused, resumed and cancelled with
 * the fragment's lifecycle.
 */
package com.sysalor.aichat.mvvm.ui.fragment.vip

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ScrollView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.lifecycle.repeatOnLifecycle

import com.enjoy.aichat.chatbot.mindchat.R
import com.sysalor.aichat.mvvm.ui.activity.vip.old.VipPropagandaActivity
import com.sysalor.aichat.mvvm.ui.view.SwitchButton
import com.sysalor.googlepay.data.Product

import app.billing.log.GoogleBillingManager
import databinding.FragmentVipPropagandaBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 首次打开app引导页Fragment
 */
class VipPropagandaFragment : BaseVipFragment(), View.OnClickListener {
    /**
     * Stays null until initView finds every required view; all later uses go through safe calls,
     * so they do nothing before then.
     */
    private var vipPropagandaBinding: FragmentVipPropagandaBinding? = null

    /**
     * Arrow animator made by startAnim; onPause, onResume and onDestroy act on it only when it
     * exists.
     */
    private var anim: ObjectAnimator? = null

    /**
     * Cached product for the "first_open_guide_app_pay_id" SKU; the switch listener loads it again
     * as long as it is null.
     */
    private var product: Product? = null

    /**
     * Cached product for the other SKU, filled by the first getProductInfo call because
     * requestProductId starts on that SKU.
     */
    private var noFreeProduct: Product? = null

    /**
     * SKU that the next getProductInfo call loads, changed by the switch listener.
     */
    private var requestProductId = "first_open_guide_app_nofree_pay_id"


    /**
     * Loads requestProductId on the IO dispatcher, stores the result in the matching cache and
     * makes it the view model's selection; any id other than the pay SKU lands in noFreeProduct,
     * and a null result is stored and selected as is.
     */
    private fun getProductInfo() {
        lifecycleScope.launch(Dispatchers.IO) {
            if (requestProductId == "first_open_guide_app_pay_id") {
                product = viewModel.getProductBySku(requestProductId)
                viewModel.setSelectedProduct(product)
            } else {
                noFreeProduct = viewModel.getProductBySku(requestProductId)
                viewModel.setSelectedProduct(noFreeProduct)
            }
        }
    }

    private fun initListener() {
        // On each toggle the matching cached product is reselected, or loaded if still null;
        // checked shows only payHint, unchecked shows both other hints and hides payHint.
        vipPropagandaBinding?.switchAgree?.setSwitchListener { isChecked ->
            requestProductId = if (isChecked) {
                "first_open_guide_app_pay_id"
            } else {
                "first_open_guide_app_nofree_pay_id"
            }

            //如果是免费试用
            if (isChecked) {
                requestProductId = "first_open_guide_app_pay_id"
                if (product == null) {
                    getProductInfo()
                } else {
                    viewModel.setSelectedProduct(product)
                }
            } else {
                requestProductId = "first_open_guide_app_nofree_pay_id"
                if (noFreeProduct == null) {
                    getProductInfo()
                } else {
                    viewModel.setSelectedProduct(noFreeProduct)
                }
            }
            vipPropagandaBinding?.let {
                it.freeTrialHint.visibility = if (isChecked) View.GONE else View.VISIBLE
                it.noFreeHint.visibility = if (isChecked) View.GONE else View.VISIBLE
                it.payHint.visibility = if (isChecked) View.VISIBLE else View.GONE
            }

        }
        // Both clicks are handled by onClick through this fragment.
        vipPropagandaBinding?.ivClose?.setOnClickListener(this)
        vipPropagandaBinding?.clPay?.setOnClickListener(this)
    }

    override fun layoutRes() = R.layout.fragment_vip_propaganda

    override fun pageName() = R.string.anal_propaganda

    override fun initView(rootView: View) {
        // Every view of the layout must be present; the id of the first missing one is reported
        var missingId = R.id.cl_free_trial_enabled
        // Each lookup first sets missingId, so an early return@bind leaves the id that failed; for
        // example, a missing cl_pay leaves R.id.cl_pay, and the exception names that resource.
        run bind@{
            // Views that are only checked for presence are compared to null; views the binding
            // needs are kept through the elvis form below.
            if ((ViewBindings.findChildViewById(rootView, missingId) as ConstraintLayout?) == null) return@bind
            missingId = R.id.cl_pay
            val clPay = ViewBindings.findChildViewById(rootView, missingId) as ConstraintLayout? ?: return@bind
            missingId = R.id.guide_left
            if ((ViewBindings.findChildViewById(rootView, missingId) as Guideline?) == null) return@bind
            missingId = R.id.guide_right
            if ((ViewBindings.findChildViewById(rootView, missingId) as Guideline?) == null) return@bind
            missingId = R.id.guide_top
            if ((ViewBindings.findChildViewById(rootView, missingId) as Guideline?) == null) return@bind
            missingId = R.id.iv_close
            val ivClose = ViewBindings.findChildViewById(rootView, missingId) as AppCompatImageView? ?: return@bind
            missingId = R.id.iv_right_icon
            val ivRightIcon = ViewBindings.findChildViewById(rootView, missingId) as AppCompatImageView? ?: return@bind
            missingId = R.id.iv_tips_1
            if ((ViewBindings.findChildViewById(rootView, missingId) as AppCompatImageView?) == null) return@bind
            missingId = R.id.iv_tips_2
            if ((ViewBindings.findChildViewById(rootView, missingId) as AppCompatImageView?) == null) return@bind
            missingId = R.id.iv_tips_3
            if ((ViewBindings.findChildViewById(rootView, missingId) as AppCompatImageView?) == null) return@bind
            missingId = R.id.iv_tips_4
            if ((ViewBindings.findChildViewById(rootView, missingId) as AppCompatImageView?) == null) return@bind
            missingId = R.id.iv_vip_icon
            if ((ViewBindings.findChildViewById(rootView, missingId) as AppCompatImageView?) == null) return@bind
            missingId = R.id.switch_agree
            val switchAgree = ViewBindings.findChildViewById(rootView, missingId) as SwitchButton? ?: return@bind
            missingId = R.id.tv_1
            if ((ViewBindings.findChildViewById(rootView, missingId) as AppCompatTextView?) == null) return@bind
            missingId = R.id.tv_2
            if ((ViewBindings.findChildViewById(rootView, missingId) as AppCompatTextView?) == null) return@bind
            missingId = R.id.tv_3
            if ((ViewBindings.findChildViewById(rootView, missingId) as AppCompatTextView?) == null) return@bind
            missingId = R.id.tv_des_1
            val tvDes1 = ViewBindings.findChildViewById(rootView, missingId) as AppCompatTextView? ?: return@bind
            missingId = R.id.tv_des_2
            val tvDes2 = ViewBindings.findChildViewById(rootView, missingId) as AppCompatTextView? ?: return@bind
            missingId = R.id.tv_des_3
            val tvDes3 = ViewBindings.findChildViewById(rootView, missingId) as AppCompatTextView? ?: return@bind
            missingId = R.id.tv_free_trial
            if ((ViewBindings.findChildViewById(rootView, missingId) as AppCompatTextView?) == null) return@bind
            missingId = R.id.tv_pay
            if ((ViewBindings.findChildViewById(rootView, missingId) as AppCompatTextView?) == null) return@bind
            missingId = R.id.tv_start_desc
            if ((ViewBindings.findChildViewById(rootView, missingId) as AppCompatTextView?) == null) return@bind
            missingId = R.id.tv_tips
            if ((ViewBindings.findChildViewById(rootView, missingId) as AppCompatTextView?) == null) return@bind
            missingId = R.id.tv_welcome
            val tvWelcome = ViewBindings.findChildViewById(rootView, missingId) as AppCompatTextView? ?: return@bind

            // The root must be a ScrollView; any other root type fails this cast instead of
            // reaching the exception below.
            vipPropagandaBinding = FragmentVipPropagandaBinding(
                rootView as ScrollView, clPay, ivClose, ivRightIcon, switchAgree,
                tvDes1, tvDes2, tvDes3, tvWelcome
            )
            // Fills the z103 format string with the app name.
            tvWelcome.text = getString(R.string.z103, getString(R.string.app_name))

            updateView()

            getProductInfo()
            // Listeners are attached only after the binding is assigned, because initListener
            // reaches the views through it.
            initListener()
            // Waits 500 ms, then starts the animation back on the main dispatcher; the job runs in
            // lifecycleScope, so it is cancelled if the fragment is destroyed during the wait.
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    delay(500)
                }
                startAnim()
            }
            // Returns here on success, so the throw runs only when a lookup ended the block early.
            return
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun initData() {
    }

    /**
     * Payment results are passed on only when the host is a VipPropagandaActivity; with any other
     * host they are dropped.
     */
    override fun payCancel() {
        (activity as? VipPropagandaActivity)?.payCancel()
    }

    override fun payFail() {
        (activity as? VipPropagandaActivity)?.payFail()
    }

    override fun paySuccess() {
        (activity as? VipPropagandaActivity)?.paySuccess()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                onBackPressed()
            }
            R.id.cl_pay -> {
                // Nothing happens if no product is selected yet, for example while the first load
                // is still running or after it returned null.
                viewModel.selectedProduct?.let { detail ->
                    pay(detail.id, detail.type)
                }
            }
        }
    }

    override fun onDestroy() {
        // Detaches this screen from the shared billing client's purchase listener before the
        // animation is torn down and super runs.
        GoogleBillingManager.billingClient?.purchaseListener = null
        anim?.cancel()
        anim = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        anim?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Resumes only when the animator reports isRunning; otherwise it is left as it is.
        anim?.apply {
            if (isRunning) {
                resume()
            }
        }
    }

    private fun startAnim() {
        // Starts from the arrow's current offset, or 0 if the binding or arrow is missing.
        val x = vipPropagandaBinding?.ivArrow?.translationX ?: 0f
        val distance = resources.getDimension(R.dimen.x33)

        // Moves the arrow from x to x plus the x33 dimension over 350 ms, then back, forever; with
        // x at 0 and a distance d it swings between 0 and d, one full cycle every 700 ms.
        anim = ObjectAnimator.ofFloat(vipPropagandaBinding?.ivArrow, "translationX", x, x + distance).apply {
            duration = 350L
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            start()
        }
    }

    private fun updateView() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }
    }

    companion object
}

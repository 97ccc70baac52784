/*
 * Shows a vip promotion as a full-width window pinned to the bottom of the screen, built by
 * inflating a layout by hand and wrapping some of its views in a binding. After setup, a coroutine
 * loads one product off the main thread and fills the price, title and trial views, and another
 * waits 500 ms, then starts an endless horizontal nudge animation. A tap on the close id goes
 * back, and a tap on the pay id starts payment for the product stored in the view model. The
 * animator follows the lifecycle, and a successful payment returns RESULT_OK and closes.
 */
package com.sysalor.aichat.mvvm.ui.activity.vip.old

import android.animation.ObjectAnimator
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.billing.log.GoogleBillingManager
import app.ui.layout.ThreeImageBinding
import com.sysalor.aichat.init.pay.PaymentStrategyProvider
import com.sysalor.aichat.mvvm.ui.activity.vip.BaseVipActivity
import com.sysalor.googlepay.data.Product
import com.enjoy.aichat.chatbot.mindchat.R
import com.sysalor.common.R as CommonR
import com.hilyfux.crop.R as CropR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VipPromotionActivity : BaseVipActivity(), View.OnClickListener {
    /**
     * Null until onCreate builds it and again after onDestroy, so every access goes through safe
     * calls.
     */
    private var vipPromotionBinding: ThreeImageBinding? = null

    private var anim: ObjectAnimator? = null
    private var isSuccess = false;

    override fun pageName(): Int = CommonR.string.anal_promotion

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        super.onCreate(savedInstanceState)
        // With a null parent, the root's own layout_ params are not applied, so the window size is
        // set explicitly further down.
        val rootView = layoutInflater.inflate(R.layout.activity_vip_promotion, null, false)

        // Looks up a required child of the layout and fails on the first one that is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById(rootView, id) as T?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val clPay: ConstraintLayout = requireChild(R.id.cl_pay)
        val ivClose: AppCompatImageView = requireChild(R.id.iv_close)
        val ivRightIcon: AppCompatImageView = requireChild(R.id.iv_right_icon)
        // These lookups keep no result, but they still make startup fail with the resource name if
        // the layout lacks any of these ids.
        requireChild<AppCompatImageView>(R.id.iv_tips_1)
        requireChild<AppCompatImageView>(R.id.iv_tips_2)
        requireChild<AppCompatImageView>(R.id.iv_tips_3)
        val ivTips4: AppCompatImageView = requireChild(R.id.iv_tips_4)
        requireChild<AppCompatTextView>(R.id.tv_1)
        requireChild<AppCompatTextView>(R.id.tv_2)
        requireChild<AppCompatTextView>(R.id.tv_3)
        val tvFreeTrial: AppCompatTextView = requireChild(R.id.tv_free_trial)
        requireChild<AppCompatTextView>(R.id.tv_pay)
        val tvStartDesc: AppCompatTextView = requireChild(R.id.tv_start_desc)
        requireChild<AppCompatTextView>(CommonR.id.tv_tips)
        requireChild<AppCompatTextView>(R.id.tv_title)

        // Assumes the layout root is a ConstraintLayout; any other root type throws
        // ClassCastException here.
        val root = rootView as ConstraintLayout
        vipPromotionBinding = ThreeImageBinding(root, clPay, ivClose, ivRightIcon, ivTips4, tvFreeTrial, tvStartDesc)
        setContentView(root)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM);
        initListener()
        initVipInfo()
        // lifecycleScope resumes on the main thread after the IO delay, so startAnim touches views
        // there; if the activity is destroyed within 500 ms, the coroutine is cancelled and no
        // animator is created.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                delay(500)
            }
            startAnim()
        }
    }

    private fun initListener() {
        vipPromotionBinding?.imageOne?.setOnClickListener(this)
        vipPromotionBinding?.card?.setOnClickListener(this)
    }

    private fun initVipInfo() {
        lifecycleScope.launch {
            var product: Product? = null
            withContext(Dispatchers.IO) {
                // When no pair exists for this key, product stays null and the views and the
                // selected product are left untouched.
                val productPair = PaymentStrategyProvider.getInstance().getProductPair("quick_payment_vip_id")
                if (productPair != null) {
                    product = GoogleBillingManager.helper.queryProduct(productPair.first, productPair.second)
                }
            }
            product?.apply {
                viewModel.setSelectedProduct(this)
                vipPromotionBinding?.let {
                    // INVISIBLE rather than GONE keeps the trial views' space, so the layout does
                    // not shift when no trial exists.
                    it.textOne?.visibility =
                        if (hasFreeTrialPeriod()) View.VISIBLE else View.INVISIBLE
                    it.imageThree?.visibility =
                        if (hasFreeTrialPeriod()) View.VISIBLE else View.INVISIBLE

                    it.textOne?.text = viewModel.getProductPrice(this)
                    it.textTwo?.text = viewModel.getProductTitle(this)
                }
            }
        }
    }

    private fun startAnim() {
        // The motion starts from the current offset, which is 0 if the binding is gone. For
        // example, with translationX 10 and an offset of 30 px, the view moves 10→40→10 and
        // repeats.
        val image2Location = vipPromotionBinding?.imageTwo?.translationX ?: 0f
        val offsetX = resources.getDimension(CropR.dimen.x33)

        val animator = ObjectAnimator.ofFloat(
            vipPromotionBinding?.imageTwo, "translationX", image2Location, image2Location + offsetX
        ).apply {
            duration = 350
            // REVERSE with INFINITE never ends on its own, so only the cancel in onDestroy stops
            // it.
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
        }
        anim = animator
        animator.start()
    }


    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                onBackPressed()
            }

            R.id.cl_pay -> {
                // If the product load failed or has not finished yet, selectedProduct is null and
                // the tap does nothing.
                viewModel.selectedProduct?.apply {
                    pay(id, type)
                }
            }
        }
    }

    override fun onDestroy() {
        vipPromotionBinding = null
        super.onDestroy()
        // Cancelling here stops the infinite animator from holding on to the view after the
        // activity is gone.
        anim?.cancel()
        anim = null
    }

    override fun onPause() {
        super.onPause()
        anim?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Before startAnim has run, anim is null, and the condition skips the resume.
        if (anim?.isRunning == true) {
            anim?.resume()
        }
    }

    /**
     * A cancelled or failed payment leaves the screen open, so the user can retry.
     */
    override fun payCancel() {

    }

    override fun payFail() {

    }

    override fun paySuccess() {
        isSuccess = true;
        // Sets the result before closing, so the caller receives RESULT_OK.
        setResult(RESULT_OK)
        onBackPressed();
    }
}

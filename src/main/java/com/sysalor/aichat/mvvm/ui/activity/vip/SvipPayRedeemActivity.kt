/*
 * Shows a full-screen upgrade offer for one product, looks up that product and an optional
 * replacement offer off the main thread, and fills the price texts from whichever applies.
 * onCreate inflates the layout, checks that every required child exists, builds the binding, then
 * starts the product lookup and, after a short delay, a looping nudge animation on the right icon.
 * The loaded product is stored in the view model's selectedProduct, and tapping the start area
 * passes its id and type to pay. The animator and binding are kept in fields so the pause, resume
 * and destroy callbacks can pause, resume or release them.
 */
package com.sysalor.aichat.mvvm.ui.activity.vip

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.billing.log.GoogleBillingManager
import com.sysalor.aichat.application.App
import com.sysalor.aichat.init.pay.PaymentStrategyProvider
import com.sysalor.googlepay.data.Product
import com.enjoy.aichat.chatbot.mindchat.R
import databinding.SvipPayRedeemBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SvipPayRedeemActivity : BaseVipActivity(), View.OnClickListener {

    companion object {
    }

    private var binding: SvipPayRedeemBinding? = null

    private var anim: ObjectAnimator? = null

    override var isVipPage: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Portrait is locked on every API level except 26, and the request is made before
        // super.onCreate.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)

        // With no parent, the root's own layout params are not applied, so the window size is set
        // to match parent further down.
        val view = layoutInflater.inflate(R.layout.activity_svip_pay_redeem, null, false)

        // Looks up a required child view and fails on the first one that is missing
        fun requireChild(id: Int): View = ViewBindings.findChildViewById(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Lookups whose results are discarded still make onCreate fail at once if the layout lacks
        // those views.
        val clStart = requireChild(R.id.cl_start) as ConstraintLayout
        requireChild(R.id.cl_vip_info) as ConstraintLayout
        requireChild(R.id.cv_root) as CardView
        requireChild(R.id.guide_end) as Guideline
        requireChild(R.id.guide_start) as Guideline
        val includeLoading = requireChild(R.id.include_loading)
        val ivClose = requireChild(R.id.iv_close) as AppCompatImageView
        requireChild(R.id.iv_icon) as AppCompatImageView
        val ivRightIcon = requireChild(R.id.iv_right_icon) as AppCompatImageView
        val tvFreeTrial = requireChild(R.id.tv_free_trial) as AppCompatTextView
        requireChild(R.id.tv_free_trial_info) as AppCompatTextView
        val tvPrice = requireChild(R.id.tv_price) as AppCompatTextView
        requireChild(R.id.tv_start) as AppCompatTextView
        val tvStartDesc = requireChild(R.id.tv_start_desc) as AppCompatTextView
        val tvTime = requireChild(R.id.tv_time) as AppCompatTextView

        val root = view as ConstraintLayout
        // The binding holds only the views this class reads or changes later.
        binding = SvipPayRedeemBinding(
            root, clStart, includeLoading, ivClose, ivRightIcon, tvFreeTrial, tvPrice, tvStartDesc, tvTime
        )
        setContentView(root)

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // lifecycleScope resumes on the main thread after the 500 ms wait, so startAnim touches
        // views safely. The job is cancelled if the activity is destroyed first, leaving anim
        // null.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                delay(500L)
            }
            startAnim()
        }

        initVipInfo()
        initListener()
    }

    private fun initListener() {
        binding?.ivClose?.setOnClickListener(this)
        binding?.clStart?.setOnClickListener(this)
    }

    private fun initVipInfo() {
        lifecycleScope.launch {
            var product: Product? = null
            withContext(Dispatchers.IO) {
                // If no product pair is configured for this key, product stays null and the texts
                // and selectedProduct are left unchanged.
                PaymentStrategyProvider.getInstance().getProductPair("svip_payment_fail_guide_app_pay_id")
                    ?.let { (productId, productType) ->
                        product = GoogleBillingManager.helper.queryProduct(productId, productType)

                        // Only with access, the second product's offer replaces the first one's.
                        // If that query returns null, the offer becomes null and the plain price
                        // is shown.
                        if (App.getInstance().hasAccess()) {
                            PaymentStrategyProvider.getInstance()
                                .getProductPair("upoffer_svip_payment_fail_guide_app_pay_id")
                                ?.let { (offerProductId, offerProductType) ->
                                    val offerProduct = GoogleBillingManager.helper.queryProduct(offerProductId, offerProductType)
                                    product?.offer = offerProduct?.offer
                                }
                        }
                    }
            }
            // Back on the main thread here, so the binding can be updated.
            product?.let { product ->
                viewModel.selectedProduct = product
                if (null == product.offer) {
                    // The plan length is the cycle count converted by the product's cycle unit.
                    val days = product.cycleUnit.toDays(product.cycleCount)
                    binding?.tvFreeTrial?.visibility = View.GONE
                    binding?.tvPrice?.text = product.price
                    binding?.tvTime?.text = viewModel.getPlanDescription(days)
                } else {
                    val offer = product.offer
                    // Falls back to 0 days when the offer has no cycle unit.
                    val days = offer?.let { it.cycleUnit?.toDays(it.cycleCount) } ?: 0
                    // Any other offer type leaves the price and time texts as the layout defines
                    // them.
                    when (offer?.type) {
                        "freeTrial" -> {
                            binding?.tvFreeTrial?.visibility = View.VISIBLE
                            // A free trial shows the trial length in the price slot, e.g. "3"
                            // above the "days" label.
                            binding?.tvPrice?.text = days.toString()
                            binding?.tvTime?.text = getString(com.sysalor.common.R.string.days)
                        }

                        "offer" -> {
                            binding?.tvFreeTrial?.visibility = View.GONE
                            binding?.tvPrice?.text = offer?.price
                            binding?.tvTime?.text = viewModel.getPlanDescription(days)
                        }
                    }
                }
                binding?.tvStartDesc?.text = viewModel.getProductTitle(product)
            }
        }
    }

    private fun startAnim() {
        val translationX = binding?.ivRightIcon?.translationX ?: 0f
        // The icon slides right by this dimension and back again. At 350 ms each way with REVERSE,
        // one full swing takes 700 ms and repeats until cancelled.
        val dimension = resources.getDimension(com.hilyfux.crop.R.dimen.x33)
        val animator = ObjectAnimator.ofFloat(
            binding?.ivRightIcon, "translationX", translationX,
            translationX + dimension
        ).apply {
            duration = 350L
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
        }
        anim = animator
        animator.start()
    }

    override fun viewLoading(show: Boolean) {
        super.viewLoading(show)
        // Launched on lifecycleScope so the visibility change runs on the main thread.
        lifecycleScope.launch {
            binding?.includeLoading?.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Success closes the page, while cancel and failure keep it open so the user can retry.
     */
    override fun paySuccess() {
        onBackPressed()
    }

    override fun payCancel() {
    }

    override fun payFail() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> onBackPressed()
            // Taps do nothing until initVipInfo has stored a product.
            R.id.cl_start -> viewModel.selectedProduct?.let { pay(it.id, it.type) }
        }
    }

    override fun pageName(): Int = com.sysalor.common.R.string.anal_payment_recovery

    override fun onPause() {
        anim?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Before the delayed start, anim is null and nothing is resumed.
        if (anim?.isRunning == true) {
            anim?.resume()
        }
    }

    override fun onDestroy() {
        // Cancelling stops the infinite animator from keeping a reference to the icon after
        // destruction, and the binding is cleared for the same reason.
        anim?.removeAllListeners()
        anim?.cancel()
        anim = null
        binding = null
        super.onDestroy()
    }
}

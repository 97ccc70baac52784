/*
 * Shows a full-screen purchase offer for the product stored under one payment key, and starts a
 * purchase when the start area is tapped. onCreate builds the view binding by hand, then starts a
 * delayed looping nudge on the right icon, loads the product on the IO dispatcher and fills the
 * price texts from it, and wires the two click targets. The loaded product is kept in
 * viewModel.selectedProduct, which the click handler reads, so tapping start before loading
 * finishes does nothing. On a successful purchase the screen closes; on failure or cancel the
 * redeem screen may open. The animator follows the activity's pause, resume and destroy, and the
 * binding is cleared in onDestroy.
 */
package com.sysalor.aichat.mvvm.ui.activity.vip

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.billing.log.GoogleBillingManager
import app.ui.layout.ActivityVipFreeTrialBinding
import com.sysalor.aichat.application.App
import com.sysalor.aichat.init.pay.PaymentStrategyProvider
import com.sysalor.googlepay.data.Product
import com.enjoy.aichat.chatbot.mindchat.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VipFreeTrialActivity: BaseVipActivity(), View.OnClickListener {
    /**
     * Nullable so onDestroy can drop it; every access uses safe calls, so coroutines finishing
     * after destroy update nothing.
     */
    private var binding: ActivityVipFreeTrialBinding? = null
    /**
     * Stays null until startAnim runs, so pausing or resuming before the 500 ms delay ends does
     * nothing.
     */
    private var anim: ObjectAnimator? = null

    /**
     * The delay runs in lifecycleScope, so if the activity is destroyed within 500 ms the
     * animation never starts.
     */
    private fun initFlashAnim() {
        lifecycleScope.launch {
            delay(500)
            startAnim()
        }
    }

    private fun initListener() {
        binding?.ivClose?.setOnClickListener(this)
        binding?.clStart?.setOnClickListener(this)
    }

    private fun initVipInfo() {
        lifecycleScope.launch {
            // The lookup runs off the main thread. It yields null if the key has no product pair
            // or the query returns null; then no text changes and selectedProduct stays unset.
            val productInfo = withContext(Dispatchers.IO) {
                val appId = PaymentStrategyProvider.getInstance().getProductPair("detainmant_guide_app_pay_id")
                appId?.let {
                    GoogleBillingManager.helper.queryProduct(it.first, it.second)
                }
            }
            productInfo?.let {
                viewModel.selectedProduct = it
                // The trial info line is shown only for products with a free trial period.
                binding?.tvFreeTrialInfo?.visibility = if (it.hasFreeTrialPeriod()) View.VISIBLE else View.GONE
                binding?.tvFreeTrialInfo?.text = viewModel.getProductPrice(it)
                getPayInfoSecond(it)
            }
        }
    }

    /**
     * Fills tvDesc and tvStartDesc by offer kind: none, "freeTrial" or "offer". The cycle is
     * converted to days for the plan name, which becomes a "/name" suffix, or no suffix when
     * empty. Any other offer type leaves both views unchanged, and "freeTrial" changes only
     * tvStartDesc.
     */
    private fun getPayInfoSecond(info: Product) {
        val planName = viewModel.getPlanDescription(info.cycleUnit.toDays(info.cycleCount))
        val showPlanName = if (planName.isNotEmpty()) "/${planName}" else ""

        if (info.offer == null) {
            setNoOfferMessage(info.price + showPlanName)
            binding?.tvStartDesc?.text = ""
        }

        if (info.offer?.type == "freeTrial") {
            binding?.tvStartDesc?.text = App.getApp().getString(
                R.string.trial_ends_vip_after,
                showPlanName,
                info.price
            )
        }
        if (info.offer?.type == "offer") {
            // A missing offer unit gives 0 days, and a missing count passes 0 to toDays.
            val days = info.offer?.cycleUnit?.toDays(info.offer?.cycleCount ?: 0) ?: 0
            binding?.tvDesc?.text = App.getApp().getString(
                R.string.z164, viewModel.getPlanDescription(days),
                info.offer?.price,
                info.price, showPlanName
            )
            binding?.tvStartDesc?.text = ""
        }
    }

    /**
     * Builds tvDesc from z104 with the free word inserted, then colours that word and sets it to
     * 20 dp. The replace writes the same word back over the highlighted range.
     */
    private fun setFreeTrailMessage() {
        val highlightedText = getString(R.string.free)
        val originalMessage = getString(R.string.z104, highlightedText)
        val spannableString = SpannableStringBuilder(originalMessage)
        // 找到要高亮的子字符串的起始位置和结束位置
        val start = originalMessage.indexOf(highlightedText)
        // The end is exclusive: a 4-character word found at index 10 covers 10 to 14.
        val end = start + highlightedText.length
        // 创建字体颜色 Span 对象，并设置颜色
        val foregroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FF558E))
        // 创建字体大小 Span 对象，并设置字体大小
        val sizeSpan = AbsoluteSizeSpan(20, true)
        // 设置 Span 对象到 SpannableStringBuilder 中
        spannableString.setSpan(foregroundColorSpan, if (start >= 0) start else 0, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(sizeSpan, if (start >= 0) start else 0, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.replace(if (start >= 0) start else 0, end, getString(R.string.free))
        // 将处理后的文本设置
        binding?.tvDesc?.text = spannableString
    }

    /**
     * Same highlighting as setFreeTrailMessage, applied to the price inserted into a250 with an
     * empty second argument. The price passed in already carries the "/name" plan suffix.
     */
    private fun setNoOfferMessage(price: String) {
        val highlightedText = price
        val originalMessage = getString(R.string.a250, price,"")
        val spannableString = SpannableStringBuilder(originalMessage)
        // 找到要高亮的子字符串的起始位置和结束位置
        val start = originalMessage.indexOf(highlightedText)
        val end = start + highlightedText.length
        // 创建字体颜色 Span 对象，并设置颜色
        val foregroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_FF558E))
        // 创建字体大小 Span 对象，并设置字体大小
        val sizeSpan = AbsoluteSizeSpan(20, true)
        // 设置 Span 对象到 SpannableStringBuilder 中
        spannableString.setSpan(foregroundColorSpan, if (start >= 0) start else 0, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(sizeSpan, if (start >= 0) start else 0, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.replace(if (start >= 0) start else 0, end, price)
        // 将处理后的文本设置
        binding?.tvDesc?.text = spannableString
    }


    /**
     * The binding and content view are set before super.onCreate, and the init calls run after it.
     * On every SDK except Android O (API 26), the screen is locked to portrait.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        val view = layoutInflater.inflate(R.layout.activity_vip_free_trial, null, false)
        // Looks up a required child of the layout, failing like a generated view binding
        fun requireChild(id: Int): View = ViewBindings.findChildViewById(view, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        val clStart = requireChild(R.id.cl_start) as ConstraintLayout
        // These views are looked up only so that a missing one fails here; they are not passed to
        // the binding.
        requireChild(R.id.guide_end) as Guideline
        requireChild(R.id.guide_start) as Guideline
        val includeLoading = requireChild(R.id.include_loading)
        val ivClose = requireChild(R.id.iv_close) as AppCompatImageView
        requireChild(R.id.iv_icon) as AppCompatImageView
        val ivRightIcon = requireChild(R.id.iv_right_icon) as AppCompatImageView
        val tvDesc = requireChild(R.id.tv_desc) as AppCompatTextView
        val tvFreeTrialInfo = requireChild(R.id.tv_free_trial_info) as AppCompatTextView
        requireChild(R.id.tv_start) as AppCompatTextView
        val tvStartDesc = requireChild(R.id.tv_start_desc) as AppCompatTextView
        val root = view as ConstraintLayout
        val binding = ActivityVipFreeTrialBinding(
            root, clStart, includeLoading, ivClose, ivRightIcon,
            tvDesc, tvFreeTrialInfo, tvStartDesc
        )
        this.binding = binding
        setContentView(root)

        super.onCreate(savedInstanceState)

        // Makes the window fill the screen in both directions.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        initFlashAnim()
        initVipInfo()
        initListener()
        // This runs before the product result is applied. The product coroutine resumes on the
        // main thread only after onCreate returns, so any tvDesc text set by getPayInfoSecond
        // replaces this text.
        setFreeTrailMessage()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                onBackPressed()
            }
            R.id.cl_start -> {
                // pay
                val selectProduct = viewModel.selectedProduct
                selectProduct?.let {
                    // The purchase uses the product's id and type; its outcome arrives in the
                    // three overrides below.
                    pay(it.id, it.type)
                }
            }
        }
    }

    override fun paySuccess() {
        onBackPressed()
    }

    override fun payFail() {
        // Failure and cancel both go to showVipRedeem.
        showVipRedeem()
    }

    override fun payCancel() {
        showVipRedeem()
    }

    private fun showVipRedeem() {
        // updateRenewState runs on the IO dispatcher; the redeem screen opens only when it reports
        // true, and a true result closes this screen.
        lifecycleScope.launch {
            if (withContext(Dispatchers.IO) { viewModel.updateRenewState(false) }) {
                // If the redeem screen returns true, this screen also closes.
                vipRedeemLauncher.launch(-2) {
                    if (it) {
                        onBackPressed()
                    }
                }
            }
        }
    }

    /**
     * Slides the right icon from its current offset by the x33 dimension and back, 350 ms each
     * way, forever. For example, offset 0 and a 40 px dimension give 0 to 40 to 0, repeating.
     */
    private fun startAnim() {
        val translationX = binding?.ivRightIcon?.translationX ?: 0f
        val x = resources.getDimension(R.dimen.x33)
        val animator = ObjectAnimator.ofFloat(binding?.ivRightIcon, "translationX", translationX, translationX + x)
        animator.duration = 350
        animator.repeatMode = ValueAnimator.REVERSE
        animator.repeatCount = ValueAnimator.INFINITE
        anim = animator
        animator.start()
    }


    override fun viewLoading(show: Boolean) {
        super.viewLoading(show)
        lifecycleScope.launch {
            // Launching in lifecycleScope runs the change on the main dispatcher and drops it
            // after destroy.
            binding?.includeLoading?.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    override fun pageName(): Int {
        return R.string.anal_free_trial
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Plays a fade-in for the screen shown next, with no exit animation.
        overridePendingTransition(R.anim.anim_alpha_in, 0)
    }


    override fun onDestroy() {
        anim?.run {
            // Listeners are removed before cancel, so no listener callbacks fire during teardown.
            removeAllListeners()
            cancel()
        }
        anim = null
        binding = null
        super.onDestroy()
    }

    override fun onPause() {
        anim?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        anim?.run {
            // Only an animator that still reports running is resumed.
            if (isRunning) {
                resume()
            }
        }
    }
}

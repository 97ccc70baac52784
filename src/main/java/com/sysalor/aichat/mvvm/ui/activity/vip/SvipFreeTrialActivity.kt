/*
 * Shows a full-screen SVIP free-trial offer and starts a purchase of the product it loads. At
 * creation it sets a default free-trial line and schedules an arrow animation. Meanwhile a
 * coroutine looks up the product on the IO dispatcher, stores it in the view model and rewrites
 * the description lines to match the product's offer type. Tapping the start button pays for
 * whichever product the view model holds. A cancelled or failed payment may open the redeem
 * launcher, and the arrow animator is paused, resumed and cancelled along with the activity
 * lifecycle.
 */
package com.sysalor.aichat.mvvm.ui.activity.vip

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.billing.log.GoogleBillingManager
import app.ui.layout.ActivitySvipFreeTrialBinding
import com.sysalor.aichat.application.App
import com.sysalor.aichat.init.pay.PaymentStrategyProvider
import com.sysalor.googlepay.data.Product
import com.enjoy.aichat.chatbot.mindchat.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SvipFreeTrialActivity : BaseVipActivity(), View.OnClickListener {

    private var binding:ActivitySvipFreeTrialBinding?=null
    override var isVipPage = false
    /**
     * Stays null until the delayed startAnim runs, so every lifecycle hook below reaches it
     * through a safe call.
     */
    private var anim:ObjectAnimator?=null

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        //8.0 不设置竖屏
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // The binding and content view are set before super.onCreate, so the base activity's
        // onCreate already runs with this layout attached.
        val view = layoutInflater.inflate(R.layout.activity_svip_free_trial, null, false)
        binding =  ActivitySvipFreeTrialBinding.bind(view)
        setContentView(view)

        super.onCreate(savedInstanceState)

        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // setFreeTrailMessage fills tvStartDesc right away, while initVipInfo runs asynchronously
        // and may overwrite that text once the product arrives.
        initFlashAnim()
        initVipInfo()
        initListener()
        setFreeTrailMessage()
    }

    private fun initVipInfo() {
        // The product queries run on Dispatchers.IO, and the coroutine then resumes on the main
        // dispatcher of lifecycleScope to touch views. If the activity is destroyed first, the
        // view updates never run.
        lifecycleScope.launch {
            val payProduct: Product? = withContext(Dispatchers.IO) {
                val productPair = PaymentStrategyProvider.getInstance()
                    .getProductPair("svip_detainmant_guide_app_pay_id")
                // If no product pair is configured, the block yields null, and the screen keeps
                // its default text with no selected product.
                productPair?.let {
                    val helper = GoogleBillingManager.helper
                    val product = helper.queryProduct(it.first, it.second)
                    // With access, the base product keeps its own id and price but takes the offer
                    // of the upoffer product. If that query returns null, the offer becomes null
                    // and the no-offer branch is used later.
                    if (App.getApp().hasAccess()) {
                        //使用upoffer的offer
                        val productPairUpOffer = PaymentStrategyProvider.getInstance()
                            .getProductPair("upoffer_svip_detainmant_guide_app_pay_id")
                        if (productPairUpOffer != null) {
                            val upProduct = helper.queryProduct(
                                productPairUpOffer.first,
                                productPairUpOffer.second
                            )
                            product?.offer = upProduct?.offer
                        }
                    }
                    product
                }
            }
            // 更新商品信息
            payProduct?.let { product ->
                viewModel.setSelectedProduct(product)
                // The trial info line is shown only when the product reports a free-trial period.
                // Its text is filled either way.
                binding?.tvFreeTrialInfo?.isVisible = product.hasFreeTrialPeriod()
                binding?.tvFreeTrialInfo?.text = viewModel.getProductPrice(product)
                getPayInfoSecond(product)
            }
        }
    }

    private fun getPayInfoSecond(product: Product) {
        // The plan length is converted to days so getPlanDescription can turn it into a label. An
        // empty label produces no "/" suffix; a label "week" becomes "/week".
        val planDays = product.cycleUnit.toDays(product.cycleCount)

        //Plan的描述
        val time =
            viewModel.getPlanDescription(planDays).takeIf { it.isNotEmpty() }?.let {
                "/$it"
            } ?: ""

        //如果没有offer
        if (product.offer == null) {
            //描述3
            setNoOfferMessage("${product.price}$time")
            //描述4
            binding?.tvSvipDesc?.text = ""
        }

        //试用plan
        if (product.offer?.type == "freeTrial") {
            //描述4
            binding?.tvSvipDesc?.text = App.getApp().getString(
                com.sysalor.common.R.string.trial_ends_vip_after,
                time,
                product.price
            )
        }

        //upoffer plan
        product.offer?.takeIf { it.type == "offer" }?.let { offer ->
            // 描述3
            //in：优惠时长描述，优惠价格，原价，时长描述
            val offerCountDays = offer.cycleUnit?.toDays(offer.cycleCount) ?: 0
            // When the offer has no cycle unit, its duration counts as 0 days before it is
            // described.
            val offerPlanDescription = viewModel.getPlanDescription(offerCountDays)
            // The format takes, in order, the offer duration label, the offer price, the regular
            // price and the regular plan suffix. For any offer type other than null, "freeTrial"
            // or "offer", tvStartDesc keeps the default trial text.
            binding?.tvStartDesc?.text = App.getApp().getString(
                com.sysalor.common.R.string.z164,
                offerPlanDescription,
                offer.price,
                product.price,
                time
            )
            // 描述4
            binding?.tvSvipDesc?.text = ""
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                onBackPressed()
            }
            // Until initVipInfo has set a product, selectedProduct is null and this tap does
            // nothing.
            R.id.cl_start -> {
                viewModel.selectedProduct?.let {
                    pay(it.id, it.type)
                }
            }
        }
    }


    /**
     * 设置描述3 无优惠
     */
    private fun setNoOfferMessage(free: String) {
        val firstStart: Int
        val firstEnd: Int
        // The price string is inserted as the first format argument, and its position is then
        // found again in the formatted text.
        val origin = getString(com.sysalor.common.R.string.a250, free, "")
        val sb = SpannableStringBuilder(origin)

        firstStart = origin.indexOf(free)
        firstEnd = firstStart + free.length
        val colorSpan1: ForegroundColorSpan =
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_E0A318))
        // The size is in density-independent pixels because the second argument is true. The same
        // colour and size are applied to the whole matched range.
        val absSpan1: AbsoluteSizeSpan = AbsoluteSizeSpan(20, true)
        sb.setSpan(
            colorSpan1,
            if (firstStart >= 0) firstStart else 0,
            firstEnd,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        sb.setSpan(
            absSpan1,
            if (firstStart >= 0) firstStart else 0,
            firstEnd,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        sb.replace(
            if (firstStart >= 0) firstStart else 0,
            firstEnd,
            free
        )
        binding?.tvStartDesc?.text = sb
    }


    /**
     * 设置描述3 试用
     */
    private fun setFreeTrailMessage() {
        //设置展示的文字高亮
        val firstStart: Int
        val firstEnd: Int
        //第一个高亮（free）
        val free = getString(com.sysalor.common.R.string.free)
        // The localized word "free" is passed into the sentence, so it can be located and
        // emphasised in any language.
        val origin = getString(
            com.sysalor.common.R.string.z104,
            free
        )
        val sb = SpannableStringBuilder(origin)

        firstStart = origin.indexOf(free)
        firstEnd = firstStart + free.length
        val colorSpan1: ForegroundColorSpan =
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_E0A318))
        val absSpan1: AbsoluteSizeSpan = AbsoluteSizeSpan(20, true)
        sb.setSpan(
            colorSpan1,
            if (firstStart >= 0) firstStart else 0,
            firstEnd,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        sb.setSpan(
            absSpan1,
            if (firstStart >= 0) firstStart else 0,
            firstEnd,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        sb.replace(
            if (firstStart >= 0) firstStart else 0,
            firstEnd,
            getString(com.sysalor.common.R.string.free)
        )
        binding?.tvStartDesc?.text = sb
    }

    override fun pageName(): Int {
        return com.sysalor.common.R.string.anal_free_trial
    }

    /**
     * A successful payment closes the screen through the same path as the close button, including
     * its transition.
     */
    override fun paySuccess() {
        onBackPressed()
    }

    override fun payCancel() {
        showVipRedeem()
    }

    override fun payFail() {
        showVipRedeem()
    }

    /**
     * Launching on lifecycleScope moves the visibility change onto the main dispatcher, even when
     * viewLoading is called from another thread.
     */
    override fun viewLoading(show: Boolean) {
        super.viewLoading(show)
        lifecycleScope.launch {
            binding?.includeLoading?.isVisible = show
        }
    }


    private fun initFlashAnim() {
        lifecycleScope.launch {
            // The 500 ms delay runs on lifecycleScope, so the animation is never started after the
            // activity is destroyed.
            delay(500)
            startAnim()
        }
    }

    private fun initListener() {
        binding?.ivClose?.setOnClickListener(this)
        binding?.clStart?.setOnClickListener(this)
    }

    /**
     * 箭头移动动画
     */
    private fun startAnim() {
        val anim2startX = binding?.ivRightIcon?.translationX ?: 0f
        // The arrow slides from its current offset by the x33 dimension and then back. Each
        // direction takes 350 ms, and the cycle repeats until the animator is cancelled.
        val anim2endX:Float =
            anim2startX + resources.getDimension(com.hilyfux.crop.R.dimen.x33)
        val animator2 =
            ObjectAnimator.ofFloat(binding?.ivRightIcon, "translationX", anim2startX, anim2endX)
        animator2.duration = 350
        animator2.setRepeatMode(ValueAnimator.REVERSE)
        animator2.setRepeatCount(ValueAnimator.INFINITE)
        anim = animator2
        anim?.start()
    }


    private fun showVipRedeem(){
        //展示兑换码弹窗
        lifecycleScope.launch {
            // updateRenewState(true) runs off the main thread. The redeem launcher opens only when
            // it returns true.
            val updateRenewState = withContext(Dispatchers.IO) { viewModel.updateRenewState(true) }
            if (updateRenewState){
                svipRedeemLauncher.launch(-2) {
                    // The screen closes only when the launcher reports true. Otherwise the user
                    // stays on the offer.
                    if (it) {
                        onBackPressed()
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The activity underneath fades in with anim_alpha_in, and 0 gives this screen no exit
        // animation.
        overridePendingTransition(R.anim.anim_alpha_in, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The animator repeats forever, so it is cancelled here and the field cleared to drop the
        // reference to the arrow view.
        anim?.cancel()
        anim = null
    }

    override fun onPause() {
        super.onPause()
        anim?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Pausing does not end the animator, so isRunning is still true after onPause. Before the
        // delayed start, anim is null and both hooks do nothing.
        val hasPause = anim?.isRunning ?: false
        if (hasPause) {
            anim?.resume()
        }
    }

}

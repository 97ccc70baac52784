/*
 * Shows a full-window subscription offer that looks up one product from a configured key, shows
 * its price or free trial, and starts a purchase when the start area is tapped. initVipInfo
 * queries the billing helper off the main thread and stores the product in the view model, and
 * onClick later reads it back from there to call pay. A looping arrow animation starts half a
 * second after creation and follows the activity's pause, resume and destroy. A successful payment
 * closes the screen, while failure or cancellation leaves it open.
 */
package com.sysalor.aichat.mvvm.ui.activity.vip

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.billing.log.GoogleBillingManager
import databinding.ActivityVipPayRedeemBinding
import com.sysalor.aichat.init.pay.PaymentStrategyProvider
import com.sysalor.googlepay.data.Product
import com.enjoy.aichat.chatbot.mindchat.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VipPayRedeemActivity : BaseVipActivity(), View.OnClickListener {
    private var anim: ObjectAnimator? = null
    private var binding: ActivityVipPayRedeemBinding? = null

    private fun initListener() {
        binding?.clStart?.setOnClickListener(this)
        binding?.ivClose?.setOnClickListener(this)
    }

    private fun initVipInfo() {
        lifecycleScope.launch {
            val product: Product = withContext(Dispatchers.IO) {
                // If the provider has no pair for this key, or the query yields null, the
                // coroutine returns early and the views keep their layout defaults.
                PaymentStrategyProvider.getInstance().getProductPair("payment_fail_guide_app_pay_id")?.let {
                    GoogleBillingManager.helper.queryProduct(it.first, it.second)
                }
            } ?: return@launch
            viewModel.setSelectedProduct(product)

            if (product.offer == null) {
                // With no offer, the base price is shown with a plan description built from the
                // base period in days.
                val days = product.cycleUnit.toDays(product.cycleCount)
                binding?.tvFreeTrial?.visibility = View.GONE
                binding?.tvPrice?.text = product.price
                binding?.tvTime?.text = viewModel.getPlanDescription(days)
            } else {
                // Falls back to 0 days when the offer lacks a unit or count. Any offer type other
                // than the two below leaves the price views untouched.
                val days = product.offer?.cycleUnit?.toDays(product.offer?.cycleCount ?: 0) ?: 0
                when (product.offer?.type) {
                    "freeTrial" -> {
                        binding?.tvFreeTrial?.visibility = View.VISIBLE
                        // For a free trial the price view holds the day count, for example "7"
                        // next to the days label.
                        binding?.tvPrice?.text = days.toString()
                        binding?.tvTime?.text = getString(R.string.days)
                    }

                    "offer" -> {
                        binding?.tvFreeTrial?.visibility = View.GONE
                        binding?.tvPrice?.text = product.offer?.price
                        binding?.tvTime?.text = viewModel.getPlanDescription(days)
                    }
                }
            }
            binding?.tvStartDesc?.text = viewModel.getProductTitle(product)
        }
    }

    override fun paySuccess() {
        onBackPressed()
    }

    override fun payFail() {
        // do nothing
    }

    override fun payCancel() {
        // do nothing
    }

    private fun startAnim() {
        val startX = binding?.ivRightIcon?.translationX ?: 0f
        // The icon moves by the x33 dimension. With REVERSE and INFINITE it swings out and back
        // without end, 350 ms per leg.
        val endX = startX + resources.getDimension(R.dimen.x33)
        val animator = ObjectAnimator
            .ofFloat(
                binding?.ivRightIcon,
                "translationX",
                startX,
                endX
            )
        animator.duration = 350 // 单向动画时长
        animator.repeatMode = ValueAnimator.REVERSE // 设置为反向重复模式
        animator.repeatCount = ValueAnimator.INFINITE // 无限次重复
        // Kept so onPause, onResume and onDestroy can pause, resume or cancel the animation.
        anim = animator
        animator.start()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                onBackPressed()
            }

            R.id.cl_start -> {
                viewModel.selectedProduct?.let {
                    pay(it.id, it.type)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The portrait lock is skipped only on API 26, and it is set before super.onCreate.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)

        binding = ActivityVipPayRedeemBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // Stretches the window to fill the screen in both directions.
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // startAnim runs after the delay on lifecycleScope's main dispatcher, so it can
                // touch views.
                delay(500)
            }
            startAnim()
        }

        initVipInfo()

        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        anim?.cancel()
        anim = null
        // Clearing the binding turns any later safe-call view update, such as a late product
        // result, into a no-op.
        binding = null
    }

    override fun viewLoading(show: Boolean) {
        super.viewLoading(show)
        // Posts the change through lifecycleScope so the visibility is set on the main thread.
        lifecycleScope.launch {
            binding?.includeLoading?.visibility = if (show) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    override fun onPause() {
        super.onPause()
        anim?.pause()
    }

    override fun onResume() {
        super.onResume()
        // A paused animator still reports isRunning, so this resumes it. An animator that was
        // never started is left alone.
        anim?.let {
            if (it.isRunning) {
                it.resume()
            }
        }
    }

    override fun pageName() = R.string.anal_payment_recovery

    companion object
}

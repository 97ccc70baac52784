/*
 * Sells one-time purchases. onCreate inflates the layout and throws if any listed child view is
 * missing, then wraps six of those views in a binding. It then wires the click handlers, loads
 * products from the view model in a coroutine, and starts an arrow animation after about half a
 * second. The pay button takes the selected product and hands its id and type to the base class's
 * pay, and paySuccess closes the screen only while the network is up. onPause and onResume pause
 * and resume the animator, and onDestroy cancels it, clears the billing purchase listener and
 * drops the binding.
 */
package com.sysalor.aichat.mvvm.ui.activity.vip.old

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.log.GoogleBillingManager
import databinding.ActivityOneTimePaymentBinding
import com.sysalor.aichat.application.App
import com.sysalor.aichat.mvvm.ui.activity.vip.BaseVipActivity
import com.sysalor.aichat.mvvm.ui.adapter.vip.OneTimeProductAdapter
import com.sysalor.aichat.mvvm.ui.dialog.NoNetWorkDialog
import com.sysalor.aichat.mvvm.viewmodel.vip.OneTimePaymentViewModel
import com.sysalor.common.bean.TypefaceSealed
import com.sysalor.common.bean.loadTypeface
import com.sysalor.common.util.NetworkUtil
import com.sysalor.common.util.StatusBarUtil
import com.enjoy.aichat.chatbot.mindchat.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OneTimePaymentActivity : BaseVipActivity(), View.OnClickListener {

    private val oneTimePaymentViewModel by viewModels<OneTimePaymentViewModel>()

    private var oneTimeProductAdapter: OneTimeProductAdapter? = null

    /**
     * Set from the selected product's title just before pay is called.
     */
    private var oneTimeCount = 0

    private var oneTimePaymentBinding: ActivityOneTimePaymentBinding? = null

    private var anim: ObjectAnimator? = null

    private fun initListener() {
        val typeface = this.loadTypeface(
            TypefaceSealed.AssetsTypeface(
                "payment/A-Love-of-Thunder.ttf"
            )
        )
        oneTimePaymentBinding?.ivText?.typeface = typeface
        oneTimePaymentBinding?.rvProduct?.let {
            oneTimeProductAdapter?.selectFirst(it, 0)
        }
        oneTimePaymentBinding?.clPay?.setOnClickListener(this)
        oneTimePaymentBinding?.ivVipClose?.setOnClickListener(this)
    }

    private fun initProductList() {
        // lifecycleScope runs this block on the main thread, so the suspend call does not block
        // onCreate and the views below can be touched directly.
        lifecycleScope.launch {
            val result = oneTimePaymentViewModel.getOneTimePaymentInfo()

            oneTimeProductAdapter = OneTimeProductAdapter(result.toMutableList())
            val layoutManager = object : LinearLayoutManager(App.instance) {}
            oneTimePaymentBinding?.rvProduct?.layoutManager = layoutManager
            oneTimePaymentBinding?.rvProduct?.adapter = oneTimeProductAdapter

            oneTimePaymentBinding?.rvProduct?.let {
                // An empty product list leaves nothing selected, so a later tap on the pay button
                // finds no selected item and does nothing.
                if ((oneTimeProductAdapter?.data?.size ?: 0) > 0) {
                    oneTimeProductAdapter?.selectFirst(it, 0)
                }
            }

            // The tapped row's position is passed to selectFirst, the same call used for the
            // initial selection.
            oneTimeProductAdapter?.setOnItemClickListener { _, _, position ->
                oneTimePaymentBinding?.rvProduct?.let {
                    oneTimeProductAdapter?.selectFirst(it, position)
                }
            }
        }
    }

    private fun startAnim() {
        val offsetWith = resources.getDimension(com.hilyfux.crop.R.dimen.x33)

        // The animation runs from the current offset. For example, with translationX 0 and a
        // dimension of 20px, the icon moves 0 to 20 and back, taking 350 ms each way.
        val x = oneTimePaymentBinding?.ivRightIcon?.translationX ?: 0f
        anim = ObjectAnimator.ofFloat(
            oneTimePaymentBinding?.ivRightIcon,
            "translationX",
            x,
            (x + offsetWith)
        ).apply {
            duration = 350
            repeatMode = ValueAnimator.REVERSE
            // With infinite repeats, the animator only stops when onDestroy cancels it.
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Passing 0 gives no enter animation for the screen below, while this screen fades out.
        overridePendingTransition(0, R.anim.anim_alpha_out)

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_vip_close -> {
                onBackPressed()
            }
            R.id.cl_pay -> {
                // Only the first item marked select is paid for. If none is marked, no purchase
                // starts.
                oneTimeProductAdapter?.data?.firstOrNull { it.select }?.let {
                    oneTimeCount = it.title
                    pay(it.productId, it.productType)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflating with no parent leaves the root's layout params to be set by setContentView.
        val view = layoutInflater.inflate(R.layout.activity_one_time_payment, null, false)

        // Looks up a required child view and fails on the first one that is missing
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requireChild(id: Int): T {
            val child: View? = ViewBindings.findChildViewById(view, id)
            // The cast is unchecked, so views fetched only to check they exist are never
            // type-checked.
            return child as T?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        val clPay = requireChild<ConstraintLayout>(R.id.cl_pay)
        requireChild<Guideline>(R.id.guide_top)
        val ivRightIcon = requireChild<AppCompatImageView>(R.id.iv_right_icon)
        val ivText = requireChild<AppCompatTextView>(R.id.iv_text)
        requireChild<AppCompatImageView>(R.id.iv_tips_1)
        requireChild<AppCompatImageView>(R.id.iv_tips_2)
        requireChild<AppCompatImageView>(R.id.iv_tips_3)
        requireChild<AppCompatImageView>(R.id.iv_top_bg)
        val ivVipClose = requireChild<AppCompatImageView>(R.id.iv_vip_close)
        val rvProduct = requireChild<RecyclerView>(R.id.rv_product)
        requireChild<AppCompatTextView>(R.id.tv_1)
        requireChild<AppCompatTextView>(R.id.tv_2)
        requireChild<AppCompatTextView>(R.id.tv_3)
        requireChild<AppCompatTextView>(R.id.tv_pay)
        requireChild<AppCompatTextView>(R.id.tv_title)

        // The layout's root must be a ConstraintLayout, or this cast throws.
        val root = view as ConstraintLayout
        oneTimePaymentBinding = ActivityOneTimePaymentBinding(root, clPay, ivRightIcon, ivText, ivVipClose, rvProduct)
        setContentView(root)

        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        initListener()
        initProductList()

        // The delay suspends on the IO dispatcher, and startAnim then runs back on the main thread
        // about 500 ms after onCreate.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                delay(500)
            }
            startAnim()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        anim?.cancel()
        anim = null
        // Clearing the purchase listener keeps billing callbacks from reaching this destroyed
        // activity.
        GoogleBillingManager.billingClient?.purchaseListener = null
        // With the binding null, the safe calls in any coroutine still running skip their view
        // updates.
        oneTimePaymentBinding = null
    }

    override fun onPause() {
        super.onPause()
        anim?.pause()
    }

    override fun onResume() {
        super.onResume()
        // The check skips resume when the animator has not been created yet, which happens before
        // the 500 ms delay ends.
        if (anim?.isRunning == true) {
            anim?.resume()
        }
    }


    override fun pageName(): Int {
        return com.sysalor.common.R.string.anal_one_time_payment
    }

    /**
     * On cancel or failure the screen stays open with no further action.
     */
    override fun payCancel() {
    }

    override fun payFail() {
    }

    override fun paySuccess() {
        // With no network, the dialog is shown and the screen stays open. Otherwise the screen
        // finishes.
        if (!NetworkUtil.isNetWorkAvailable(App.instance)) {
            NoNetWorkDialog().apply {
                show(supportFragmentManager, NoNetWorkDialog.TAG)
            }
        } else {
            finish()
        }
    }

    companion object

}

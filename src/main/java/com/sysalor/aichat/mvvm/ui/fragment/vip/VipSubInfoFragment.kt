/*
 * Shows up to four subscription products as pay rows, loads them off the main thread, and hands a
 * tapped row's product id and type to the inherited pay flow. initView builds the binding from
 * looked-up views, then starts product loading, click wiring and a looping shine animation over
 * the pay button. All three read the nullable binding, which onDestroyView clears along with the
 * animation and the product list. Payment results and the loading state are passed on to the
 * hosting VipActivity.
 */
package com.sysalor.aichat.mvvm.ui.fragment.vip

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import databinding.FragmentVipSubInfoBinding
import com.sysalor.aichat.application.App
import com.sysalor.aichat.mvvm.model.bean.vip.VipSubItemBean
import com.sysalor.aichat.mvvm.ui.activity.vip.VipActivity
import com.sysalor.common.util.ClickUtil
import com.enjoy.aichat.chatbot.mindchat.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.sysalor.common.R as CommonR
import com.hilyfux.crop.R as CropR

class VipSubInfoFragment : BaseVipFragment(), View.OnClickListener {
    /**
     * Created by startFlashAnim, paused and resumed with the fragment, and cancelled and nulled in
     * onDestroyView.
     */
    private var flashAnim: AnimatorSet? = null

    /**
     * Null until initView finds every view and again after onDestroyView, so each access uses safe
     * calls and late coroutine work writes nothing.
     */
    private var binding: FragmentVipSubInfoBinding? = null

    /**
     * Index order matches the pay rows (cl_pay_1 is index 0). It stays null until loading
     * finishes, so an early tap does nothing.
     */
    private var productList: MutableList<VipSubItemBean>? = null

    override fun pageName(): Int = CommonR.string.anal_buy

    companion object {}

    override fun initView(rootView: View) {
        // Looks up every required view; the first missing one is reported by its resource name.
        var id = R.id.cl_pay
        // The do-while(false) is a breakable block: a null lookup breaks out with id still holding
        // the failing id, while full success returns from inside.
        do {
            // Some lookups, like this one, only check that the view exists; their results are not
            // passed to the binding.
            ViewBindings.findChildViewById<ConstraintLayout>(rootView, id) ?: break
            id = R.id.cl_pay_1
            val clPay1 = ViewBindings.findChildViewById<ConstraintLayout>(rootView, id) ?: break
            id = R.id.cl_pay_2
            val clPay2 = ViewBindings.findChildViewById<ConstraintLayout>(rootView, id) ?: break
            id = R.id.cl_pay_3
            val clPay3 = ViewBindings.findChildViewById<ConstraintLayout>(rootView, id) ?: break
            id = R.id.cl_pay_4
            val clPay4 = ViewBindings.findChildViewById<ConstraintLayout>(rootView, id) ?: break
            id = R.id.guide_left
            ViewBindings.findChildViewById<Guideline>(rootView, id) ?: break
            id = R.id.guide_right
            ViewBindings.findChildViewById<Guideline>(rootView, id) ?: break
            id = R.id.guide_top
            ViewBindings.findChildViewById<Guideline>(rootView, id) ?: break
            id = R.id.include_loading
            val includeLoading = ViewBindings.findChildViewById<View>(rootView, id) ?: break
            id = R.id.iv_logo
            ViewBindings.findChildViewById<AppCompatImageView>(rootView, id) ?: break
            id = R.id.iv_pay_btn_flash
            val ivPayBtnFlash = ViewBindings.findChildViewById<AppCompatImageView>(rootView, id) ?: break
            id = R.id.iv_tips_1
            ViewBindings.findChildViewById<AppCompatImageView>(rootView, id) ?: break
            id = R.id.iv_tips_2
            ViewBindings.findChildViewById<AppCompatImageView>(rootView, id) ?: break
            id = R.id.iv_tips_3
            ViewBindings.findChildViewById<AppCompatImageView>(rootView, id) ?: break
            id = R.id.tv_1
            ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: break
            id = R.id.tv_2
            ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: break
            id = R.id.tv_3
            ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: break
            id = R.id.tv_desc
            val tvDesc = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: break
            id = R.id.tv_pay_1
            val tvPay1 = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: break
            id = R.id.tv_pay_2
            val tvPay2 = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: break
            id = R.id.tv_pay_2_1
            val tvPay21 = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: break
            id = R.id.tv_pay_3
            val tvPay3 = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: break
            id = R.id.tv_pay_4
            val tvPay4 = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: break
            id = R.id.tv_price_1
            val tvPrice1 = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: break
            id = R.id.tv_price_2
            val tvPrice2 = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: break
            id = R.id.tv_price_2_1
            val tvPrice21 = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: break
            id = R.id.tv_price_3
            val tvPrice3 = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: break
            id = R.id.tv_price_4
            val tvPrice4 = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: break
            id = CommonR.id.tv_tips
            val tvTips = ViewBindings.findChildViewById<AppCompatTextView>(rootView, id) ?: break
            // The cast requires the layout root to be a ConstraintLayout, and the argument order
            // must match the binding constructor.
            binding = FragmentVipSubInfoBinding(
                rootView as ConstraintLayout,
                clPay1, clPay2, clPay3, clPay4, includeLoading,
                ivPayBtnFlash, tvDesc, tvPay1, tvPay2, tvPay21,
                tvPay3, tvPay4, tvPrice1, tvPrice2, tvPrice21,
                tvPrice3, tvPrice4, tvTips
            )

            // These run only after binding is assigned, because each of them reads it.
            initProduct()
            initListener()
            initFlashAnim()
            return
        } while (false)
        // id is the last one tried; if iv_logo is missing, the message names iv_logo.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {
    }

    private fun initFlashAnim() {
        // startFlashAnim reads the view's width, which is 0 before layout; the 500 ms delay lets
        // layout run first.
        lifecycleScope.launch {
            delay(500)
            startFlashAnim()
        }
    }

    private fun initListener() {
        binding?.clPay1?.setOnClickListener(this)
        binding?.clPay2?.setOnClickListener(this)
        binding?.clPay3?.setOnClickListener(this)
        binding?.clPay4?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Taps that the helper reports as too quick are dropped before any payment starts.
        if (ClickUtil.isFastDoubleClick(v?.id)) {
            return
        }
        // Only the four row containers get this listener, so other ids fall into the empty branch.
        when (v?.id) {
            R.id.cl_pay_1 -> startPay(0)
            R.id.cl_pay_2 -> startPay(1)
            R.id.cl_pay_3 -> startPay(2)
            R.id.cl_pay_4 -> startPay(3)
            else -> {
            }
        }
    }

    private fun startPay(position: Int) {
        val productList = productList
        // Guards against short lists: with two products, a tap mapped to index 2 does nothing.
        if (productList != null && productList.size > position) {
            pay(productList[position].product.id, productList[position].product.type)
        }
    }

    private fun initProduct() {
        lifecycleScope.launch {
            // The fetch runs on the IO dispatcher; the copied list is assigned back on the main
            // thread, where the rest of the block runs.
            productList = withContext(Dispatchers.IO) {
                viewModel.getMainSubscriptionVipProductLists().toMutableList()
            }

            // Returns if the view was destroyed meanwhile and cleared the list.
            val list = productList ?: return@launch

            // The first product fills row 1. A non-empty price string from the view model also
            // shows tvDesc, and tvTips is hidden when the title equals CommonR.string.p546.
            if (list.size >= 1) {
                binding?.tvPay1?.text = list[0].title
                binding?.tvPrice1?.text = list[0].product.price

                val productPrice = viewModel.getProductPrice(list[0].product)
                if (productPrice.isNotEmpty()) {
                    binding?.tvDesc?.text = productPrice
                    binding?.tvDesc?.visibility = View.VISIBLE
                }

                if (list[0].title == App.getApp().getString(CommonR.string.p546)) {
                    binding?.tvTips?.visibility = View.GONE
                }
            }

            // With exactly two products, the second one uses tvPay2 and tvPrice2.
            if (list.size >= 2) {
                binding?.clPay2?.visibility = View.VISIBLE
                binding?.tvPay2?.visibility = View.VISIBLE
                binding?.tvPrice2?.visibility = View.VISIBLE

                binding?.tvPay2?.text = list[1].title
                binding?.tvPrice2?.text = list[1].product.price
            }

            // With three or more products, the tvPay2 and tvPrice2 pair is hidden again and the
            // second product moves to the _2_1 views. For example, a list of size 4 runs all four
            // blocks and ends showing tvPay1, tvPay21, tvPay3 and tvPay4.
            if (list.size >= 3) {
                binding?.clPay3?.visibility = View.VISIBLE
                binding?.tvPay2?.visibility = View.GONE
                binding?.tvPrice2?.visibility = View.GONE
                binding?.tvPay21?.visibility = View.VISIBLE
                binding?.tvPrice21?.visibility = View.VISIBLE
                binding?.tvPay3?.visibility = View.VISIBLE
                binding?.tvPrice3?.visibility = View.VISIBLE

                binding?.tvPay21?.text = list[1].title
                binding?.tvPrice21?.text = list[1].product.price

                binding?.tvPay3?.text = list[2].title
                binding?.tvPrice3?.text = list[2].product.price
            }

            if (list.size >= 4) {
                binding?.clPay4?.visibility = View.VISIBLE
                binding?.tvPay4?.visibility = View.VISIBLE
                binding?.tvPrice4?.visibility = View.VISIBLE

                binding?.tvPay4?.text = list[3].title
                binding?.tvPrice4?.text = list[3].product.price
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing keeps the current position so that onResume can continue from it.
        flashAnim?.pause()
    }

    override fun onResume() {
        super.onResume()
        flashAnim?.apply {
            // The safe call skips an animation that has not been created yet, such as during the
            // 500 ms delay.
            if (isRunning) {
                resume()
            }
        }
    }

    private fun startFlashAnim() {
        binding?.ivPayBtnFlash?.apply {
            val startX: Float = translationX
            // With the dimension at 900 px and a width of 121, width / 2 is the integer 60, so
            // endX is 840.
            val endX: Float = this@VipSubInfoFragment.resources.getDimension(CropR.dimen.x972) - width / 2
            flashAnim = AnimatorSet()
            val translationXAnimator = ObjectAnimator.ofFloat(
                this, "translationX",
                startX, endX
            )
            // Both animators share 1500 ms and an infinite restart, so they stay in step. The five
            // alpha values make four 375 ms segments: fade in, hold, hold, fade out.
            translationXAnimator.duration = 1500
            translationXAnimator.interpolator = FastOutSlowInInterpolator()
            translationXAnimator.repeatMode = ValueAnimator.RESTART
            translationXAnimator.repeatCount = ValueAnimator.INFINITE

            val alphaAnimator = ObjectAnimator.ofFloat(this, "alpha",
                0f, 1f, 1f, 1f, 0f)
            alphaAnimator.duration = 1500
            alphaAnimator.repeatMode = ValueAnimator.RESTART
            alphaAnimator.repeatCount = ValueAnimator.INFINITE

            // play().with() starts both animators together under one set, so one pause, resume or
            // cancel controls both.
            flashAnim?.play(translationXAnimator)?.with(alphaAnimator)
            flashAnim?.start()
        }
    }

    override fun onDestroyView() {
        flashAnim?.run {
            // The animation is cancelled and its listeners removed before the reference is
            // dropped, so it stops driving a detached view.
            cancel()
            removeAllListeners()
            flashAnim = null
        }
        // Clearing binding turns any pending product or loading update into a no-op.
        binding = null

        // The list is emptied before it is dropped; a tap arriving later then fails the null check
        // in startPay.
        productList?.clear()
        productList = null

        super.onDestroyView()
    }

    /**
     * The safe cast means nothing happens if the host is not a VipActivity; the cancel and fail
     * callbacks below follow the same rule.
     */
    override fun paySuccess() {
        (activity as? VipActivity)?.paySuccess()
    }

    override fun payCancel() {
        (activity as? VipActivity)?.payCancel()
    }

    override fun payFail() {
        (activity as? VipActivity)?.payFail()
    }

    override fun layoutRes(): Int = R.layout.fragment_vip_sub_info

    override fun viewLoading(show: Boolean) {
        // The update runs through lifecycleScope on the main dispatcher, so the activity's
        // isShowLoading flag and the included loading view are changed together.
        lifecycleScope.launch {
            (activity as VipActivity).isShowLoading = show
            binding?.includeLoading?.visibility = if (show) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }
}

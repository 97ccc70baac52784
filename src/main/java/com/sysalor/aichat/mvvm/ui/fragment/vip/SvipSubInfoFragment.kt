/*
 * Shows a subscription purchase screen with two alternative panels: a default panel for users
 * without access and a members panel for users who already have access, picked by
 * App.getApp().hasAccess(). initView builds the bindings by hand from view lookups, then wires
 * clicks and a shine animation on the pay button. initData loads the matching product list from
 * the view model on the IO dispatcher and writes titles, prices and offer texts into up to four
 * plan slots. The loaded list stays in productList, so a tap on slot i buys item i, and purchase
 * results are passed on to the host VipActivity.
 */
package com.sysalor.aichat.mvvm.ui.fragment.vip

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.sysalor.aichat.application.App
import com.sysalor.aichat.mvvm.model.bean.vip.VipSubItemBean
import com.sysalor.aichat.mvvm.ui.activity.vip.VipActivity
import com.sysalor.common.util.ClickUtil
import com.sysalor.common.view.roboto.RobotoBlackTextView
import com.sysalor.googlepay.data.Product
import com.enjoy.aichat.chatbot.mindchat.R
import app.ui.layout.ClSubBinding
import app.ui.layout.ClVipSubBinding
import app.ui.layout.HeaderBodyBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * SVIP entrance, if a user is already an SVIP,
 * it shows vip content,
 * otherwise, it shows an entrance for SVIP.
 */
class SvipSubInfoFragment : BaseVipFragment(), View.OnClickListener {
    /**
     * Holds the hand-built view bindings. It is null before initView and after onDestroyView,
     * which is why each access below goes through ?.
     */
    private var binding: HeaderBodyBinding?

    override var isVipPage: Boolean = false
    /**
     * The running shine animation, kept so the lifecycle callbacks can pause, resume and cancel
     * it. It stays null until startFlashAnim finds a button.
     */
    private var payBtnFlashAnim: AnimatorSet?

    // products shown on the page
    var productList: List<VipSubItemBean>? = null

    /**
     * Both fields are declared without initializers, so they are given null here.
     */
    init {
        binding = null
        payBtnFlashAnim = null
    }

    companion object {}

    override fun layoutRes(): Int {
        return R.layout.fragment_svip_sub_info
    }

    /**
     * Every requireChild call throws if its view is absent, so lookups whose results are dropped
     * still check that the layout has those views.
     */
    override fun initView(rootView: View) {
        // Looks up a required child view and fails when it is missing.
        fun <T : View> View.requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // cl_sub and cl_vip_sub contain children with the same IDs (cl_pay, tv_pay_1 and others).
        // Each lookup is scoped to its own container, because a search from rootView could return
        // the other container's child.
        val cl_sub = rootView.requireChild<ConstraintLayout>(R.id.cl_sub)
        cl_sub.requireChild<ConstraintLayout>(R.id.cl_pay)

        // The view type for each requireChild is inferred from the matching ClSubBinding
        // parameter. Reordering the arguments can put a view in the wrong field or fail with a
        // cast error.
        var header = ClSubBinding(cl_sub, cl_sub, cl_sub.requireChild(R.id.cl_pay_1), cl_sub.requireChild(R.id.cl_pay_2), cl_sub.requireChild(R.id.cl_pay_3), cl_sub.requireChild(R.id.cl_pay_4), cl_sub.requireChild(R.id.iv_pay_btn_flash), cl_sub.requireChild(R.id.tv_desc), cl_sub.requireChild(R.id.tv_original_price1), cl_sub.requireChild(R.id.tv_original_price_2), cl_sub.requireChild(R.id.tv_original_price_2_1), cl_sub.requireChild(R.id.tv_original_price_3), cl_sub.requireChild(R.id.tv_original_price_4), cl_sub.requireChild(R.id.tv_pay_1), cl_sub.requireChild(R.id.tv_pay_2), cl_sub.requireChild(R.id.tv_pay_2_1), cl_sub.requireChild(R.id.tv_pay_3), cl_sub.requireChild(R.id.tv_pay_4), cl_sub.requireChild(R.id.tv_price_1), cl_sub.requireChild(R.id.tv_price_2), cl_sub.requireChild(R.id.tv_price_2_1), cl_sub.requireChild(R.id.tv_price_3), cl_sub.requireChild(R.id.tv_price_4), cl_sub.requireChild(R.id.tv_sale),)
        val cl_vip_sub = rootView.requireChild<ConstraintLayout>(R.id.cl_vip_sub)
        cl_vip_sub.requireChild<ConstraintLayout>(R.id.cl_pay)

        // Same pattern for the members panel. tv_pay_type_1 is only checked for presence inside
        // also; the value passed on is tv_pay_type.
        var body = ClVipSubBinding(cl_vip_sub, cl_vip_sub, cl_vip_sub.requireChild(R.id.cl_pay_1), cl_vip_sub.requireChild(R.id.cl_pay_2), cl_vip_sub.requireChild(R.id.cl_pay_3), cl_vip_sub.requireChild(R.id.cl_pay_4), cl_vip_sub.requireChild(R.id.cl_svip_free_trial), cl_vip_sub.requireChild(R.id.cl_svip_offer), cl_vip_sub.requireChild(R.id.iv_pay_btn_flash), cl_vip_sub.requireChild(R.id.tv_des_2), cl_vip_sub.requireChild(R.id.tv_des_3), cl_vip_sub.requireChild(R.id.tv_des_4), cl_vip_sub.requireChild(R.id.tv_desc), cl_vip_sub.requireChild(R.id.tv_desc_1), cl_vip_sub.requireChild(R.id.tv_pay_1), cl_vip_sub.requireChild(R.id.tv_pay_2), cl_vip_sub.requireChild(R.id.tv_pay_3), cl_vip_sub.requireChild(R.id.tv_pay_4), cl_vip_sub.requireChild<RobotoBlackTextView>(R.id.tv_pay_type).also { cl_vip_sub.requireChild<RobotoBlackTextView>(R.id.tv_pay_type_1) }, cl_vip_sub.requireChild(R.id.tv_price_1), cl_vip_sub.requireChild(R.id.tv_price_1_1), cl_vip_sub.requireChild(R.id.tv_price_2), cl_vip_sub.requireChild(R.id.tv_price_3), cl_vip_sub.requireChild(R.id.tv_price_4), cl_vip_sub.requireChild(R.id.tv_sale),)

        rootView.requireChild<ConstraintLayout>(R.id.constraintLayout)
        var include_loading = rootView.requireChild<View>(R.id.include_loading)
        rootView.requireChild<AppCompatImageView>(R.id.iv_svip_bg)
        rootView.requireChild<AppCompatImageView>(R.id.iv_svip_logo)
        rootView.requireChild<AppCompatImageView>(R.id.iv_tips_1)
        rootView.requireChild<AppCompatImageView>(R.id.iv_tips_2)
        rootView.requireChild<AppCompatImageView>(R.id.iv_tips_3)
        rootView.requireChild<AppCompatImageView>(R.id.iv_tips_4)
        var iv_tips_5 = rootView.requireChild<AppCompatImageView>(R.id.iv_tips_5)
        rootView.requireChild<AppCompatTextView>(R.id.tv_1)
        rootView.requireChild<AppCompatTextView>(R.id.tv_2)
        rootView.requireChild<AppCompatTextView>(R.id.tv_3)
        rootView.requireChild<AppCompatTextView>(R.id.tv_4)
        var tv_5 = rootView.requireChild<AppCompatTextView>(R.id.tv_5)
        var tv_tips = rootView.requireChild<AppCompatTextView>(com.sysalor.common.R.id.tv_tips)
        // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
        var fl_fragment = rootView as androidx.constraintlayout.widget.ConstraintLayout

        // Assigned before initListener and initFlashAnim run, since both read binding.
        binding = HeaderBodyBinding(fl_fragment, header, body, include_loading, iv_tips_5, tv_5, tv_tips,)


        initListener()
        initFlashAnim()
    }

    /**
     * Initialize data
     * If a user is already an SVIP,
     * it will show the content for VIP members,
     * otherwise, it will show the content for non-subscriber.
     */
    override fun initData() {
        // Exactly one of the two panels ends up visible: the default panel when hasAccess() is
        // false, the members panel when it is true.
        binding?.let {
            // non-subscriber
            it.header.normalContainer.visibility =
                if (!App.getApp().hasAccess()) View.VISIBLE else View.GONE
            // VIP subscriber
            it.body.vipContainer.visibility =
                if (App.getApp().hasAccess()) View.VISIBLE else View.GONE
        }

        // The same check picks which product list is fetched, and so which panel the indexes in
        // productList refer to.
        if (App.getApp().hasAccess()) {
            binding?.let {
                it.titleText.visibility = View.VISIBLE
                it.iconImage.visibility = View.VISIBLE
            }
            getSvipIsVipProductLists()
        } else {
            binding?.let {
                //not vip
                it.titleText.visibility = View.GONE
                it.iconImage.visibility = View.GONE
            }
            getSvipDefaultProductLists()
        }
    }

    override fun pageName(): Int {
        return com.sysalor.common.R.string.anal_buy
    }

    /**
     * Purchase outcome callbacks reach the host only when it is a VipActivity; with another host
     * the as? cast yields null and nothing happens.
     */
    override fun payCancel() {
        (activity as? VipActivity)?.payCancel()
    }

    override fun payFail() {
        (activity as? VipActivity)?.payFail()
    }

    // Purchase successful.
    override fun paySuccess() {
        (activity as? VipActivity)?.paySuccess()
    }

    /**
     * Runs through lifecycleScope, so the flag and visibility are set on the main dispatcher.
     * Unlike the payment callbacks, the plain as cast throws if the host is not a VipActivity.
     */
    override fun viewLoading(show: Boolean) {
        lifecycleScope.launch {
            (activity as VipActivity).isShowLoading = show
            // Shows the binding's divider view while loading. It has no effect once the binding is
            // cleared.
            binding?.divider?.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Loads the products for a user who already has access and fills the VIP panel.
     */
    @SuppressLint("SetTextI18n")
    private fun getSvipIsVipProductLists() {
        // The product query runs on IO and the result is applied back on the main dispatcher. The
        // scope follows the fragment rather than its view, so a result that arrives after
        // onDestroyView finds binding null and only sets productList.
        lifecycleScope.launch {
            productList = withContext(Dispatchers.IO) {
                viewModel.getSvipIsVipProductLists()
            }

            // Each size check fills one more slot, so a list of N items fills slots 0 to N-1. A
            // list of 2 leaves plan2 and plan3 at their layout visibility, and items past the
            // fourth are ignored. Slot i matches startPay(i).
            productList?.run {
                val body = binding?.body
                if (this.size >= 1) {
                    // The subtitle is hidden when the first title equals the p546 string resource;
                    // otherwise its visibility is left unchanged.
                    if (this[0].title == App.getApp().getString(com.sysalor.common.R.string.p546)) {
                        binding?.subtitleText?.visibility = View.GONE
                    }
                    // The first plan has its own layout for free trials and discounted offers.
                    setFirstProduct(this[0].product, body)
                }
                if (this.size >= 2) {
                    body?.plan1?.visibility = View.VISIBLE
                    setVipProduct(
                        this[1].product,
                        body?.badge1,
                        body?.price1,
                        body?.desc1
                    )
                }

                if (this.size >= 3) {
                    body?.plan2?.visibility = View.VISIBLE
                    setVipProduct(
                        this[2].product,
                        body?.badge2,
                        body?.price2,
                        body?.desc2
                    )
                }

                if (this.size >= 4) {
                    body?.plan3?.visibility = View.VISIBLE
                    setVipProduct(
                        this[3].product,
                        body?.badge3,
                        body?.price3,
                        body?.desc3
                    )
                }
            }
        }
    }

    /**
     * Loads the products for a user without access and fills the default panel.
     */
    private fun getSvipDefaultProductLists() {
        // Same loading pattern as getSvipIsVipProductLists, but it fills the default panel.
        lifecycleScope.launch {
            productList = withContext(Dispatchers.IO) {
                viewModel.getSvipDefaultProductLists()
            }
            productList?.let {
                val header = binding?.header
                if (it.size >= 1) {
                    // plan0
                    header?.run {
                        title0.text = it[0].title
                        price0.text = it[0].product.price
                        // The getProductPrice text is shown in period0 only when it is non-empty.
                        // When it is empty, period0 keeps its previous visibility.
                        val period = viewModel.getProductPrice(it[0].product)
                        if (period.isNotEmpty()) {
                            period0.text = period
                            period0.visibility = View.VISIBLE
                        }
                        originalPrice0.text = it[0].originPrice
                        // Strike-through is applied even when the original price is empty, since
                        // the flag only changes how text is drawn.
                        setTextViewStrikeThru(originalPrice0)
                        if (it[0].title == App.getApp().getString(com.sysalor.common.R.string.p546)) {
                            binding?.subtitleText?.visibility = View.GONE
                        }
                        if (it[0].originPrice.isNotEmpty()) {
                            originalPrice0.visibility = View.VISIBLE
                        } else {
                            originalPrice0.visibility = View.GONE
                        }
                        if (it[0].originPrice.isNotEmpty()) {
                            // Percentage off from micros. For price 4,990,000 and original
                            // 9,990,000: 1 - 0.4995 = 0.5005, times 100 is 50.05, and toInt
                            // truncates it to 50, giving "50%OFF". When the original price text is
                            // empty this is skipped and discount0 keeps its previous text.
                            val offPercent =
                                (
                                    (1 - it[0].product.priceAmountMicros.toFloat() /
                                        it[0].originPriceAmountMicros) * 100
                                    ).toInt()
                            discount0.text = "$offPercent%OFF"
                        }
                    }
                }

                // two plans: narrow layout for the second plan
                if (it.size >= 2) {
                    // With exactly two plans, the second plan uses the narrow title1/price1 views.
                    // The block below swaps them for the wide views once a third plan exists, so
                    // these two blocks must run in this order.
                    header?.plan1?.visibility = View.VISIBLE
                    // plan1
                    header?.title1?.visibility = View.VISIBLE
                    header?.price1?.visibility = View.VISIBLE
                    header?.title1?.text = it[1].title
                    header?.price1?.text = it[1].product.price
                    header?.originalPrice1?.text = it[1].originPrice
                    if (it[1].originPrice.isNotEmpty()) {
                        header?.originalPrice1?.visibility = View.VISIBLE
                    } else {
                        header?.originalPrice1?.visibility = View.GONE
                    }
                    setTextViewStrikeThru(header?.originalPrice1)
                }

                // three or more plans: wide layout
                if (it.size >= 3) {
                    // Hides the narrow views set above and moves plan 1 into the wide views.
                    // originalPrice1 is hidden too, so the text set for it above is not shown.
                    header?.plan2?.visibility = View.VISIBLE
                    // plan1
                    header?.title1?.visibility = View.GONE
                    header?.price1?.visibility = View.GONE
                    header?.wideTitle1?.visibility = View.VISIBLE
                    header?.widePrice1?.visibility = View.VISIBLE
                    header?.originalPrice1?.visibility = View.GONE
                    // plan2
                    header?.wideTitle2?.visibility = View.VISIBLE
                    header?.widePrice2?.visibility = View.VISIBLE
                    header?.wideTitle1?.text = it[1].title
                    header?.widePrice1?.text = it[1].product.price
                    header?.wideOriginalPrice1?.text = it[1].originPrice
                    if (it[1].originPrice.isNotEmpty()) {
                        header?.wideOriginalPrice1?.visibility = View.VISIBLE
                    } else {
                        header?.wideOriginalPrice1?.visibility = View.GONE
                    }
                    header?.wideTitle2?.text = it[2].title
                    header?.widePrice2?.text = it[2].product.price
                    header?.wideOriginalPrice2?.text = it[2].originPrice
                    if (it[2].originPrice.isNotEmpty()) {
                        header?.wideOriginalPrice2?.visibility = View.VISIBLE
                    } else {
                        header?.wideOriginalPrice2?.visibility = View.GONE
                    }
                    setTextViewStrikeThru(header?.wideOriginalPrice2)
                    setTextViewStrikeThru(header?.wideOriginalPrice1)
                }

                // The fourth plan only ever uses wide views, since it exists only when the wide
                // layout is already active.
                if (it.size >= 4) {
                    header?.plan3?.visibility = View.VISIBLE
                    // plan3
                    header?.wideTitle3?.visibility = View.VISIBLE
                    header?.widePrice3?.visibility = View.VISIBLE
                    header?.wideTitle3?.text = it[3].title
                    header?.widePrice3?.text = it[3].product.price
                    header?.wideOriginalPrice3?.text = it[3].originPrice
                    if (it[3].originPrice.isNotEmpty()) {
                        header?.wideOriginalPrice3?.visibility = View.VISIBLE
                    } else {
                        header?.wideOriginalPrice3?.visibility = View.GONE
                    }
                    setTextViewStrikeThru(header?.wideOriginalPrice3)
                }
            }
        }
    }

    private fun setFirstProduct(
        product: Product,
        bodyContainer: ClVipSubBinding?
    ) {
        // Base billing period in days; cycleCount is converted with toInt before toDays.
        var periodDay = product.cycleUnit.toDays(
            product.cycleCount.toInt()
        )
        val per_month_desc = viewModel.getPlanDescription(periodDay)
        // Suffix appended to the price text: a non-empty description d becomes "/d", and an empty
        // one gives no suffix. It is computed from the base plan period, so the later reassignment
        // of periodDay in the offer branch does not change it.
        val price_per_month_desc =
            per_month_desc.isNotEmpty().let { if (it) "/" + per_month_desc else "" }
        // With no offer, the free-trial layout is reused with a trial length of "0" and the base
        // price text.
        if (product.offer == null) {
            // base plan only
            bodyContainer?.freeTrialGroup?.visibility = View.VISIBLE
            bodyContainer?.trialDaysText?.text = "0"
            bodyContainer?.firstPriceTrial?.text =
                getString(
                    com.sysalor.common.R.string.z189,
                    product.price,
                    price_per_month_desc
                )
        }
        // with either free trial or discount offer
        else {
            product.offer?.let {
                // Only the type strings freeTrial and offer are handled. Any other type leaves
                // both groups and the badge as they were.
                when (it.type) {
                    // free trial
                    "freeTrial" -> {
                        bodyContainer?.freeTrialGroup?.visibility = View.VISIBLE
                        bodyContainer?.offerGroup?.visibility = View.GONE
                        bodyContainer?.trialBadge?.visibility = View.VISIBLE
                        // This periodDay shadows the outer one and is only used for the trial
                        // length. It comes from the offer's own cycle, with a missing cycleCount
                        // treated as 0.
                        var periodDay = product.offer?.cycleUnit?.toDays(
                            product.offer?.cycleCount ?: 0
                        )
                        bodyContainer?.trialDaysText?.text = periodDay.toString()
                        bodyContainer?.firstPriceTrial?.text =
                            getString(
                                com.sysalor.common.R.string.z189,
                                product.price,
                                price_per_month_desc
                            )
                    }
                    // discounted offer
                    "offer" -> {
                        bodyContainer?.freeTrialGroup?.visibility = View.GONE
                        bodyContainer?.offerGroup?.visibility = View.VISIBLE
                        bodyContainer?.trialBadge?.visibility = View.GONE
                        // Reassigns the outer periodDay to the offer period, falling back to 0
                        // when the offer's unit is null. It only feeds offerDaysText.
                        periodDay = product.offer?.cycleUnit?.toDays(
                            product.offer?.cycleCount ?: 0
                        ) ?: 0
                        // z188 is formatted with an empty argument here, while setVipProduct
                        // passes the period description into the same resource.
                        bodyContainer?.offerDaysLabel?.text =
                            getString(com.sysalor.common.R.string.z188, "")
                        bodyContainer?.offerDaysText?.text =
                            viewModel.getPlanDescription(periodDay)

                        bodyContainer?.offerPriceText?.text = product.offer?.price

                        bodyContainer?.firstPriceOffer?.text =
                            getString(
                                com.sysalor.common.R.string.z189,
                                product.price,
                                price_per_month_desc
                            )
                    }
                }
            }
        }
    }

    private fun setTextViewStrikeThru(view: AppCompatTextView?) {
        view?.let {
            it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    /**
     * Fills one of the smaller members-panel slots (plan1 to plan3) with badge, price and
     * description texts, following the same offer-type rules as setFirstProduct.
     */
    @SuppressLint("SetTextI18n")
    private fun setVipProduct(
        product: Product,
        badge: AppCompatTextView?,
        price: AppCompatTextView?,
        desc: AppCompatTextView?
    ) {
        var periodDay = product.cycleUnit.toDays(product.cycleCount.toInt())
        val per_month_desc = viewModel.getPlanDescription(periodDay)
        val price_per_month_desc =
            per_month_desc.isNotEmpty().let { if (it) "/" + per_month_desc else "" }
        // No offer: the price view shows the base price and the return skips the offer handling.
        // The badge text is left untouched.
        if (product.offer == null) {
            price?.text = product.price
            desc?.text = App.getApp().getString(
                com.sysalor.common.R.string.z189,
                product.price,
                price_per_month_desc
            )
            return
        }
        // with either free trial or discount offer
        else {
            product.offer?.let {
                when (it.type) {
                    // free trial
                    "freeTrial" -> {
                        badge?.text = getString(com.sysalor.common.R.string.p719)
                        // For a free trial, the price view shows the trial length. For example, if
                        // toDays yields 7, the text is "7 " followed by the days string resource.
                        val offerDays = product.offer?.cycleUnit?.toDays(
                            product.offer?.cycleCount ?: 0
                        )
                        price?.text =
                            "$offerDays ${App.getApp().getString(com.sysalor.common.R.string.days)}"
                        desc?.text = App.getApp().getString(
                            com.sysalor.common.R.string.z189,
                            product.price,
                            price_per_month_desc
                        )
                    }
                    // discounted offer
                    "offer" -> {
                        // Reassigns periodDay to the offer period (0 if the unit is null) for the
                        // badge text. price_per_month_desc was already computed from the base
                        // period.
                        periodDay = product.offer?.cycleUnit?.toDays(
                            product.offer?.cycleCount ?: 0
                        ) ?: 0
                        badge?.text =
                            getString(com.sysalor.common.R.string.z188, viewModel.getPlanDescription(periodDay))
                        price?.text = product.offer?.price

                        desc?.text =
                            getString(
                                com.sysalor.common.R.string.z189,
                                product.price,
                                price_per_month_desc
                            )
                    }
                }
            }
        }
    }

    /**
     * Rapid repeated taps on the same view ID are dropped by ClickUtil. Both panels use the same
     * IDs, so a tap maps to the same index whichever panel is shown, and that index refers to the
     * list loaded for the visible panel.
     */
    override fun onClick(v: View?) {
        if (ClickUtil.isFastDoubleClick(v?.id)) return
        when (v?.id) {
            R.id.cl_pay_1 -> {
                startPay(0)
            }
            R.id.cl_pay_2 -> {
                startPay(1)
            }
            R.id.cl_pay_3 -> {
                startPay(2)
            }
            R.id.cl_pay_4 -> {
                startPay(3)
            }
        }
    }

    /**
     * Starts the purchase of the plan at the given index.
     */
    private fun startPay(planIndex: Int) {
        // Does nothing while productList is still null (before loading finishes) or when the list
        // has fewer items than the tapped slot index.
        productList?.takeIf { it.size > planIndex }?.let {
            pay(it[planIndex].product.id, it[planIndex].product.type)
        }
    }

    /**
     * All eight slots across both panels share this fragment as listener, and onClick tells them
     * apart only by view ID.
     */
    private fun initListener() {
        var header = binding?.header
        var body = binding?.body
        header?.run {
            plan0.setOnClickListener(this@SvipSubInfoFragment)
            plan1.setOnClickListener(this@SvipSubInfoFragment)
            plan2.setOnClickListener(this@SvipSubInfoFragment)
            plan3.setOnClickListener(this@SvipSubInfoFragment)
        }
        body?.run {
            plan0.setOnClickListener(this@SvipSubInfoFragment)
            plan1.setOnClickListener(this@SvipSubInfoFragment)
            plan2.setOnClickListener(this@SvipSubInfoFragment)
            plan3.setOnClickListener(this@SvipSubInfoFragment)
        }
    }

    private fun initFlashAnim() {
        // button.width is 0 until the view is laid out, so the width is read after a 500 ms delay.
        // If the view is destroyed by then, binding is null and no animation starts.
        lifecycleScope.launch {
            delay(500)
            startFlashAnim()
        }
    }

    private fun startFlashAnim() {
        // Animates the shine on whichever panel initData made visible, using the same hasAccess()
        // check.
        val button = if (App.getApp().hasAccess()) {
            binding?.body?.payBtnFlash
        } else {
            binding?.header?.payBtnFlash
        }
        button?.let {
            val start = button.translationX
            // The end position is the x972 dimension minus half the button width. width is an Int,
            // so the halving truncates: 61 px gives 30 before subtraction from the float.
            val end = (
                resources.getDimension(
                    com.hilyfux.crop.R.dimen.x972
                ) - button.width / 2
                )
            // Slides the shine from its current offset to the end position, restarting from the
            // start every 1500 ms without end.
            val flashAnim1 = ObjectAnimator.ofFloat(
                button,
                "translationX",
                start,
                end
            ).apply {
                duration = 1500
                interpolator = FastOutSlowInInterpolator()
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
            }

            // The alpha keyframes are evenly spaced over 1500 ms. Before interpolation, it fades
            // in over the first quarter (about 375 ms), stays opaque through the middle half and
            // fades out over the last quarter.
            val flashAnim2 = ObjectAnimator.ofFloat(
                button,
                "alpha",
                0f, 1f, 1f, 1f, 0f
            ).apply {
                duration = 1500
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
            }

            // Both animators share duration and repeat settings, so playing them together keeps
            // the slide and the fade in step on every repeat.
            payBtnFlashAnim = AnimatorSet().apply {
                play(flashAnim1).with(flashAnim2)
                start()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing keeps the animators' progress, so onResume can continue rather than restart.
        payBtnFlashAnim?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Resumes only when the set reports running. After onDestroyView the field is null and
        // nothing happens.
        if (payBtnFlashAnim?.isRunning == true) {
            payBtnFlashAnim?.resume()
        }
    }

    override fun onDestroyView() {
        // Cancelling stops the endlessly repeating animators, which would otherwise keep updating
        // the old button. Clearing binding afterwards makes later coroutine results skip the UI.
        payBtnFlashAnim?.cancel()
        payBtnFlashAnim?.removeAllListeners()
        payBtnFlashAnim = null

        binding = null

        super.onDestroyView()
    }
}

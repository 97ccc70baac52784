/*
 * Shows the paid-tier header screen: a looping banner of seven feature pages with a title that
 * follows the current page, a close button and a restore-purchases link. initView finds every
 * required view, failing fast if one is missing, wraps six of them in vipHeaderBinding and wires
 * the clicks. initData then builds the banner from that binding. Because initBanner reads
 * vipHeaderBinding through safe calls, running it before initView assigns the binding leaves the
 * banner unset without an error. Each click passes a repeat-click check, then either goes back or
 * asks the billing client, off the main thread, for purchases and reports the result in a toast.
 */
package com.sysalor.aichat.mvvm.ui.fragment.vip

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.billing.log.GoogleBillingManager
import com.sysalor.aichat.application.App
import com.sysalor.aichat.mvvm.model.bean.vip.VipFunctionBean
import com.sysalor.aichat.mvvm.model.repositorys.vip.SubscriptionVipHeadRepository
import com.sysalor.aichat.mvvm.ui.adapter.vip.VipBannerAdapter
import com.sysalor.aichat.mvvm.ui.fragment.BaseFragment
import com.sysalor.aichat.mvvm.viewmodel.vip.VipViewModel
import com.sysalor.common.util.ClickUtil
import com.sysalor.common.util.ToastUtil
import com.enjoy.aichat.chatbot.mindchat.R
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.util.BannerUtils
import app.ui.layout.BannerBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VipHeaderFragment : BaseFragment(), View.OnClickListener {
    /**
     * Created lazily on first read and scoped to this fragment.
     */
    private val productVipViewModel by viewModels<VipViewModel>()

    /**
     * Kept as a field so the page listener can map a selected position back to its title.
     */
    private var headerAdapter: VipBannerAdapter? = null

    private fun initBanner() {
        // Makes sure the view model and the head repository are created before the list is built
        productVipViewModel.apply {
            SubscriptionVipHeadRepository.getInstance()
        }
        // Pages appear in insertion order: six single-feature pages, then a final unlock-all page.
        // Each entry pairs a drawable with a string resource id that onPageSelected resolves
        // later.
        val datas = mutableListOf<VipFunctionBean>()
        datas.add(
            VipFunctionBean(
                R.drawable.ic_vip_fun_filter,
                com.sysalor.common.R.string.p303
            )
        )
        datas.add(
            VipFunctionBean(
                R.drawable.ic_vip_fun_bg,
                com.sysalor.common.R.string.p304
            )
        )
        datas.add(
            VipFunctionBean(
                R.drawable.ic_vip_fun_sticker,
                com.sysalor.common.R.string.p305
            )
        )
        datas.add(
            VipFunctionBean(
                R.drawable.ic_vip_fun_graffiti,
                com.sysalor.common.R.string.p306
            )
        )
        datas.add(
            VipFunctionBean(
                R.drawable.ic_vip_fun_no_ad,
                com.sysalor.common.R.string.p288
            )
        )
        datas.add(
            VipFunctionBean(
                R.drawable.ic_vip_fun_template,
                com.sysalor.common.R.string.p307
            )
        )
        datas.add(
            VipFunctionBean(
                R.drawable.ic_vip_fun_all,
                com.sysalor.common.R.string.unlock_all_features_1
            )
        )
        headerAdapter = VipBannerAdapter(datas)
        vipHeaderBinding?.banner?.let { banner ->
            banner.setAdapter(headerAdapter)
            // The false flag keeps the indicator where the layout places it instead of attaching
            // it inside the banner.
            banner.setIndicator(vipHeaderBinding?.indicator, false)
            // Normal and selected indicator widths are both 15dp, so only color marks the current
            // page.
            banner.setIndicatorWidth(BannerUtils.dp2px(15f).toInt(), BannerUtils.dp2px(15f).toInt())
            banner.setIndicatorNormalColor(ContextCompat.getColor(requireContext(), R.color.color_B3B3B3))
            banner.setIndicatorSelectedColor(ContextCompat.getColor(requireContext(), R.color.white))
            banner.setIndicatorSpace(BannerUtils.dp2px(4f).toInt())
            banner.setIndicatorRadius(5)
            // Auto-advance interval in milliseconds, so a new page appears every 5 seconds.
            banner.setLoopTime(5000L)
            banner.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                   vipHeaderBinding?.let{
                       // The title holds a resource id, and getString resolves it only when both
                       // the page data and its title are non-null. Otherwise the text is set to
                       // null, which clears it.
                       it.titleText.text = headerAdapter?.getData(position)?.title?.let { title -> getString(title) }
                   }

                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
        // Starts auto-looping only after the adapter, indicator and listener are in place. It is
        // skipped if the binding is still null.
        vipHeaderBinding?.banner?.start()
    }

    /**
     * Assigned in initView and null before that, which turns every binding access in this class
     * into a no-op.
     */
    private var vipHeaderBinding: BannerBinding? = null

    override fun layoutRes(): Int = R.layout.fragment_vip_header

    private fun initListener() {
        // Both views route to onClick, which dispatches on view id, so a view acts only if its id
        // matches one of the branches there.
        vipHeaderBinding?.image?.setOnClickListener(this)
        vipHeaderBinding?.subtitleText?.setOnClickListener (this)
    }

    private fun missingViewException(rootView: View, id: Int): NullPointerException {
        // getResourceName throws Resources.NotFoundException for an id the resources do not know.
        val resourceName = rootView.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView(rootView: View) {
        // Each lookup throws when its id is absent. All nine views must therefore exist in the
        // layout, even though only some of them go into the binding.
        val banner = rootView.findViewById<Banner<*, *>>(R.id.banner)
            ?: throw missingViewException(rootView, R.id.banner)
        val indicator = rootView.findViewById<RectangleIndicator>(R.id.banner_rec)
            ?: throw missingViewException(rootView, R.id.banner_rec)
        val guide = rootView.findViewById<Guideline>(R.id.guide_top)
            ?: throw missingViewException(rootView, R.id.guide_top)
        val ivBottomBg = rootView.findViewById<AppCompatImageView>(R.id.iv_bottom_bg)
            ?: throw missingViewException(rootView, R.id.iv_bottom_bg)
        val ivBg = rootView.findViewById<AppCompatImageView>(R.id.iv_top_bg)
            ?: throw missingViewException(rootView, R.id.iv_top_bg)
        val ivClose = rootView.findViewById<AppCompatImageView>(R.id.iv_vip_close)
            ?: throw missingViewException(rootView, R.id.iv_vip_close)
        val tvDesc1 = rootView.findViewById<AppCompatTextView>(R.id.tv_desc1)
            ?: throw missingViewException(rootView, R.id.tv_desc1)
        val tvDesc2 = rootView.findViewById<AppCompatTextView>(R.id.tv_desc2)
            ?: throw missingViewException(rootView, R.id.tv_desc2)
        val tvResume = rootView.findViewById<AppCompatTextView>(R.id.tv_resume_equity)
            ?: throw missingViewException(rootView, R.id.tv_resume_equity)
            // The cast requires the root view to be a ConstraintLayout and throws otherwise.
            vipHeaderBinding = BannerBinding (
            rootView as ConstraintLayout,
            banner,
            indicator,
            ivClose,
            tvDesc2,
            tvResume
        )
        // The restore link is shown only when App.instance.hasAccess() is false, so a user with
        // access never sees it.
        tvResume.visibility = if (!App.instance.hasAccess()) View.VISIBLE else View.GONE
        initListener()
    }

    override fun initData() {
        initBanner()
    }

    override fun onClick(v: View) {
        // Returns early when ClickUtil flags a repeated click on the same id, with 800 passed as
        // the interval.
        if (ClickUtil.isFastDoubleClick(v.id, 800)) {
            return
        }
        when (v.id) {
            R.id.iv_vip_close -> {
                activity?.onBackPressed()
            }
            R.id.tv_resume_equity -> {
                // Because this runs in lifecycleScope, the check is cancelled if the fragment's
                // lifecycle is destroyed, and the toast is shown back on the main thread.
                lifecycleScope.launch {
                    val isVip = withContext(Dispatchers.IO) {
                        // A null billing client or a null result both count as not a member.
                        GoogleBillingManager.billingClient?.hasPurchases()?:false
                    }
                    if (isVip) {
                        ToastUtil.longTop(com.sysalor.common.R.string.restored_ok)
                    } else {
                        ToastUtil.longTop(com.sysalor.common.R.string.not_member)
                    }
                }
            }
        }
    }
}

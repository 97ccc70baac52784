/*
 * Runs a membership purchase screen with two tiers, vip and svip, and swaps one of four fragments
 * into fl_container. initFragment picks the first page from clickPos, the App access flags and
 * remote config. The tab clicks in onClick switch tiers after that. isSvipPage records which tier
 * is shown, and restore, the pay callbacks, back handling and the free-trial flow all read it.
 * Payment results come in through the paySuccess, payFail and payCancel overrides. Leaving the
 * screen goes through setResult, which reports RESULT_OK before the default back handling runs.
 */
package com.sysalor.aichat.mvvm.ui.activity.vip

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.billing.log.GoogleBillingManager
import com.sysalor.aichat.application.App
import com.sysalor.aichat.mvvm.model.bean.vip.VipOrderBean
import com.sysalor.aichat.mvvm.model.repositorys.vip.SubscriptionVipRepository
import com.sysalor.aichat.mvvm.ui.activity.HomeActivity
import com.sysalor.aichat.mvvm.ui.fragment.vip.SvipSubInfoFragment
import com.sysalor.aichat.mvvm.ui.fragment.vip.SvipUserInfoFragment
import com.sysalor.aichat.mvvm.ui.fragment.vip.VipSubInfoFragment
import com.sysalor.aichat.mvvm.ui.fragment.vip.VipUserInfoFragment
import com.sysalor.aichat.remote.AppRemoteConfigs
import com.sysalor.common.R as CommonR
import com.sysalor.common.analytics.analysis
import com.sysalor.common.util.ClickUtil
import com.sysalor.common.util.StatusBarUtil
import com.sysalor.common.util.ToastUtil
import com.enjoy.aichat.chatbot.mindchat.R
import app.ui.layout.CardItemBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VipActivity : BaseVipActivity(), View.OnClickListener {

    /**
     * Every use goes through ?., so once onDestroy clears this, late coroutine or launcher
     * callbacks touch no views.
     */
    private var binding: CardItemBinding? = null

    companion object {}

    /**
     * Set once in onCreate from clickPos and read only by initFragment's fallback branch.
     */
    private var isSvipEquity = false

    /**
     * Only the two sub-info methods and the two tab branches change this; showVipUserInfo and
     * showSvipUserInfo leave it as it was.
     */
    var isSvipPage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_vip, null, false)

        // Every view of the layout must be present, otherwise report the missing id
        fun missingView(id: Int): NullPointerException =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val clTop = view.findViewById<ConstraintLayout>(R.id.cl_top) ?: throw missingView(R.id.cl_top)
        // This view is not kept, but every fragment transaction replaces into this id, so the
        // check makes sure the container exists.
        view.findViewById<FrameLayout>(R.id.fl_container) ?: throw missingView(R.id.fl_container)
        val ivClose = view.findViewById<AppCompatImageView>(R.id.iv_close) ?: throw missingView(R.id.iv_close)
        val tvRestore = view.findViewById<AppCompatTextView>(R.id.tv_restore) ?: throw missingView(R.id.tv_restore)
        val tvSvip = view.findViewById<AppCompatTextView>(R.id.tv_svip) ?: throw missingView(R.id.tv_svip)
        val tvVip = view.findViewById<AppCompatTextView>(R.id.tv_vip) ?: throw missingView(R.id.tv_vip)
        // The cast requires the layout's root to be a ConstraintLayout; any other root throws
        // ClassCastException here.
        val root = view as ConstraintLayout
        binding = CardItemBinding(root, clTop, ivClose, tvRestore, tvSvip, tvVip)
        setContentView(root)

        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        StatusBarUtil.setDarkMode(this)

        // Must run before initFragment, which reads the result.
        isSvipEquity = checkSvipEquity()

        // initView sets the default tab selection first, so topVisibleSelect inside initFragment
        // can override it.
        initView()
        initFragment()
    }

    /**
     * Gives a bold look by stroking glyph outlines as well as filling them; the width is in
     * pixels, with 3f for the selected tab and 1f for the other.
     */
    private fun setTextBold(textView: AppCompatTextView?, width: Float) {
        textView?.paint?.style = Paint.Style.FILL_AND_STROKE
        textView?.paint?.strokeWidth = width
    }

    /**
     * clickPos comes from BaseVipActivity; only these three values make the fallback page the svip
     * tier.
     */
    private fun checkSvipEquity(): Boolean {
        return clickPos == 10085
                || clickPos == 12001
                || clickPos == 10054
    }

    /**
     * The first matching rule wins. Free-plan eligibility shows svip user info, and clickPos 11002
     * with access shows vip user info. clickPos 100000 or 100001 follows remote config. Anything
     * else falls back to equity or access. The card is hidden first, and only topVisibleSelect can
     * show it again.
     */
    private fun initFragment() {
        binding?.card?.visibility = View.GONE
        if (App.app.isFreePlanEligible) {
            showSvipUserInfo()
            return
        }
        if (clickPos == 11002 && App.app.hasAccess()) {
            showVipUserInfo()
            return
        }
        if (clickPos == 100000 || clickPos == 100001) {
            // If the remote object is missing, VipOrderBean(1, 1) is used instead, so member is 1
            // and the vip tier is chosen. For example, a user with access and vip_member 2 reaches
            // the svip branch.
            val vipOrderBean = AppRemoteConfigs.getInstance()
                .getObject("vip_order_mindchat", VipOrderBean::class.java)
                ?: VipOrderBean(1, 1)
            val member = if (App.app.hasAccess()) vipOrderBean.vip_member else vipOrderBean.member
            topVisibleSelect(member)
            if (member == 1) {
                if (App.app.hasAccess()) {
                    showVipUserInfo()
                } else {
                    showVipSubInfo()
                }
            } else {
                if (App.app.isFreePlanEligible) {
                    showSvipUserInfo()
                } else {
                    showSvipSubInfo()
                }
            }
            return
        }
        // A user who already has access also lands on the svip subscription page, not the vip one.
        if (isSvipEquity || App.app.hasAccess()) {
            showSvipSubInfo()
            return
        } else {
            showVipSubInfo()
            return
        }
    }

    /**
     * The starting state has the subtitle view selected with the heavy stroke and the action view
     * plain. All four views share this activity's onClick.
     */
    private fun initView() {
        binding?.action?.isSelected = false
        binding?.subtitle?.isSelected = true
        setTextBold(binding?.action, 1f)
        setTextBold(binding?.subtitle, 3f)
        binding?.action?.setOnClickListener(this)
        binding?.subtitle?.setOnClickListener(this)
        binding?.icon?.setOnClickListener(this)
        binding?.title?.setOnClickListener(this)
    }

    /**
     * Checks billing on the IO dispatcher and updates only the flag for the tier now shown: isVip
     * from hasPurchases, or freePlanEligible from hasActivePurchase. A null billing client counts
     * as no purchase.
     */
    private fun restore() {
        lifecycleScope.launch {
            if (!isSvipPage) {
                val isVip = withContext(Dispatchers.IO) {
                    GoogleBillingManager.billingClient?.hasPurchases() ?: false
                }
                App.app.isVip = isVip
                if (isVip) {
                    // performClick goes through onClick, so it is subject to the double-click
                    // guard and to that view's id branch.
                    binding?.action?.performClick()
                    ToastUtil.longTop(CommonR.string.p821)
                } else {
                    ToastUtil.longTop(CommonR.string.p849)
                }
            } else {
                val isSvip = withContext(Dispatchers.IO) {
                    GoogleBillingManager.billingClient?.hasActivePurchase() ?: false
                }
                App.app.freePlanEligible = isSvip
                if (isSvip) {
                    binding?.subtitle?.performClick()
                    ToastUtil.longTop(CommonR.string.p821)
                } else {
                    ToastUtil.longTop(CommonR.string.p849)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Repeated taps on the same view within the ClickUtil window are dropped.
        if (ClickUtil.isFastDoubleClick(v?.id)) {
            return
        }
        when (v?.id) {
            R.id.iv_close -> {
                onBackPressed()
            }
            R.id.tv_restore -> restore()
            R.id.tv_vip -> {
                // Tapping the tier already shown returns early, so neither analytics nor a
                // fragment rebuild happens twice.
                if (!isSvipPage) {
                    return
                }
                analysis(CommonR.string.anal_vip_label_click)
                isSvipPage = false
                binding?.action?.isSelected = true
                binding?.subtitle?.isSelected = false
                setTextBold(binding?.action, 3f)
                setTextBold(binding?.subtitle, 1f)
                if (App.app.hasAccess()) {
                    showVipUserInfo()
                } else {
                    showVipSubInfo()
                }
            }
            R.id.tv_svip -> {
                if (isSvipPage) {
                    return
                }
                analysis(CommonR.string.anal_svip_label_click)
                isSvipPage = true
                binding?.action?.isSelected = false
                binding?.subtitle?.isSelected = true
                setTextBold(binding?.action, 1f)
                setTextBold(binding?.subtitle, 3f)
                if (App.app.isFreePlanEligible) {
                    showSvipUserInfo()
                } else {
                    showSvipSubInfo()
                }
            }
        }
    }

    /**
     * When the client is restoring, its cached purchase list is used instead of a new query. A
     * null client leaves isVip false.
     */
    override fun paySuccess() {
        lifecycleScope.launch {
            // Finish when one of the user's purchases is a lifetime product
            val billingClient = GoogleBillingManager.billingClient
            var isVip = false
            if (billingClient != null) {
                val purchases = if (billingClient.restoring) {
                    billingClient.purchases
                } else {
                    billingClient.queryAllPurchases()
                }
                for (purchase in purchases) {
                    // Only the first product id of each purchase is tested. A missing product store
                    // counts as no match, and the loop stops at the first match.
                    isVip = billingClient.productStore?.isLifetimeProduct(purchase.products[0]) ?: false
                    if (isVip) {
                        break
                    }
                }
            }
            // A success that is not a lifetime product keeps the screen open and shows the
            // user-info page of the current tier.
            if (isVip) {
                finish()
            } else {
                if (isSvipPage) {
                    showSvipUserInfo()
                } else {
                    showVipUserInfo()
                }
            }
        }
    }

    /**
     * Failure and cancellation both lead to the same redeem offer.
     */
    override fun payFail() {
        showVipRedeem()
    }

    override fun payCancel() {
        showVipRedeem()
    }

    /**
     * updateRenewState runs on IO for the current tier. The redeem launcher opens only when it
     * returns true, and the page changes only if that flow reports a purchase; otherwise the
     * screen stays as it is.
     */
    private fun showVipRedeem() {
        lifecycleScope.launch {
            val isRedeem = withContext(Dispatchers.IO) {
                viewModel.updateRenewState(isSvipPage)
            }
            if (isRedeem) {
                if (isSvipPage) {
                    svipRedeemLauncher.launch(-2, ActivityResultCallback { isPurchase ->
                        if (isPurchase) {
                            showSvipUserInfo()
                        }
                    })
                } else {
                    vipRedeemLauncher.launch(-2, ActivityResultCallback { isPurchase ->
                        if (isPurchase) {
                            showVipUserInfo()
                        }
                    })
                }
            }
        }
    }

    override fun pageName(): Int {
        return CommonR.string.anal_buy
    }

    /**
     * Back is ignored while loading. A user who already holds the current tier's access leaves
     * with a result; anyone else is first offered a free trial.
     */
    override fun onBackPressed() {
        if (isShowLoading) {
            return
        }
        Log.e("test", "test---isSvipPage:$isSvipPage,isVip:${App.app.hasAccess()},isSvip:${App.app.isFreePlanEligible}")
        if (isSvipPage) {
            if (App.app.isFreePlanEligible) {
                setResult()
                return
            }
        } else {
            if (App.app.hasAccess()) {
                setResult()
                return
            }
        }
        showFreeTrail()
    }

    /**
     * The repository decides whether the trial is offered. If it is not, the activity returns at
     * once. If it is, the count is recorded before the launcher opens. A positive result simulates
     * the tier's tab click, and any other result leaves with setResult.
     */
    private fun showFreeTrail() {
        lifecycleScope.launch {
            val isShowFreeTrail = SubscriptionVipRepository.getInstance().showFreeTrial(isSvipPage)
            if (isShowFreeTrail) {
                viewModel.recordFreeTrialCount()
            } else {
                setResult()
                return@launch
            }

            if (isSvipPage) {
                svipFreeTrialLauncher.launch(-1, ActivityResultCallback { resultOk ->
                    if (resultOk) {
                        binding?.subtitle?.performClick()
                    } else {
                        setResult()
                    }
                })
            } else {
                vipFreeTrialLauncher.launch(-1, ActivityResultCallback { resultOk ->
                    if (resultOk) {
                        binding?.action?.performClick()
                    } else {
                        setResult()
                    }
                })
            }
        }
    }

    /**
     * The subscription pages set the tier flag, show the title view and pass clickPos to the
     * fragment as "intent_click_position".
     */
    private fun showVipSubInfo() {
        isSvipPage = false
        binding?.title?.visibility = View.VISIBLE
        val manager = supportFragmentManager
        val ft = manager.beginTransaction()
        ft.replace(R.id.fl_container, VipSubInfoFragment().also {
            val bundle = Bundle()
            bundle.putInt("intent_click_position", clickPos)
            it.arguments = bundle
        })
        ft.commit()
    }

    private fun showSvipSubInfo() {
        isSvipPage = true
        binding?.title?.visibility = View.VISIBLE
        val manager = supportFragmentManager
        val ft = manager.beginTransaction()
        ft.replace(R.id.fl_container, SvipSubInfoFragment().also {
            val bundle = Bundle()
            bundle.putInt("intent_click_position", clickPos)
            it.arguments = bundle
        })
        ft.commit()
    }

    /**
     * The user-info pages hide the title view but keep isSvipPage. Unlike showSvipUserInfo, this
     * method does not hide the card.
     */
    fun showVipUserInfo() {
        binding?.title?.visibility = View.GONE
        val manager = supportFragmentManager
        val ft = manager.beginTransaction()
        ft.replace(R.id.fl_container, VipUserInfoFragment())
        ft.commit()
    }

    fun showSvipUserInfo() {
        binding?.card?.visibility = View.GONE
        binding?.title?.visibility = View.GONE
        val manager = supportFragmentManager
        val ft = manager.beginTransaction()
        ft.replace(R.id.fl_container, SvipUserInfoFragment())
        ft.commit()
    }

    /**
     * The remote switch defaults to true. When it is false, the card keeps the GONE state set by
     * initFragment. Member 1 selects the action view and any other value selects the subtitle.
     * Stroke widths are not changed here.
     */
    private fun topVisibleSelect(member: Int) {
       if(AppRemoteConfigs.getInstance()
                    .getBoolean("vip_table_switch_mindchat", true)){
            binding?.card?.visibility = View.VISIBLE
            if (member == 1) {
                binding?.action?.isSelected = true
                binding?.subtitle?.isSelected = false
            } else {
                binding?.action?.isSelected = false
                binding?.subtitle?.isSelected = true
            }
        }
    }

    override fun onDestroy() {
        // The billing client is shared through GoogleBillingManager, so its listener is cleared to
        // stop it from calling into this finished activity.
        GoogleBillingManager.billingClient?.purchaseListener = null
        this.binding = null
        super.onDestroy()
    }

    /**
     * This no-argument overload always reports RESULT_OK; clickPos 10053 also opens HomeActivity.
     * super.onBackPressed skips the overridden checks, so it does not loop back into
     * showFreeTrail.
     */
    fun setResult() {
        setResult(Activity.RESULT_OK)
        if (clickPos == 10053) {
            startActivity(Intent(this, HomeActivity::class.java))
        }
        super.onBackPressed()
    }
}

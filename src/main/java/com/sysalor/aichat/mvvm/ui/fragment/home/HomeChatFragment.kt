/*
 * Shows a swipeable carousel of experts with the selected expert's description, and lets the user
 * open a chat with that expert or the VIP screen. initView finds each required child view, builds
 * HomeChatBinding from them, then sets click handlers, the carousel and the VIP animation.
 * PageChangeListener saves the selected position to shared preferences, and initViewPage reads it
 * back to restore the page on the next view creation. The VIP button first checks, on the IO
 * dispatcher, whether any purchase is a lifetime product and shows a toast instead of opening VIP
 * if so. onResume stops the VIP animation when App.app.hasAccess() is true and fetches usage
 * records when the free-plan view model reports local image use.
 */
package com.sysalor.aichat.mvvm.ui.fragment.home

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.billing.log.GoogleBillingManager
import app.pager2.CubeTransformer
import app.ui.layout.HomeChatBinding
import indicator.PageIndicator
import com.airbnb.lottie.LottieAnimationView
import com.sysalor.aichat.application.App
import com.sysalor.aichat.mvvm.model.bean.expert.ExpertBean
import com.sysalor.aichat.mvvm.model.repositorys.ExpertsRepository
import com.sysalor.aichat.mvvm.model.repositorys.freeplan.UsageRecordRepository
import com.sysalor.aichat.mvvm.ui.activity.ChatActivity
import com.sysalor.aichat.mvvm.ui.activity.vip.VipActivity
import com.sysalor.aichat.mvvm.viewmodel.FreePlanViewModel
import com.sysalor.aichat.mvvm.viewmodel.home.HomeViewModel
import com.sysalor.common.analytics.analysis
import com.sysalor.common.constans.ClickPos
import com.sysalor.common.util.ClickUtil
import com.sysalor.common.util.SPUtil
import com.sysalor.common.util.ToastUtil
import com.sysalor.common.view.roboto.RobotoBoldTextView
import com.sysalor.common.view.roboto.RobotoRegularTextView
import com.enjoy.aichat.chatbot.mindchat.R
import com.zhpan.bannerview.BannerViewPager
import app.result.contract.RequestCodeContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.view.View

class HomeChatFragment : HomeFragment(), View.OnClickListener {

    /**
     * Scoped to this fragment, so it is recreated with the fragment and not shared with other
     * screens.
     */
    private val freePlanViewModel by viewModels<FreePlanViewModel>()

    private val homeViewModel by activityViewModels<HomeViewModel>()

    /**
     * Null before initView and after onDestroyView; every use goes through ?. so late clicks,
     * posted runnables and page callbacks do nothing once the view is gone.
     */
    private var binding: HomeChatBinding? = null

    /**
     * Reads the binding through the fragment on each call, so after onDestroyView the description
     * update is skipped.
     */
    class PageChangeListener(
        private val list: List<ExpertBean>,
        private val fragment: HomeChatFragment
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Positions beyond the list leave the description unchanged, but the position is still
            // saved below.
            if (position < list.size) {
                fragment.binding?.tvDes?.setText(list[position].expertDes)

            }
            // Stored without a range check; initViewPage resets any saved index at or above the
            // list size to 0.
            SPUtil.setSP("home_role_index", position)
        }
    }

    /**
     * Registered while the fragment is being constructed, which registerForActivityResult
     * requires; the returned result is ignored.
     */
    private val vipMainSubscriptionActivityLauncher =
        registerForActivityResult(RequestCodeContract(VipActivity::class.java)) { }

    override fun initData() {

    }

    override fun initView(rootView: View) {
        // 绑定视图，缺少必需的控件时抛出异常
        var id = R.id.cl_chat_now
        // Each failed lookup leaves this block with id still holding that view's id, so the
        // exception below names the first missing view. For example, if tv_des is absent, the
        // message names R.id.tv_des. On success the method returns inside the block.
        run {
            val clChatNow = ViewBindings.findChildViewById<View>(rootView, id) as ConstraintLayout? ?: return@run
            id = R.id.iv_chat_left
            val ivChatLeft = ViewBindings.findChildViewById<View>(rootView, id) as AppCompatImageView? ?: return@run
            id = R.id.iv_chat_right
            val ivChatRight = ViewBindings.findChildViewById<View>(rootView, id) as AppCompatImageView? ?: return@run
            id = R.id.iv_chat_vip
            val ivChatVip = ViewBindings.findChildViewById<View>(rootView, id) as LottieAnimationView? ?: return@run
            id = R.id.iv_logo
            // Checked for presence only; this view and tv_chat_now are not kept in the binding.
            ViewBindings.findChildViewById<View>(rootView, id) as AppCompatImageView? ?: return@run
            id = R.id.tv_chat_now
            ViewBindings.findChildViewById<View>(rootView, id) as RobotoBoldTextView? ?: return@run
            id = R.id.tv_des
            val tvDes = ViewBindings.findChildViewById<View>(rootView, id) as RobotoRegularTextView? ?: return@run
            id = R.id.view_pager_chat
            val viewPagerChat = ViewBindings.findChildViewById<View>(rootView, id) as BannerViewPager? ?: return@run
            // rootView must be a ConstraintLayout or this cast throws.
            binding = HomeChatBinding(
                rootView as ConstraintLayout,
                clChatNow,
                ivChatLeft,
                ivChatRight,
                ivChatVip,
                tvDes,
                viewPagerChat
            )

            // These run after binding is assigned because they reach every view through binding.
            initClick()
            initViewPage()
            binding?.ivChatVip?.setAnimation(R.raw.lottie_home_vip)
            return
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(id)
        )
    }

    /**
     * 初始化点击事件
     */
    private fun initClick() {
        binding?.clChatNow?.setOnClickListener(this)
        binding?.ivChatVip?.setOnClickListener(this)
        binding?.ivChatLeft?.setOnClickListener(this)
        binding?.ivChatRight?.setOnClickListener(this)
    }

    /**
     * 初始化viewPage
     */
    private fun initViewPage() {
        val list = ExpertsRepository.instance.experts
        // A saved index of 5 with 3 experts fails the check below and becomes 0.
        var index = SPUtil.getSP("home_role_index", 0)
        if (index >= list.size) {
            index = 0
        }
        binding?.viewPagerChat?.let { viewPage ->
            // 配置轮播视图
            viewPage.setScrollDuration(600)
            viewPage.setOffScreenPageLimit(2)
            // Auto-scrolling is off, so pages change only by swipe or the arrow buttons.
            viewPage.stopLoop()
            viewPage.setPageStyle(8)
            viewPage.setPageMargin(
                App.app.resources.getDimensionPixelOffset(com.sysalor.common.R.dimen.dp_12))
            viewPage.setRevealWidth(
                App.app.resources.getDimensionPixelOffset(com.sysalor.common.R.dimen.dp_30),
                App.app.resources.getDimensionPixelOffset(com.sysalor.common.R.dimen.dp_30))
            viewPage.addPageTransformer(CubeTransformer())
            viewPage.disallowParentInterceptDownEvent(true)
            // The indicator is sized from the list as it is now; the pages themselves are loaded
            // later by refreshData.
            viewPage.setAdapter(PageIndicator(list.size))
            viewPage.registerOnPageChangeCallback(PageChangeListener(list, this))
            // Builds the pager from the settings above, so the setters must run first.
            viewPage.create()
            viewPage.post { viewPage.refreshData(list) }
        }
        // With an empty list index stays 0, which is not below size, so no page is selected.
        // Posted after the refresh above, so the saved page is selected once the pages exist.
        if (index < list.size) {
            binding?.viewPagerChat?.post { binding?.viewPagerChat?.setCurrentItem(index, false) }
        }
    }

    /**
     *  跳转到聊天页
     */
    private fun jumpToChat() {
        // Does nothing if the fragment is not attached.
        val context = context ?: return
        val currentItem = binding?.viewPagerChat?.currentItem ?: 0
        val size = binding?.viewPagerChat?.data?.size ?: 0
        // Guards against an empty or unloaded pager, where size is 0 and no chat starts.
        if (currentItem < size) {
            val results =
                binding?.viewPagerChat?.data?.get(currentItem) as ExpertBean
            // Opens the chat for the expert on the current page, tagged with the home click
            // position.
            ChatActivity.start(context, ClickPos.CLICK_HOME, results)
        }
    }

    override fun layoutRes(): Int {
        return R.layout.fragment_home_chat
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_chat_left -> {
                // Arrow taps are debounced with an interval of 200; the chat and VIP buttons below
                // use 600.
                if (ClickUtil.isFastDoubleClick(v?.id, 200))
                    return
                // Moves one page back; for example, current item 2 becomes 1.
                binding?.viewPagerChat?.currentItem = binding?.viewPagerChat?.currentItem?.minus(
                    1
                )!!
            }
            R.id.iv_chat_right -> {
                if (ClickUtil.isFastDoubleClick(v?.id, 200))
                    return
                // Moves one page forward; for example, current item 1 becomes 2.
                binding?.viewPagerChat?.currentItem = binding?.viewPagerChat?.currentItem?.plus(
                    1
                )!!
            }
            R.id.cl_chat_now -> {
                if (ClickUtil.isFastDoubleClick(v?.id, 600))
                    return
                // The analytics event is sent before the coroutine that opens the chat.
                context?.analysis(
                    com.sysalor.router.R.string.anal_home,
                    com.sysalor.common.R.string.anal_chat,
                    com.sysalor.common.R.string.anal_click
                )
                // Runs in lifecycleScope, so it is cancelled if the fragment's lifecycle ends
                // first.
                lifecycleScope.launch {
                    jumpToChat()
                }
            }
            R.id.iv_chat_vip -> {
                if (ClickUtil.isFastDoubleClick(v?.id, 600)) {
                    return
                }
                lifecycleScope.launch {
                    // 是否已购买终身会员
                    val isLifetime =
                        withContext(Dispatchers.IO) {
                            // Stays false when there is no billing client or no purchases.
                            var purchased = false
                            GoogleBillingManager.billingClient?.let {
                                val purchases =
                                    if (it.restoring) it.purchases else it.queryAllPurchases()
                                for (purchase in purchases) {
                                    // Only the first product of each purchase is tested, and the
                                    // loop stops at the first lifetime match.
                                    purchased = it.productStore?.isLifetimeProduct(purchase.products[0]) ?: false
                                    if (purchased) {
                                        break
                                    }
                                }
                            }
                            purchased
                        }
                    // Lifetime buyers get only a toast; no analytics event is sent and the VIP
                    // screen is not opened.
                    if (isLifetime) {
                        ToastUtil.shortCenter(getString(com.sysalor.common.R.string.works_tips_2))
                    } else {
                        context?.analysis(
                            com.sysalor.router.R.string.anal_home,
                            com.sysalor.common.R.string.anal_vip,
                            com.sysalor.common.R.string.anal_click
                        )
                        // Passes the home click position as the launch input.
                        vipMainSubscriptionActivityLauncher.launch(ClickPos.CLICK_HOME)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super so nothing touches views that are being torn down.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // When access is granted, the animation is stopped and reset to its first frame on every
        // resume; otherwise it is left as set in initView.
        if (App.app.hasAccess()) {
            binding?.ivChatVip?.cancelAnimation()
            binding?.ivChatVip?.setProgress(0f)
        }

        lifecycleScope.launch {
            // Checked inside the coroutine, and records are fetched only when local image use has
            // been recorded.
            if (freePlanViewModel.hasLocalImgUseRecording()) {
                UsageRecordRepository.getInstance().fetchUsageRecord()
            }
        }
    }
}

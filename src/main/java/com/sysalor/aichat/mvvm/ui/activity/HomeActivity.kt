/*
 * Runs the home screen. It inflates the layout by hand, checks that each required child view
 * exists, then keeps three fragments in one container behind a three-tab bottom bar. Tab taps are
 * throttled and logged. Each tap then updates the selected icon and hides or shows fragments
 * rather than replacing them, so every fragment instance stays alive. The screen also watches
 * subscription data for account-hold entries and records the shown tips in shared preferences. On
 * each resume or start it checks whether to show feedback and refreshes billing and config.
 */
package com.sysalor.aichat.mvvm.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.billing.log.GoogleBillingManager
import databinding.HomeBinding
import com.enjoy.aichat.chatbot.mindchat.R
import com.sysalor.aichat.application.App
import com.sysalor.aichat.mvvm.ui.dialog.HomeExitDialog
import com.sysalor.aichat.mvvm.ui.dialog.feedback.FeedBackDialog
import com.sysalor.aichat.mvvm.ui.fragment.home.HomeChatFragment
import com.sysalor.aichat.mvvm.ui.fragment.home.HomeExpertFragment
import com.sysalor.aichat.mvvm.ui.fragment.home.HomeSettingFragment
import com.sysalor.aichat.mvvm.viewmodel.home.HomeViewModel
import com.sysalor.aichat.service.vip.VipHolder
import com.sysalor.aichat.utils.permission.PermissionUtil
import com.sysalor.common.analytics.analysis
import com.sysalor.common.util.ClickUtil
import com.sysalor.common.util.SPUtil
import com.sysalor.common.util.StatusBarUtil
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set only in onCreate once every required view is found, and cleared in onDestroy. Later code
     * reaches views through safe calls, so calls after destroy do nothing.
     */
    private var binding: HomeBinding? = null

    private val viewModel: HomeViewModel by viewModels()
    private var clickPos = 0
    /**
     * These exact instances are added in initView and later toggled by switchFragment, so they
     * must stay the same objects for the activity's life.
     */
    private val homeExpertFragment = HomeExpertFragment()
    private val homeChatFragment = HomeChatFragment()
    private val homeSettingFragment = HomeSettingFragment()

    /**
     * Disposed and nulled in onDestroy.
     */
    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent. The root is cast to ConstraintLayout below, so the layout's
        // root must be one.
        val view = layoutInflater.inflate(R.layout.activity_home, null, false)
        // Id of the view that is looked up next, reported if it is missing
        var missingId = R.id.cl_home_chat
        // Each nested level sets missingId before its lookup, so the exception at the end names
        // the first view that was absent. cl_menu and fl_home are only checked for presence and
        // are not kept in the binding.
        val clHomeChat = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId)
        if (clHomeChat != null) {
            missingId = R.id.cl_home_expert
            val clHomeExpert = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId)
            if (clHomeExpert != null) {
                missingId = R.id.cl_home_setting
                val clHomeSetting = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId)
                if (clHomeSetting != null) {
                    missingId = R.id.cl_menu
                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) != null) {
                        missingId = R.id.fl_home
                        if (ViewBindings.findChildViewById<FrameLayout>(view, missingId) != null) {
                            missingId = R.id.iv_home_chat
                            val ivHomeChat = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
                            if (ivHomeChat != null) {
                                missingId = R.id.iv_home_expert
                                val ivHomeExpert =
                                    ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
                                if (ivHomeExpert != null) {
                                    missingId = R.id.iv_home_setting
                                    val ivHomeSetting =
                                        ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
                                    if (ivHomeSetting != null) {
                                        val root = view as ConstraintLayout
                                        binding = HomeBinding(
                                            root,
                                            clHomeChat,
                                            clHomeExpert,
                                            clHomeSetting,
                                            ivHomeChat,
                                            ivHomeExpert,
                                            ivHomeSetting
                                        )
                                        // The binding is fully built before content is set, so
                                        // every later step can rely on it.
                                        setContentView(root)
                                        StatusBarUtil.setTranslucentForImageView(this, 0, null)
                                        StatusBarUtil.setLightMode(this)
                                        // Defaults to 0 when the launching intent has no such
                                        // extra.
                                        clickPos = intent.getIntExtra("intent_click_position", 0)
                                        viewModel.initUser()
                                        // initView and initClick both read the binding, so they
                                        // must run after it is assigned above.
                                        initView()
                                        initClick()
                                        registerAccountHoldListener()
                                        // Launches the demonstration screen on top while the flag
                                        // is still false. This class never sets that flag itself.
                                        if (!SPUtil.getSP("home_demonstrated", false)) {
                                            startActivity(Intent(this, HomeDemonstrationActivity::class.java))
                                        }
                                        initNotification()
                                        // Returning here is the only way to skip the exception
                                        // below.
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        // Disposed before the reference is dropped, so pending subscriptions are released.
        compositeDisposable?.dispose()
        compositeDisposable = null
        binding = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent resets the position to 0.
        clickPos = intent?.getIntExtra("intent_click_position", 0) ?: 0
    }

    private fun initClick() {
        // All three tabs route into onClick, which tells them apart by view id.
        binding?.clHomeChat?.setOnClickListener(this@HomeActivity)
        binding?.clHomeExpert?.setOnClickListener(this@HomeActivity)
        binding?.clHomeSetting?.setOnClickListener(this@HomeActivity)
    }

    private fun initNotification() {
        PermissionUtil.requestNotificationPermission(this) {
        }
    }

    private fun initView() {
        // Position 2 is the chat tab, which matches the fragment shown by this transaction.
        updateBottomView(2)
        val beginTransaction = supportFragmentManager.beginTransaction()
        // Fragments restored from saved state under the same tags are removed before the new ones
        // are added.
        listOf("topics", "Chat", "Setting").forEach { tag ->
            supportFragmentManager.findFragmentByTag(tag)?.let { beginTransaction.remove(it) }
        }
        // All three fragments share the fl_home container. Their tags are the same ones cleared
        // above, so the screen never holds two fragments under one tag.
        beginTransaction.add(R.id.fl_home, homeExpertFragment, "topics")
        beginTransaction.add(R.id.fl_home, homeChatFragment, "Chat")
        beginTransaction.add(R.id.fl_home, homeSettingFragment, "Setting")

        beginTransaction.hide(homeExpertFragment)
        beginTransaction.hide(homeSettingFragment)
        beginTransaction.show(homeChatFragment)
        beginTransaction.commit()
    }

    override fun onClick(v: View?) {
        // Taps on the same view id within 300 ms of each other are ignored.
        if (ClickUtil.isFastDoubleClick(v?.id, 300L)) {
            return
        }
        // Clicks from any other view id fall through and do nothing.
        when (v?.id) {
            R.id.cl_home_expert -> {
                analysis(
                    this,
                    com.sysalor.common.R.string.anal_bottom_nevigator,
                    com.sysalor.common.R.string.anal_msg,
                    com.sysalor.common.R.string.anal_click
                )
                // Position numbering is shared with switchFragment and updateBottomView: 1 is
                // expert, 2 is chat and 3 is settings.
                updateBottomView(1)
                switchFragment(1)
            }

            R.id.cl_home_chat -> {
                analysis(
                    this,
                    com.sysalor.common.R.string.anal_bottom_nevigator,
                    com.sysalor.router.R.string.anal_home,
                    com.sysalor.common.R.string.anal_click
                )
                updateBottomView(2)
                switchFragment(2)
            }

            R.id.cl_home_setting -> {
                analysis(
                    this,
                    com.sysalor.common.R.string.anal_bottom_nevigator,
                    com.sysalor.router.R.string.anal_setting,
                    com.sysalor.common.R.string.anal_click
                )
                updateBottomView(3)
                switchFragment(3)
            }

        }
    }

    private fun registerAccountHoldListener() {
        // If the service is null, no observer is attached and no query is made.
        val data = VipHolder.service?.observeSubscriptions()
        data?.observe(this) {
            // A null or empty list leaves the stored per-token flags untouched.
            if (it.isNullOrEmpty()) {
                return@observe
            }
            // Notification type 5 marks a subscription on account hold
            val item = it.find { it1 ->
                it1.notificationType == 5
            }
            lifecycleScope.launch {
                // With no account-hold entry, the whole subscription preference group is cleared.
                // A later hold on the same token will therefore show the tips again.
                if (item == null) {
                    withContext(Dispatchers.IO) {
                        SPUtil.clear("subscription")
                    }
                    return@launch
                }

                // Stored per purchase token, and reads 0 when nothing has been saved yet.
                var sp = withContext(Dispatchers.IO) {
                    SPUtil.getSP("subscription", item.purchaseToken, 0)

                }
                // The tips are shown only while the stored count is 0. For example, a token
                // reading 0 shows them and stores 1, so the next emission for that token reads 1
                // and skips them.
                if (sp == 0) {
                    //账户中断
                    VipHolder.service?.openSubscriptionManagement(this@HomeActivity, item)
                    VipHolder.service?.showAccountHoldTips(
                        this@HomeActivity,
                        supportFragmentManager,
                        item
                    )
                    // The preference write runs off the main thread, like the read above.
                    withContext(Dispatchers.IO) {

                        sp += 1
                        SPUtil.setSP("subscription", item.purchaseToken, sp)

                    }
                }

            }

        }
        // This runs after the observer is attached, so any update it pushes into the observed data
        // reaches the handler above.
        VipHolder.service?.queryPurchases()
    }


    /**
     * Called on every resume. The view model decides on the IO dispatcher, and the dialog is shown
     * back on the main thread.
     */
    private fun showRatingOrRewardDialog() {
        lifecycleScope.launch {
            val isShowFeed = withContext(Dispatchers.IO) {
                viewModel.showRatingOrRewardDialog()
            }
            if (isShowFeed) {
                FeedBackDialog().show(supportFragmentManager, "FeedBackDialog")
            }
        }
    }

    /**
     * Exactly one fragment is visible after each commit. Any position other than 1 or 2 shows
     * settings.
     */
    private fun switchFragment(position: Int) {
        val beginTransaction = supportFragmentManager.beginTransaction()
        when (position) {
            1 -> {
                beginTransaction.hide(homeChatFragment)
                beginTransaction.hide(homeSettingFragment)
                beginTransaction.show(homeExpertFragment)
            }

            2 -> {
                beginTransaction.hide(homeExpertFragment)
                beginTransaction.hide(homeSettingFragment)
                beginTransaction.show(homeChatFragment)
            }

            else -> {
                beginTransaction.hide(homeChatFragment)
                beginTransaction.hide(homeExpertFragment)
                beginTransaction.show(homeSettingFragment)
            }
        }
        beginTransaction.commit()
    }

    private fun updateBottomView(position: Int) {
        // position % 3 maps 1 to expert, 2 to chat and 3 to 0 for settings. For positions 1 to 3,
        // exactly one icon is selected.
        binding?.ivHomeExpert?.isSelected = position % 3 == 1
        binding?.ivHomeChat?.isSelected = position % 3 == 2
        binding?.ivHomeSetting?.isSelected = position % 3 == 0
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first one.
        showRatingOrRewardDialog()
        // When the free-plan check passes, the position taken from the intent is reset to 0.
        if (App.instance.isFreePlanEligible()) {
            clickPos = 0
        }
    }

    override fun onBackPressed() {
        // super is not called, so the back press opens the exit dialog instead of finishing the
        // activity.
        HomeExitDialog().show(supportFragmentManager, "HomeExitDialog")
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start. The billing fetch is skipped when there is no client, and the
        // config update follows it within the same coroutine.
        lifecycleScope.launch {
            GoogleBillingManager.billingClient?.fetchActive()
            viewModel.updateConfig()
        }
    }

    companion object
}

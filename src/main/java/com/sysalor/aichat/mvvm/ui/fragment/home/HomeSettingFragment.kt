/*
 * Settings tab of the home screen, built on HomeFragment: initView binds the layout, sets every
 * row's click handler and draws the sound switch, and initData loads the avatar. Changing the
 * avatar is a chain: image permission, then the gallery launcher, then onGalleryUriResult opens
 * CropActivity under REQUEST_CROP, and onActivityResult reloads the picture. The text-bubble row
 * works the same way with REQUEST_BUBBLE and refreshes the bubble title. The sound preference
 * "switch_sound" is read and written through SPUtil by both initSoundSwitch and onClick. Because
 * the binding is cleared in onDestroyView, every view access goes through binding?.
 */
package com.sysalor.aichat.mvvm.ui.fragment.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.layout.FragmentHomeSettingBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.sysalor.aichat.application.App
import com.sysalor.aichat.constant.UserManager
import com.sysalor.aichat.mvvm.model.bean.permission.PermissionBean
import com.sysalor.aichat.mvvm.model.repositorys.BubbleRepository
import com.sysalor.aichat.mvvm.ui.activity.setting.ChangeLogoActivity
import com.sysalor.aichat.mvvm.ui.activity.setting.CropActivity
import com.sysalor.aichat.mvvm.ui.activity.setting.FestivalWebActivity
import com.sysalor.aichat.mvvm.ui.activity.setting.SettingLanguageActivity
import com.sysalor.aichat.mvvm.ui.activity.setting.TextBubbleActivity
import com.sysalor.aichat.mvvm.ui.activity.vip.VipActivity
import com.sysalor.aichat.mvvm.ui.launcher.gallery.GalleryReqUriLauncher
import com.sysalor.aichat.mvvm.viewmodel.FreePlanViewModel
import com.sysalor.aichat.mvvm.viewmodel.vip.SubscriptionVipViewModel
import com.sysalor.aichat.remote.AppRemoteConfigs
import com.sysalor.aichat.utils.LongPressTouchListener
import com.sysalor.aichat.utils.permission.PermissionUtil
import com.sysalor.common.analytics.analysis
import com.sysalor.common.constans.ClickPos
import com.sysalor.common.util.AppUtil
import com.sysalor.common.util.ClickUtil
import com.sysalor.common.util.SPUtil
import com.sysalor.router.bean.GalleryRequest
import com.enjoy.aichat.chatbot.mindchat.R
import app.result.contract.RequestCodeContract
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as the single click listener for all setting rows and dispatches on the view id in onClick.
 */
class HomeSettingFragment : HomeFragment(), View.OnClickListener {
    /**
     * Set in initView and nulled in onDestroyView; coroutine and activity-result callbacks that
     * arrive after the view is gone only touch it through ?., so they do nothing.
     */
    private var binding: FragmentHomeSettingBinding? = null

    /**
     * Both view models are scoped to this fragment through viewModels().
     */
    private val freePlanViewModel: FreePlanViewModel by viewModels()
    private val vipViewModel: SubscriptionVipViewModel by viewModels()

    override fun layoutRes(): Int {
        return R.layout.fragment_home_setting
    }

    override fun initView(rootView: View) {
        // Must be assigned first, because the three init calls below all read binding.
        binding = FragmentHomeSettingBinding.bind(rootView)
        initVersion()
        initViewClick()
        initSoundSwitch()
    }

    /**
     * Init sound switch
     */
    private fun initSoundSwitch() {
        // With no context the icon is left as laid out; the default of true means sound counts as
        // on until the key is first written.
        context?.let {
            if (SPUtil.getSP("switch_sound", true)) {
                binding?.ivSoundSwitch?.setImageDrawable(
                    ContextCompat.getDrawable(
                        it, R.drawable.ic_switch_sound_select
                    )
                )
            } else {
                binding?.ivSoundSwitch?.setImageDrawable(
                    ContextCompat.getDrawable(
                        it, R.drawable.ic_switch_sound_unselect
                    )
                )
            }
        }
    }

    /**
     * Init version
     */
    private fun initVersion() {
        context?.let {
            binding?.tvVersionInfo?.text = AppUtil.getAppVersionName(it)
        }
    }

    /**
     * Only the avatar is loaded here; the free-plan card and bubble title are filled in by
     * updateFreePlanCard when the fragment is shown.
     */
    override fun initData() {
        setAvatar()
    }

    /**
     * The two request codes are checked separately and only RESULT_OK acts, so a cancelled crop
     * keeps the old avatar and a cancelled bubble screen keeps the old title.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == HomeSettingFragment.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            setAvatar()
        }

        if (requestCode == HomeSettingFragment.REQUEST_BUBBLE && resultCode == Activity.RESULT_OK) {
            updateBubbleSelect()
        }
    }

    /**
     * Init view click
     */
    private fun initViewClick() {
        binding?.apply {
            clAvatar.setOnClickListener(this@HomeSettingFragment)
            clVipSub.setOnClickListener(this@HomeSettingFragment)
            clLanguage.setOnClickListener(this@HomeSettingFragment)
            ivAvatar.setOnClickListener(this@HomeSettingFragment)
            clVersion.setOnClickListener(this@HomeSettingFragment)
            clLogoChange.setOnClickListener(this@HomeSettingFragment)
            clManageSub.setOnClickListener(this@HomeSettingFragment)
            clPrivacyPolicy.setOnClickListener(this@HomeSettingFragment)
            clShareApp.setOnClickListener(this@HomeSettingFragment)
            clSoundSwitch.setOnClickListener(this@HomeSettingFragment)
            clTerms.setOnClickListener(this@HomeSettingFragment)
            clTextBubble.setOnClickListener(this@HomeSettingFragment)
            ivShareApp.setOnClickListener(this@HomeSettingFragment)
            tvVipSub.setOnClickListener(this@HomeSettingFragment)
            // Long press on the version entry resets the free plan
            clVersion.setOnTouchListener(
                LongPressTouchListener(Handler(Looper.getMainLooper()), { _ ->
                    lifecycleScope.launch {
                        freePlanViewModel.repository.resetFreePlan()

                        analysis(com.sysalor.common.R.string.anal_reset_free_plan_success)
                    }
                    false
                }, clVersion)
            )
        }
    }

    /**
     * Set avatar
     */
    private fun setAvatar() {
        binding?.ivAvatar?.let {
            // Memory and disk caches are both skipped, so each call reads the image at the user
            // icon path afresh and a new crop shows even if the path is the same; a missing or
            // failed image falls back to ic_user_icon.
            Glide.with(this)
                .load(UserManager.getInstance().getUserIconPath())
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.ic_user_icon)
                .error(R.drawable.ic_user_icon)
                .transform(
                    CenterCrop(),
                    RoundedCornersTransformation(resources.getDimensionPixelSize(com.sysalor.common.R.dimen.dp_50), 0)
                )
                .into(it)
        }
    }

    override fun onClick(v: View?) {
        // Taps on the same view id within 300 ms are dropped.
        if (ClickUtil.isFastDoubleClick(v?.id, 300L)) return

        when (v?.id) {

            R.id.iv_avatar, R.id.cl_avatar -> {
                analysis(
                    com.sysalor.router.R.string.anal_setting,
                    com.sysalor.common.R.string.anal_user_icon,
                    com.sysalor.common.R.string.anal_click
                )

                // The gallery opens only from the permission callback, so it never opens if image
                // permission is refused.
                PermissionUtil.requestFragmentPermission(this, PermissionBean.imagePermission) {
                    startToGallery()
                }
            }

            R.id.iv_share_app, R.id.cl_share_app -> {
                context?.let {
                    analysis(
                        com.sysalor.router.R.string.anal_setting,
                        com.sysalor.router.R.string.anal_share,
                        com.sysalor.common.R.string.anal_click
                    )
                    // The shared text is the p729 string, a newline, then the store link; the same
                    // string titles the chooser, and any Throwable, for example no activity able
                    // to handle the intent, is printed and ignored.
                    try {
                        val shareIntent = Intent()
                        shareIntent.action = Intent.ACTION_SEND
                        shareIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            it.getString(com.sysalor.common.R.string.p729) + "\n" +
                                    "https://play.google.com/store/apps/details?id=com.enjoy.aichat.chatbot.mindchat"
                        )
                        shareIntent.type = "text/plain"
                        val shareText = it.getString(com.sysalor.common.R.string.p729)
                        it.startActivity(
                            Intent.createChooser(
                                shareIntent,
                                shareText
                            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }

            R.id.cl_text_bubble -> {
                context?.let {
                    analysis(
                        com.sysalor.router.R.string.anal_setting,
                        com.sysalor.router.R.string.anal_bubble,
                        com.sysalor.common.R.string.anal_click
                    )

                    // Started for a result so that onActivityResult can refresh the bubble title
                    // under REQUEST_BUBBLE.
                    startActivityForResult(
                        Intent(it, TextBubbleActivity::class.java),
                        REQUEST_BUBBLE,
                    )
                }
            }

            R.id.cl_logo_change -> {
                context?.let {
                    it.startActivity(Intent(it, ChangeLogoActivity::class.java))
                }
            }

            R.id.cl_manage_sub -> {
                // The remote config read and the purchase lookup run on the IO dispatcher. If the
                // switch is off, the VIP screen opens instead of the store.
                lifecycleScope.launch(Dispatchers.IO) {
                    val manageSubscriptionSwitch = AppRemoteConfigs.instance.getBoolean(
                        "subscription_manage_switch_mindchat", true
                    )
                    if (!manageSubscriptionSwitch) {
                        vipSubscriptionActivityLauncher.launch(ClickPos.CLICK_MANAGER_SUBSCRIPTION)
                        return@launch
                    }
                    val purchasesBean = vipViewModel.getPurchases()
                    // An endTime above zero counts as an existing purchase, and the deeplink
                    // format is filled with its productId and this package name; with endTime 0
                    // the general subscription page is used.
                    val url = if (purchasesBean.endTime > 0) {
                        String.format(getString(R.string.url_play_store_subscription_deeplink), purchasesBean.productId, context?.packageName)
                    } else {
                        getString(R.string.url_play_store_subscription)
                    }
                    // Analytics and the view intent are moved back to the main thread.
                    withContext(Dispatchers.Main) {
                        analysis(
                            com.sysalor.router.R.string.anal_setting,
                            com.sysalor.router.R.string.anal_manager_subscription,
                            com.sysalor.common.R.string.anal_click
                        )

                        val intent =
                            Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
                        startActivity(intent)
                    }
                }
            }

            R.id.cl_sound_switch, R.id.iv_sound_switch -> {
                // Flips the stored flag and the icon together; since the default is true, the
                // first tap on a fresh install turns sound off and shows the unselected icon.
                if (SPUtil.getSP("switch_sound", true)) {
                    SPUtil.setSP("switch_sound", false)
                    binding?.ivSoundSwitch?.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_switch_sound_unselect
                        )
                    )
                } else {
                    SPUtil.setSP("switch_sound", true)
                    binding?.ivSoundSwitch?.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.ic_switch_sound_select
                        )
                    )
                }
            }

            R.id.cl_privacy_policy -> {
                context?.let {
                    // Opens the web screen with the policy URL and its localized title.
                    FestivalWebActivity.Companion.start(
                        it,
                        getString(R.string.url_privacy_policy),
                        getString(com.sysalor.common.R.string.privacy_policy)
                    )
                }
            }

            R.id.cl_terms -> {
                context?.let {
                    FestivalWebActivity.Companion.start(
                        it,
                        getString(R.string.url_terms_of_service),
                        getString(com.sysalor.common.R.string.terms_of_use)
                    )
                }
            }

            R.id.cl_language -> {
                context?.let {
                    it.startActivity(
                        Intent(it, SettingLanguageActivity::class.java)
                    )
                }
            }

            // Opens the VIP screen tagged with the setting click position; the launcher's callback
            // hides the VIP card.
            R.id.cl_vip_sub, R.id.tv_vip_sub -> {
                vipSubscriptionActivityLauncher.launch(ClickPos.CLICK_SETTING)
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super so that late callbacks see null instead of a view that has been
        // destroyed.
        binding = null
        super.onDestroyView()
    }

    /**
     * Called on show and hide changes; the card is refreshed only when the fragment becomes
     * visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            updateFreePlanCard()
        }
    }

    /**
     * Runs in lifecycleScope on the main thread and moves only the repository reads onto IO.
     */
    private fun updateFreePlanCard() {
        lifecycleScope.launch {
            // The VIP card is hidden whenever the app reports access.
            binding?.clVipSub?.visibility = if (App.instance.hasAccess()) View.GONE else View.VISIBLE
            val bubbleTitle = withContext(Dispatchers.IO) {
                // The bubble's name is a string resource id, which getString turns into the title.
                BubbleRepository.holder.getInstance().getSelectedBubble().name
            }
            binding?.tvBubbleTitle?.text = getString(bubbleTitle)
            val freePlanBean = withContext(Dispatchers.IO) {
                freePlanViewModel.fetchFreePlanInfo()
            }
            // A plan with isWeek true gets the weekly strings p725 and p727; false or a null plan
            // gets p724 and p726.
            if (freePlanBean?.isWeek == true) {
                binding?.tvLimitTitle?.text = getString(com.sysalor.common.R.string.p725)
                binding?.tvLimitDesc?.text = getString(com.sysalor.common.R.string.p727)
            } else {
                binding?.tvLimitTitle?.text = getString(com.sysalor.common.R.string.p724)
                binding?.tvLimitDesc?.text = getString(com.sysalor.common.R.string.p726)
            }
            // A null plan or null count shows "0".
            binding?.tvLimitTimes?.text = "${freePlanBean?.freeCount ?: 0}"
            updateBubbleSelect()
        }
    }

    private fun updateBubbleSelect() {
        // Reads the selected bubble on the calling thread and resolves its name as a string
        // resource.
        val name = BubbleRepository.holder.getInstance().getSelectedBubble().name
        binding?.tvBubbleTitle?.text = getString(name)
    }

    private fun startToGallery() {
        // The setting click position is passed as the gallery request code.
        val galleryRequest = GalleryRequest(
            requestCode = ClickPos.CLICK_SETTING
        )

        // The picked Uri is delivered through HomeFragmentCallback, which is cast to the callback
        // type the launcher expects.
        galleryLauncher.launch(galleryRequest, HomeFragmentCallback(this, 0) as ActivityResultCallback<Uri?>)
    }

    private fun onGalleryUriResult(uri: Uri?) {
            // A null Uri, for example when nothing was picked, leaves everything as it was;
            // otherwise the image goes to CropActivity as intent data, along with the click
            // position.
            uri?.let {
                val intent = Intent(context, CropActivity::class.java).apply {
                    putExtra(
                        "intent_click_position",
                        ClickPos.CLICK_SETTING
                    )
                    data = it
                }
                startActivityForResult(
                    intent,
                    REQUEST_CROP
                )
            }
    }

    /**
     * Created when the fragment is constructed, before any click can call startToGallery.
     */
    private val galleryLauncher = GalleryReqUriLauncher(this)

    companion object {
        @JvmStatic
        fun onGalleryUriResult(fragment: HomeSettingFragment, uri: Uri?) = fragment.onGalleryUriResult(uri)

        // The two codes must stay distinct, since onActivityResult tells crop and bubble results
        // apart by them.
        private const val REQUEST_CROP = 10001
        private const val REQUEST_BUBBLE = 10002
    }

    /**
     * Registered as a property initializer, as registerForActivityResult requires, before the
     * fragment is created; the callback hides the VIP card whatever the result.
     */
    private val vipSubscriptionActivityLauncher = registerForActivityResult(RequestCodeContract(VipActivity::class.java)) {
        binding?.clVipSub?.visibility = View.GONE
    }
}

/*
 * Shows a splash screen, reports device and install events to analytics, and then, after a fixed
 * delay, moves on to a guide fragment, the VIP page or the home screen. onCreate inflates the
 * layout, then registerDevice reads the only-show flag and sends reports, then initData runs setup
 * on the IO dispatcher and picks the route from a stored guide preference. showPropagandaVip and
 * goHome each wait the given delay, then navigate on the main thread and finish. With only_show
 * set, no analytics are sent and goHome just closes the screen.
 */
package com.sysalor.aichat.mvvm.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import databinding.ActivitySplashBinding
import com.sysalor.aichat.mvvm.model.repositorys.splash.SplashRepository
import com.sysalor.aichat.mvvm.ui.activity.vip.VipActivity
import com.sysalor.aichat.mvvm.ui.fragment.splash.GuideFragment
import com.sysalor.aichat.mvvm.viewmodel.SplashViewModel
import com.sysalor.common.constans.ClickPos
import com.sysalor.common.util.SPUtil
import com.sysalor.common.util.StatusBarUtil
import com.sysalor.common.util.ThreadPoolUtil
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.xvideostudio.enjoystatisticssdk.EnjoyStaInternal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashActivity : AppCompatActivity() {
    companion object {
        private const val ONLY_SHOW = "only_show"
        /**
         * Puts the only-show flag into the intent extras; registerDevice reads it back with a
         * default of false.
         */
        fun start(context: Context, onlyShow: Boolean) = context.startActivity(
                Intent(context, SplashActivity::class.java)
                        .putExtra(ONLY_SHOW, onlyShow)
        )

        /**
         * Passes a successful task's non-null result to the statistics install-referrer report; a
         * failed task is ignored, and any exception is printed rather than rethrown.
         */
        private fun onReferrerTask(task: Task<String>) {
            try {
                if (task.isSuccessful) {
                    task.result?.apply {
                        EnjoyStaInternal.getInstance().eventReportGpInstallReferrer(this)
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    private val splashViewModel by viewModels<SplashViewModel>()
    /**
     * Delay in milliseconds, used before the guide is shown and before each navigation.
     */
    val time = 3000L
    /**
     * Set from the intent in registerDevice, which must run before initData so that later routing
     * sees the right value.
     */
    var isOnlyShow = false
    var guideFragment: GuideFragment? = null
    /**
     * Cleared in onDestroy, so a guide transaction that arrives late is skipped by its null check.
     */
    private var splashBinding: ActivitySplashBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        splashBinding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(splashBinding?.root)
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        StatusBarUtil.setLightMode(this)
        // Must come before initData, because registerDevice is what sets isOnlyShow.
        registerDevice()
        initData()
    }

    /**
     * Prepares the splash data, then either shows the guide page or moves on to the VIP page / home.
     */
    private fun initData() {
        lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    splashViewModel.init()
                    SplashRepository.getInstance().updateVipConfig()
                    // The preference defaults to true, so the guide shows unless the stored value
                    // is false; only a stored false takes the VIP-or-home route.
                    if ( !(SPUtil.getSP("SP_GUIDE_SHOW", true)as Boolean)) {
                        // Starts its own coroutine and returns at once, so this block finishes
                        // without waiting for the navigation.
                        showPropagandaVip(time)
                    } else {
                        delay(time)
                        guideFragment = GuideFragment()
                        // The fragment transaction runs on the main thread;
                        // commitAllowingStateLoss lets it go through even if state was saved
                        // during the three-second wait.
                        withContext(Dispatchers.Main) {
                            guideFragment?.let { fragment ->
                                splashBinding?.let { binding ->
                                    supportFragmentManager.beginTransaction()
                                            .add(binding.flGuideContent.id, fragment)
                                            .commitAllowingStateLoss()
                                }
                            }
                        }
                    }
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                // Any failure in setup, config update or guide display falls back to home after
                // the same delay.
                goHome(isOnlyShow, time)
            }
        }
    }

    private fun registerDevice() {
        isOnlyShow = intent.getBooleanExtra(ONLY_SHOW, false)
        if (isOnlyShow) {
            return
        }
        // Runs on the thread pool; the callback is handed the statistics uuid
        val onReferrer: (String) -> Unit = { reportInstallReferrer(it) }
        // Fetches the statistics uuid off the main thread and then sets it as the Firebase user
        // id.
        ThreadPoolUtil.execute { onReferrer(EnjoyStaInternal.getInstance().getUuid(true)) }

        EnjoyStaInternal.getInstance().eventReportActiveDevice()
        EnjoyStaInternal.getInstance().eventReportNormal("app_open")
    }

    private fun reportInstallReferrer(referrer: String) {
        // Uses the statistics uuid as the Firebase user id, then requests the app instance id and
        // passes the finished task to onReferrerTask.
        FirebaseAnalytics.getInstance(applicationContext)
                .setUserId(referrer)
        FirebaseAnalytics.getInstance(applicationContext)
                .appInstanceId
                .addOnCompleteListener { task ->
                    onReferrerTask(task)
                }
    }

    override fun onDestroy() {
        super.onDestroy()
        splashBinding = null
    }

    /**
     * Opens the VIP page when the view model asks for it, otherwise goes home.
     */
    fun showPropagandaVip(delayTime: Long) {
        lifecycleScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher; only a true result opens the VIP page.
            val showPropaganda = splashViewModel.isShowPropagandaVip(isOnlyShow)
            if (showPropaganda){
                delay(delayTime)
                withContext(Dispatchers.Main) {
                    val vipIntent = Intent(this@SplashActivity, VipActivity::class.java)
                    vipIntent.putExtra("intent_click_position", ClickPos.CLICK_SPLASH_VIP)
                    startActivity(vipIntent)
                    finish()
                }
                // Stops the coroutine here so goHome is not also called after the VIP page opens.
                return@launch
            }
            withContext(Dispatchers.Main) {
                goHome(isOnlyShow, delayTime)
            }
        }
    }

    /**
     * 跳转主页
     */
    fun goHome(onlyShow: Boolean, delayTime: Long) {
        // Waits delayTime, then either just finishes (only-show) or opens home and finishes; for
        // example, goHome(false, 3000) opens home about 3 s later.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                delay(delayTime)
            }
            if (onlyShow) {
                finish()
            } else {
                startActivity(Intent(this@SplashActivity, HomeActivity::class.java).apply {
                    // Copies every extra from the splash intent to home, the only-show flag
                    // included.
                    putExtras(this@SplashActivity.intent)
                })
                finish()
            }
        }
    }
}

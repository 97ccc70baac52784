/*
 * Shows a subscription promotion screen by inflating a layout, checking that its fragment
 * container exists, and placing a VipPropagandaFragment that carries the click position into it.
 * Back presses run in a coroutine. Users with access leave at once. Otherwise a free-trial offer
 * may be launched, and its result either calls paySuccess or leaves. paySuccess waits briefly,
 * sets RESULT_OK and re-enters the same back-press logic.
 */
package com.sysalor.aichat.mvvm.ui.activity.vip.old

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.sysalor.aichat.application.App
import com.sysalor.aichat.mvvm.model.repositorys.vip.SubscriptionVipRepository
import com.sysalor.aichat.mvvm.ui.activity.vip.BaseVipActivity
import com.sysalor.aichat.mvvm.ui.fragment.vip.VipPropagandaFragment
import com.sysalor.common.util.ClickUtil
import com.sysalor.common.util.StatusBarUtil
import com.enjoy.aichat.chatbot.mindchat.R
import app.ui.layout.RootOnlyBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VipPropagandaActivity : BaseVipActivity() {

    private var vipPropagandaBinding: RootOnlyBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_vip_propaganda, null, false)
        val fragmentContainer: FragmentContainerView? = ViewBindings.findChildViewById(view, R.id.fcv_fragment)
        // Failing here makes a layout without fcv_fragment break at creation instead of later at
        // the fragment transaction.
        if (fragmentContainer == null) {
            val resourceName = view.resources.getResourceName(R.id.fcv_fragment)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val layout = view as ConstraintLayout
        vipPropagandaBinding = RootOnlyBinding(layout)
        setContentView(layout)
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        showSubVipFragment()
    }

    private fun showSubVipFragment() {
        val fragment = VipPropagandaFragment()
        val bundle = Bundle()
        // clickPos is inherited from BaseVipActivity and handed to the fragment under this key.
        bundle.putInt("intent_click_position", clickPos)
        fragment.arguments = bundle
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fcv_fragment, fragment)
        transaction.commit()
    }

    override fun onBackPressed() {
        lifecycleScope.launch {
            if (App.instance.hasAccess()) {
                back()
                return@launch
            }

            // Repeated back presses that ClickUtil reports as too fast are dropped before the
            // trial check, so the offer is not launched twice.
            if (ClickUtil.isFastDoubleClick(10001)) {
                return@launch
            }

            val isShowFreeTrial = SubscriptionVipRepository.getInstance().showFreeTrial(false)
            if (!isShowFreeTrial) {
                back()
                return@launch
            }

            // The count is recorded only when the offer is actually about to be launched.
            viewModel.recordFreeTrialCount()
            vipFreeTrialLauncher.launch(-1, ActivityResultCallback<Boolean> { ret ->
                if (ret) {
                    paySuccess()
                } else {
                    back()
                }
            })
        }
    }

    private fun back() {
        setResult(Activity.RESULT_OK)
        // Calling super skips the overridden onBackPressed, so this exits without rerunning the
        // access and trial checks.
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        vipPropagandaBinding = null
    }

    override fun paySuccess() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                delay(200)
            }
            setResult(Activity.RESULT_OK)
            // This goes through the overridden onBackPressed, so leaving still depends on the
            // access check that precedes back().
            onBackPressed()
        }
    }

    /**
     * Failure and cancellation leave the screen open and do nothing.
     */
    override fun payFail() {
    }

    override fun payCancel() {
    }

    override fun pageName() = com.sysalor.common.R.string.anal_propaganda
}

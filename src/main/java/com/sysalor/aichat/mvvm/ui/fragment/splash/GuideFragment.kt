/*
 * Runs the onboarding pager on the splash screen: a ViewPager2 fed by GuidePagerAdapter, a linked
 * page indicator and a "next" button. Swiping is disabled, so only the button changes pages. The
 * button handler and the page callback share currentPosition. A tap past the last welcome message
 * stores SP_GUIDE_SHOW as false and asks the host SplashActivity to show its VIP screen.
 */
package com.sysalor.aichat.mvvm.ui.fragment.splash

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.sysalor.aichat.application.App
import com.sysalor.aichat.mvvm.model.repositorys.splash.SplashRepository
import com.sysalor.aichat.mvvm.ui.activity.SplashActivity
import com.sysalor.aichat.mvvm.ui.fragment.BaseFragment
import com.sysalor.common.util.ClickUtil
import com.sysalor.common.util.SPUtil
import com.sysalor.common.view.roboto.RobotoBoldButton
import com.enjoy.aichat.chatbot.mindchat.R
import com.sysalor.common.R as CommonR
import com.zhpan.indicator.IndicatorView
import app.ui.layout.FragmentGuideBinding
import adapter.GuidePagerAdapter

class GuideFragment : BaseFragment() {

    private var binding: FragmentGuideBinding? = null

    /**
     * Index of the shown page. The next button increments it, and onPageSelected overwrites it
     * with the selected page.
     */
    private var currentPosition = 0

    override fun layoutRes(): Int {
        return R.layout.fragment_guide
    }

    override fun initData() {
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView(rootView: View) {
        // Holds the id being looked up at each step, so the error below names the first view that
        // is missing; for example, if the button is found but the indicator is not, it ends as
        // indicator_guide.
        var id = R.id.btn_next_guide
        val btnNextGuide = ViewBindings.findChildViewById<View>(rootView, R.id.btn_next_guide) as RobotoBoldButton?
        if (btnNextGuide != null) {
            id = R.id.indicator_guide
            val indicatorGuide = ViewBindings.findChildViewById<View>(rootView, R.id.indicator_guide) as IndicatorView?
            if (indicatorGuide != null) {
                id = R.id.view_pager2
                val viewPager2 = ViewBindings.findChildViewById<View>(rootView, R.id.view_pager2) as ViewPager2?
                if (viewPager2 != null) {
                    binding = FragmentGuideBinding(
                        rootView as ConstraintLayout,
                        btnNextGuide,
                        indicatorGuide,
                        viewPager2
                    )
                    // init tab layout
                    initTabLayout()
                    // next click
                    binding?.btnNextGuide?.setOnClickListener {
                        // Incremented before the check. With three welcome messages, a tap on page
                        // 2 gives 3, which is at least 3, so the guide finishes; a tap on page 0
                        // gives 1, so page 1 is shown.
                        currentPosition++
                        if (currentPosition >= SplashRepository.getInstance().getWelcomeMessages().size) {
                            // Only the finishing tap passes through the ClickUtil check, with a
                            // 1000 ms argument.
                            if (ClickUtil.isFastDoubleClick(it.id, 1000L)) {
                                return@setOnClickListener
                            }
                            // The host must be a SplashActivity, or this cast throws.
                            val splashActivity = activity as SplashActivity
                            // Persists that the guide no longer needs to be shown.
                            SPUtil.setSP("SP_GUIDE_SHOW", false)
                            splashActivity.showPropagandaVip(0L)
                        } else {
                            // Setting the page also fires onPageSelected, which writes the same
                            // value back into currentPosition.
                            binding?.viewPager2?.currentItem = currentPosition
                            val nextButton: TextView? = binding?.btnNextGuide
                            if (nextButton != null) {
                                SplashRepository.getInstance()
                                // The label comes from three fixed strings by index, so this
                                // lookup holds only while currentPosition is 0 to 2.
                                nextButton.text = listOf(
                                    App.getApp().resources.getString(CommonR.string.p640),
                                    App.getApp().resources.getString(CommonR.string.p642),
                                    App.getApp().resources.getString(CommonR.string.p643)
                                )[currentPosition]
                            }
                        }
                    }
                    // Success path; it skips the exception below.
                    return
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    private fun initTabLayout() {
        binding?.viewPager2?.adapter = GuidePagerAdapter(this)
        binding?.viewPager2?.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // swiping disabled; pages change via the next button
        binding?.viewPager2?.isUserInputEnabled = false
        // Called only from initView right after binding is assigned, so the non-null assertion
        // holds there.
        binding?.indicatorGuide!!.apply {
            setSliderColor(
                resources.getColor(R.color.color_110f23_trans_80),
                resources.getColor(R.color.color_ff110f23)
            )
            setSliderWidth(resources.getDimension(CommonR.dimen.dp_6))
            setSliderHeight(resources.getDimension(CommonR.dimen.dp_6))
            setSlideMode(2)
            setIndicatorStyle(0)
        }.setupWithViewPager(binding?.viewPager2!!)
        // Keeps currentPosition in step with the page actually selected.
        binding?.viewPager2?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPosition = position
            }
        })
    }

    override fun onDestroyView() {
        // Cleared before super so no view references outlive the view.
        binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * The Next click, for SettingClickListener's kinds past 2.
         */
        @JvmStatic
        fun onNextClick(fragment: GuideFragment, view: View) {
            // Runs the same listener as a real tap, and does nothing once the binding has been
            // cleared.
            fragment.binding?.btnNextGuide?.performClick()
        }
    }
}

/*
 * Shows a loading panel with a Lottie animation, a message and a percentage, and drives a timed
 * progress animation. readAttributes, which every constructor calls, reads the settings, inflates
 * the layout into this view and finds its children. start then runs a ValueAnimator from 0 to
 * animMaxValue that reports each frame to QuickArtProgressListener. cancelAnim, or a lifecycle
 * ON_DESTROY, hides the view and stops both animations.
 */
package com.sysalor.common.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.airbnb.lottie.LottieAnimationView
import com.sysalor.common.R
import interpolator.ProgressInterpolator

class QuickArtLoadingView : LinearLayout, LifecycleObserver {
    companion object {
        const val defaultIndex = 0
    }

    internal var progressBar: ProgressBar? = null
    private var zoomText: AppCompatTextView? = null
    internal var progressText: AppCompatTextView? = null
    private var lottieView: LottieAnimationView? = null
    private var animMaxValue = 100
    private var lottieAnimRes: Int = 0
    internal var progressValue: Int = 0
    private var text: String = ""
    private var animator: ValueAnimator? = null

    /**
     * Uses fixed defaults when the array is null. The array is recycled before the layout is
     * inflated, so every attribute read must come first.
     */
    fun readAttributes(a: TypedArray?) {
        animMaxValue = a?.getInteger(R.styleable.QuickArtLoadingView_loading_anim_max_value, 100) ?: 100
        lottieAnimRes = a?.getResourceId(R.styleable.QuickArtLoadingView_loading_lottie_anim_raw_res, 0) ?: 0
        progressValue = a?.getInteger(R.styleable.QuickArtLoadingView_loading_progress, 0) ?: 0
        // Falls back to the processing_image string when no text attribute is set.
        text = a?.getString(R.styleable.QuickArtLoadingView_android_text) ?: context.getString(R.string.processing_image)
        a?.recycle()

        val view: View = LayoutInflater.from(context).inflate(R.layout.common_layout_processing2, this, true)
        lottieView = view.findViewById<LottieAnimationView>(R.id.lottie_anim)
        zoomText = view.findViewById<AppCompatTextView>(R.id.zoom_text)
        progressText = view.findViewById<AppCompatTextView>(R.id.tv_progress)
        progressBar = view.findViewById<ProgressBar>(R.id.progress)

        // A resource id of 0 means none was given, so the layout's own animation setup is kept.
        if (lottieAnimRes != 0) {
            lottieView?.setAnimation(lottieAnimRes)
        }
        // Shows the starting value from the attributes as a percentage, e.g. 0 shows "0%".
        progressText?.text = "$progressValue%"

        zoomText?.text = text
    }

    constructor(context: Context?) : super(context) {
        readAttributes(context?.obtainStyledAttributes(null, R.styleable.QuickArtLoadingView, 0, 0))
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context?.obtainStyledAttributes(attrs, R.styleable.QuickArtLoadingView, 0, 0))
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        readAttributes(
            context?.obtainStyledAttributes(
                attrs,
                R.styleable.QuickArtLoadingView,
                defStyleAttr,
                0
            )
        )
    }

    fun setMessage(message : String) {
        this.zoomText?.text = message
    }

    /**
     * Calling start again replaces any running animator. Its update listeners are removed before
     * cancel, so the old animator stops updating this view.
     */
    fun start(duration: Long = 15000) {
        visibility = View.VISIBLE
        lottieView?.playAnimation()
        animator?.removeAllUpdateListeners()
        animator?.cancel()
        // Runs from 0 to animMaxValue over the given duration, which defaults to 15 seconds.
        animator = ValueAnimator.ofInt(0, animMaxValue)
        animator?.run {
            setDuration(duration)
            interpolator = ProgressInterpolator()
            addUpdateListener(QuickArtProgressListener(this@QuickArtLoadingView))
            start()
        }
    }

    /**
     * Every step tolerates a null animator or Lottie view, so this can be called when nothing is
     * running.
     */
    fun cancelAnim() {
        visibility = View.GONE
        animator?.removeAllUpdateListeners()
        animator?.cancel()
        animator = null
        lottieView?.cancelAnimation()
    }

    /**
     * Runs only if this view has been added as an observer to a lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        cancelAnim()
    }
}

/*
 * Keeps a QuickArtLoadingView in step with a running integer ValueAnimator, copying each frame's
 * value into its progress field, its progress bar and its percent label.
 */
package com.sysalor.common.view

import android.animation.ValueAnimator

class QuickArtProgressListener(private val loadingView: QuickArtLoadingView): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        loadingView.progressValue = animation.animatedValue as Int
        if (loadingView.progressBar != null)
            loadingView.progressBar!!.progress = loadingView.progressValue
        if (loadingView.progressText != null)
            loadingView.progressText!!.text = loadingView.progressValue.toString() + "%"
    }
}

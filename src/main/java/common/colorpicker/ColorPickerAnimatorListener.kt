/*
 * Drives a ColorPickerView's scale from an animator: each frame writes the animated value into
 * scalePercent and redraws.
 */
package common.colorpicker

import android.animation.ValueAnimator
import com.sysalor.common.view.colorpicker.ColorPickerView

/**
 * 颜色选择器动画监听器
 */
class ColorPickerAnimatorListener(
    val colorPickerView: ColorPickerView,
    index: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val index = ColorPickerView.DEFAULT_FLAG
        // animatedValue must be an Int, so the animator has to be built with ofInt; a float
        // animator throws ClassCastException here.
        colorPickerView.scalePercent = animation.animatedValue as Int
        colorPickerView.refresh()
    }
}

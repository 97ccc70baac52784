package app.text;

import android.animation.ValueAnimator;

import com.sysalor.aichat.mvvm.ui.view.SwitchButton;

/**
 * Moves the SwitchButton's thumb to each animated x position and redraws it.
 */
public final class ThumbUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SwitchButton switchButton;

    public ThumbUpdateListener(SwitchButton switchButton) {
        this.switchButton = switchButton;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switchButton.thumbX = (Integer) animation.getAnimatedValue();
        switchButton.invalidate();
    }
}

package com.sysalor.common.util;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

// Forwards touches within 50px above or below the target view to it, clamped to its width
public final class EnlargeTouchListener implements View.OnTouchListener {

    public final View targetView;

    public EnlargeTouchListener(View targetView) {
        this.targetView = targetView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        View targetView = this.targetView;

        Rect rect = new Rect();
        targetView.getHitRect(rect);
        boolean consumed = false;
        // The band is the hit rect padded by 50px vertically. The hit rect is in the parent's
        // coordinates, so the listener belongs on the target's parent.
        if (event.getY() >= ((float) (rect.top - 50)) && event.getY() <= ((float) (rect.bottom + 50))) {
            // y is fixed at the middle of the target, in its own coordinates. For example, height
            // 40 gives 20.
            float y = (float) (rect.height() >> 1);
            // x is made relative to the target's left edge and clamped to [0, width], so touches
            // past either end land on that end.
            float x = event.getX() - ((float) rect.left);
            if (x < 0.0f) {
                x = 0.0f;
            } else if (x > ((float) rect.width())) {
                x = (float) rect.width();
            }
            // Returns whether the target consumed the event. Touches outside the band return
            // false.
            consumed = targetView.onTouchEvent(MotionEvent.obtain(event.getDownTime(), event.getEventTime(), event.getAction(), x, y, event.getMetaState()));
        }
        return consumed;
    }
}

/*
 * Fires a long-click callback only after a finger has rested on a view. Touch down schedules the
 * callback on the handler; lifting, cancelling or moving more than 50 px on either axis removes
 * it. It always returns false, so the view still receives the events for its own handling.
 */
package com.sysalor.aichat.utils;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LongPressTouchListener implements View.OnTouchListener {
    @NotNull
    public Runnable longPressRunnable;
    public int touchX;
    public int touchY;

    public final Handler handler;
    /**
     * Delay in milliseconds before the long press fires: 30,000 ms, that is, 30 seconds.
     */
    public final long longPressTimeout=30000;

    public LongPressTouchListener(Handler handler, View.OnLongClickListener onLongClickListener, View view) {
        this.handler = handler;
        this.longPressRunnable = () -> onLongClickListener.onLongClick(view);
    }

    @Override
    public final boolean onTouch(@Nullable View v, @NotNull MotionEvent event) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(event, "event");
        int x = (int)event.getX();
        int y = (int)event.getY();
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Removes any run left from an earlier press, so a single press never fires twice.
                this.handler.removeCallbacks(this.longPressRunnable);
                this.touchX = x;
                this.touchY = y;
                this.handler.postDelayed(this.longPressRunnable, this.longPressTimeout);
                break;
            // ACTION_UP and ACTION_CANCEL cancel the pending run.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.handler.removeCallbacks(this.longPressRunnable);
                break;
            case MotionEvent.ACTION_MOVE:
                // Cancel the pending long press when the finger moves too far.
                if (Math.abs(this.touchX - x) > 50 || Math.abs(this.touchY - y) > 50) {
                    this.handler.removeCallbacks(this.longPressRunnable);
                }
        }

        return false;
    }
}

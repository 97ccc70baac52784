/*
 * Reports a released back key to an optional BackListener before the input method sees the key,
 * while still letting the key continue as normal.
 */
package com.sysalor.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class KeyEditText extends AppCompatEditText {
    @Nullable
    public BackListener backListener;

    public KeyEditText(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public KeyEditText(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public KeyEditText(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Runs before the input method handles the key; returning false always passes it on, so
     * default back handling still happens.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, @NotNull KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Only the up event triggers, so one press gives one callback rather than two.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            BackListener backListener = this.backListener;
            if (backListener != null) {
                Intrinsics.checkNotNull(backListener);
                backListener.back(this);
            }
        }
        return false;
    }

    /**
     * back receives the KeyEditText that saw the key.
     */
    public interface BackListener {
        void back(@Nullable TextView textView);
    }

    /**
     * Passing null removes the listener.
     */
    public final void setBackListener(@Nullable BackListener backListener) {
        this.backListener = backListener;
    }
}

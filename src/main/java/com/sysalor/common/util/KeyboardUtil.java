package com.sysalor.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Hides the soft keyboard; holds the listener type and the visible flag that KeyboardVisibilityListener uses. */
public final class KeyboardUtil {
    public boolean keyboardVisible;

    public interface IKeyBoardVisibleListener {
        void onSoftKeyBoardVisible(boolean visible, int keyboardHeight);
    }

    public final void hideSoftKeyboard(@NotNull Activity activity) {
        hideSoftKeyboard(activity, activity.getCurrentFocus());
    }

    /** Hides the keyboard from view (or from the window's decor view when view is null). */
    public final void hideSoftKeyboard(@NotNull Activity activity, @Nullable View view) {
        View target = view != null ? view : activity.getWindow().getDecorView();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }
}

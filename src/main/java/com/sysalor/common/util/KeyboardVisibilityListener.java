/*
 * Detects the soft keyboard showing or hiding on each global layout pass by comparing the window's
 * visible frame with the height of a weakly referenced view. The verdict is checked against the
 * keyboardVisible flag on the shared KeyboardUtil, and the listener hears only about changes,
 * together with the height difference.
 */
package com.sysalor.common.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.io.PrintStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Objects;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardUtil keyboardUtil;
    public final WeakReference viewRef;
    public final KeyboardUtil.IKeyBoardVisibleListener visibleListener;

    public KeyboardVisibilityListener(KeyboardUtil keyboardUtil, WeakReference viewRef, KeyboardUtil.IKeyBoardVisibleListener visibleListener) {
        this.keyboardUtil = keyboardUtil;
        this.viewRef = viewRef;
        this.visibleListener = visibleListener;
    }

    @Override
    public final void onGlobalLayout() {
        KeyboardUtil keyboardUtil = this.keyboardUtil;
        Reference viewRef = this.viewRef;
        KeyboardUtil.IKeyBoardVisibleListener visibleListener = this.visibleListener;
        Objects.requireNonNull(keyboardUtil);
        Rect rect = new Rect();
        ((View) viewRef.get()).getWindowVisibleDisplayFrame(rect);
        int displayHeight = rect.bottom - rect.top;
        int height = ((View) viewRef.get()).getHeight();
        // Height minus visible frame; for example a view of 2000 and a frame of 1200 give 800 and
        // a ratio of 0.6, so the keyboard counts as shown.
        int keyboardHeight = height - displayHeight;
        PrintStream printStream = System.out;
        printStream.printf("displayHeight: %s  height: %s   keyboardHeight %s", new Object[]{Integer.valueOf(displayHeight), Integer.valueOf(height), Integer.valueOf(keyboardHeight)});
        // The keyboard counts as shown once the visible frame is below 80% of the view height
        boolean visible = ((double) displayHeight) / ((double) height) < 0.8d;
        if (visible != keyboardUtil.keyboardVisible) {
            visibleListener.onSoftKeyBoardVisible(visible, keyboardHeight);
        }
        // Stored on every pass so the next layout compares against the latest state.
        keyboardUtil.keyboardVisible = visible;
    }
}

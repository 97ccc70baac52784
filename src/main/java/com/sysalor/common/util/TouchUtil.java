/*
 * Lets a container forward nearby touches to a seek bar through EnlargeTouchListener, and
 * rate-limits clicks by comparing against one shared last-call time.
 */
package com.sysalor.common.util;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

public class TouchUtil {

    @SuppressLint("ClickableViewAccessibility")
    public static void enlargeSeekBar(ViewGroup group, SeekBar seekBar) {
        // Touches anywhere on the group near the seek bar are handed to it (EnlargeTouchListener).
        group.setOnTouchListener(new EnlargeTouchListener(seekBar));
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void enlargeSeekBar(ViewGroup group, View seekBar) {
        group.setOnTouchListener(new EnlargeTouchListener(seekBar));
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void enlargeSeekBar(ViewGroup group, SeekBar seekBar, boolean b) {
        group.setOnTouchListener(new EnlargeTouchListener(seekBar));
    }

    /**
     * Shared by both isFastClick methods and every caller; since it starts at 0, the first check
     * returns false.
     */
    public static long lastClickTime;

    public static boolean isFastClick() {
        boolean isFastClick = (System.currentTimeMillis() - lastClickTime) < 1000;
        // Updated even when the click is fast, so taps 800 ms apart keep counting as fast after
        // the first, each being measured from the one before.
        lastClickTime = System.currentTimeMillis();
        return isFastClick;
    }

    public static boolean isFastClick(long whenClick) {
        // whenClick is the window in milliseconds, checked against the same shared time.
        boolean isFastClick = (System.currentTimeMillis() - lastClickTime) < whenClick;
        lastClickTime = System.currentTimeMillis();
        return isFastClick;
    }
}

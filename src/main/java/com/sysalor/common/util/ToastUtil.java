/*
 * Shows short or long toasts through ToastHelper at the bottom, center or top of the screen, from
 * either a string or a string resource id. Each method passes a gravity and an offset to
 * ToastHelper.setGravity before showing, with offset 0 for bottom and center and yOffset for top.
 */
package com.sysalor.common.util;

import android.view.Gravity;

import com.sysalor.common.BaseContext;
import com.sysalor.common.R;

import toast.ToastHelper;

public class ToastUtil {
    /**
     * Pixel size of the x202 dimension, read once when the class loads, so BaseContext must
     * already hold a context before any method here is first called.
     */
    public static final int yOffset = BaseContext.getContext().getResources().getDimensionPixelSize(R.dimen.x202);

    public static void shortBottom(String text) {
        ToastHelper.setGravity(Gravity.BOTTOM, 0);
        ToastHelper.showShort(text);
    }

    public static void shortBottom(int resId) {
        ToastHelper.setGravity(Gravity.BOTTOM, 0);
        ToastHelper.showShortRes(resId);
    }

    public static void shortCenter(String text) {
        ToastHelper.setGravity(Gravity.CENTER, 0);
        ToastHelper.showShort(text);
    }

    public static void shortCenter(int resId) {
        ToastHelper.setGravity(Gravity.CENTER, 0);
        ToastHelper.showShortRes(resId);
    }

    /**
     * Only the top variants pass yOffset as the offset.
     */
    public static void shortTop(String text) {
        ToastHelper.setGravity(Gravity.TOP, yOffset);
        ToastHelper.showShort(text);
    }

    public static void shortTop(int resId) {
        ToastHelper.setGravity(Gravity.TOP, yOffset);
        ToastHelper.showShortRes(resId);
    }

    /**
     * Long variants differ from the short ones only in calling the long show methods.
     */
    public static void longBottom(String text) {
        ToastHelper.setGravity(Gravity.BOTTOM, 0);
        ToastHelper.showLong(text);
    }

    public static void longBottom(int resId) {
        ToastHelper.setGravity(Gravity.BOTTOM, 0);
        ToastHelper.showLongRes(resId);
    }

    public static void longCenter(String text) {
        ToastHelper.setGravity(Gravity.CENTER, 0);
        ToastHelper.showLong(text);
    }

    public static void longCenter(int resId) {
        ToastHelper.setGravity(Gravity.CENTER, 0);
        ToastHelper.showLongRes(resId);
    }

    public static void longTop(String text) {
        ToastHelper.setGravity(Gravity.TOP, yOffset);
        ToastHelper.showLong(text);
    }

    public static void longTop(int resId) {
        ToastHelper.setGravity(Gravity.TOP, yOffset);
        ToastHelper.showLongRes(resId);
    }
}

/*
 * Reads pixel sizes from display metrics. Methods without a context use the system Resources,
 * methods with one use that context's resources, and dp2px scales by the context's density.
 */
package com.sysalor.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import org.jetbrains.annotations.NotNull;

/** Screen sizes and dp conversion. The no-context forms read the system display metrics. */
public final class DimenUtil {

    /**
     * Cannot be instantiated; every member is static.
     */
    private DimenUtil() {
    }

    /**
     * System metrics do not reflect the app's own configuration, so they can differ from
     * getWidthInPx for the same screen.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static float getWidthInPx(@NotNull Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getHeightInPx(@NotNull Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Multiplies by the density without rounding, for example 16 dp at density 2.75 gives 44.0 px.
     */
    public static float dp2px(@NotNull Context context, int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** The screen resolution as "width*height" in pixels, e.g. "1080*2340". */
    @NotNull
    public static String getPhoneResolution() {
        // Uses system metrics, so this matches getScreenWidth and getScreenHeight rather than the
        // context-based sizes.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }
}

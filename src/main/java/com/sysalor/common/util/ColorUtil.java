/*
 * Static helpers that work on packed ARGB int colors: scaling alpha, averaging a list of colors,
 * building enabled, checked and pressed ColorStateLists from one tint, converting between ints,
 * hex strings, float arrays and Color objects, and producing a random opaque color. Each method
 * stands alone and none keeps state between calls.
 */
package com.sysalor.common.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import java.util.List;
import java.util.Random;

import androidx.core.content.ContextCompat;

public class ColorUtil {

    /**
     * 按比例调整颜色的透明度
     *
     * @param alpha 原透明度的缩放系数
     */
    public static int adjustAlpha(int color, float alpha) {
        // Only the alpha byte is scaled and rounded, and RGB is kept. Example: alpha 0x80 (128)
        // with factor 0.5 gives round(64.0) = 64, so 0x80FF0000 becomes 0x40FF0000.
        int alpha1 = Math.round(Color.alpha(color) * alpha);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha1, red, green, blue);
    }

    /**
     * 计算颜色列表的平均颜色，值为 0 的颜色不参与计算
     */
    public static int avgColorValue(List<Integer> colors) {
        if (ListUtil.isEmpty(colors)) {
            return 0;
        }
        // temp sums alpha and avgTemp counts the colors that took part; every sum is divided by
        // that count below.
        int temp = 0, avgTemp = 0, red = 0, green = 0, blue = 0;
        for (Integer color : colors) {
            // A value of 0 (fully transparent black) is skipped, so it adds neither to the sums
            // nor to the count.
            if (color == 0) {
                continue;
            }
            temp += Color.alpha(color);
            red += Color.red(color);
            green += Color.green(color);
            blue += Color.blue(color);
            avgTemp++;

        }
        // Reached when every entry was 0; returning here avoids dividing by zero.
        if (avgTemp == 0) {
            return 0;
        }
        // Integer division truncates each channel. Example: 0xFFFF0000 and 0xFF0000FF give alpha
        // 510/2 = 255, red 255/2 = 127, green 0 and blue 127, which is 0xFF7F007F.
        return Color.argb(temp / avgTemp, red / avgTemp, green / avgTemp, blue / avgTemp);
    }

    public static ColorStateList generateBackColorWithTintColor(int tintColor) {
        // ColorStateList uses the first state set the view's state matches, so the disabled
        // entries come first and win over checked or pressed; a negative attribute means that
        // state must be absent. For an opaque tint, subtracting a constant changes only the top
        // byte, so 0xFF - 0xD0 = 0x2F becomes the alpha while RGB stays the tint's.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},// disabled & checked
                new int[]{-android.R.attr.state_enabled},// disabled & unchecked
                new int[]{android.R.attr.state_checked, android.R.attr.state_pressed},// pressed & checked
                new int[]{-android.R.attr.state_checked, android.R.attr.state_pressed},// pressed & unchecked
                new int[]{android.R.attr.state_checked},// enabled & checked
                new int[]{-android.R.attr.state_checked},// enabled & unchecked
        };

        // Fill in the corresponding colors.
        // It works like the attribute values corresponding to the states.
        int[] colors = new int[]{
                tintColor - 0xE1000000, // disabled & checked
                0x10000000, // disabled & unchecked
                tintColor - 0xD0000000, // pressed & checked
                0x20000000, // pressed & unchecked
                tintColor - 0xD0000000, // enabled & checked
                0x20000000, // enabled & unchecked
        };

        // 返回 ColorStateList 用于不同状态下的颜色变化
        return new ColorStateList(states, colors);
    }

    /**
     * Same first-match order as the back color list. Here enabled & checked ORs in 0xFF000000 so
     * the thumb is fully opaque in the tint color, while the unchecked entries use fixed opaque
     * greys.
     */
    public static ColorStateList generateThumbColorWithTintColor(int tintColor) {
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked},// disabled & checked
                new int[]{-android.R.attr.state_enabled},// disabled & unchecked
                new int[]{android.R.attr.state_pressed, -android.R.attr.state_checked},// enabled & pressed & unchecked
                new int[]{android.R.attr.state_pressed, android.R.attr.state_checked},// enabled & pressed
                new int[]{android.R.attr.state_checked},// enabled & checked
                new int[]{-android.R.attr.state_checked},// enabled & unchecked
        };

        // Fill in the corresponding colors.
        // It works like the attribute values corresponding to the states.
        int[] colors = new int[]{
                tintColor - 0xAA000000, // disabled & checked
                0xFFBABABA, // disabled & unchecked
                tintColor - 0x99000000, // enabled & pressed & unchecked
                tintColor - 0x99000000, // enabled & pressed
                0xFF000000 | tintColor, // enabled & checked
                0xFFEEEEEE, // enabled & unchecked
        };

        // Colors are matched to state sets by index, so both arrays must keep the same length and
        // order.
        return new ColorStateList(states, colors);
    }

    public static ColorDrawable getColorDrawable(Context context, int color) {
        // color is a color resource id, not a color value; ContextCompat.getColor resolves it to
        // the packed int.
        return new ColorDrawable(ContextCompat.getColor(context, color));
    }

    public static float[] getColorFloat(Integer r) {
        if (r != null) {
            // (r - 50) * 2 measures r against 50. A positive result goes in the first element with
            // 1 second, e.g. r = 75 gives {50, 1}; a negative one is added to 1 in the second
            // element, e.g. r = 40 gives {0, -19}. Null or 50 falls through to {0, 1}.
            float r1 = (r - 50) * 2;
            if (r1 > 0) {
                return new float[]{r1 + 0, 1};
            } else if (r1 < 0) {
                return new float[]{0, r1 + 1};
            }
        }
        return new float[]{0, 1};
    }

    public static String getHexString(int color) {
        // The OR of masks puts every byte of color back together, so %08X prints all of AARRGGBB;
        // the next line drops "#" plus the two alpha digits. Example: 0x80FF0000 formats as
        // "#80FF0000", substring(3) is "FF0000", and the result is "#FF0000".
        String colorStr = "#" + String.format("%08X", color & 0xFF | (~0xFFFFFF & color | 0xFF0000 & color | 0xFF00 & color));
        colorStr = "#" + colorStr.substring(3);
        return colorStr;
    }

    public static int parseColor(String colorString, int defaultColor) {
        try {
            // Any exception from Color.parseColor, such as one for an unrecognised format, is
            // swallowed and defaultColor returned.
            return Color.parseColor(colorString);
        } catch (Exception e) {
        }
        return defaultColor;
    }

    public static float[] parseColorToFloat(int color) {
        // The order is red, green, blue, alpha, each divided by 255 into 0..1, unlike the ARGB
        // order of the packed int.
        return new float[]{Color.red(color) / 255f, Color.green(color) / 255f
                , Color.blue(color) / 255f, Color.alpha(color) / 255f};
    }

    public static Color randomColor() {
        // Each channel is drawn from 0 to 255 and scaled to 0..1; Color.valueOf with three
        // components makes an opaque sRGB color. A new Random is created on every call.
        Random random = new Random();
        int r = random.nextInt(256);
        int g = random.nextInt(256);
        int b = random.nextInt(256);
        return Color.valueOf(r / 255f, g / 255f, b / 255f);
    }
}

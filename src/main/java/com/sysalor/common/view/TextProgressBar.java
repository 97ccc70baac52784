/*
 * Draws a ProgressBar with a label centered over it, optionally preceded by a bitmap icon. The
 * constructors load the text, colors, sizes and icon settings from styled attributes into public
 * fields and the shared Paint through applyAttributes. Each draw picks the text color from
 * progress: textColor once progress passes half of max, secondaryColor otherwise. The setters
 * change one field and call invalidate, so the next onDraw uses the new value.
 */
package com.sysalor.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.sysalor.common.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.core.content.ContextCompat;

public final class TextProgressBar extends ProgressBar {
    @NotNull
    public String text = "";
    /**
     * Left null by applyAttributes when no TypedArray was obtained.
     */
    @Nullable
    public Integer textColor = -1;
    @Nullable
    public Integer secondaryColor = -1;
    @Nullable
    public Integer textSize = 20;
    public int iconSize = 40; // 默认尺寸为 40px
    @NotNull
    public Paint paint = new Paint();
    @NotNull
    public Rect textBounds = new Rect();
    @Nullable
    public Bitmap iconBitmap;
    @NotNull
    public Rect iconBounds = new Rect();
    public int iconTextPadding = 10; // 用于添加icon和text（左右）之间的padding，单位为px
    public boolean iconShown = false; // 初始状态下不显示图标

    public TextProgressBar(@Nullable Context context) {
        super(context);
        applyAttributes(context != null ? context.obtainStyledAttributes(0, R.styleable.TextProgressBar) : null);
    }

    public TextProgressBar(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context != null ? context.obtainStyledAttributes(attrs, R.styleable.TextProgressBar, 0, 0) : null);
    }

    public TextProgressBar(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context != null ? context.obtainStyledAttributes(attrs, R.styleable.TextProgressBar, defStyleAttr, 0) : null);
    }

    /**
     * Attributes missing from the array take the defaults passed here. When a is null, text,
     * iconSize, iconTextPadding and iconShown keep their field values. The array is recycled
     * before the paint is configured.
     */
    public final void applyAttributes(TypedArray a) {
        String attrText = a != null ? a.getString(R.styleable.TextProgressBar_android_text) : null;
        if (attrText != null) {
            text = attrText;
        }

        Integer iconResourceId = a != null ? a.getResourceId(R.styleable.TextProgressBar_icon, 0) : null;
        textColor = a != null ? a.getColor(R.styleable.TextProgressBar_android_textColor, -1) : null;
        secondaryColor = a != null ? a.getColor(R.styleable.TextProgressBar_textSecondColor, ContextCompat.getColor(getContext(), R.color.common_5360F8)) : null;
        textSize = a != null ? a.getDimensionPixelSize(R.styleable.TextProgressBar_android_textSize, 20) : null;
        // An unset iconSize attribute gives 20 px here, not the field's 40.
        iconSize = a != null ? a.getDimensionPixelSize(R.styleable.TextProgressBar_iconSize, 20) : iconSize;
        iconTextPadding = a != null ? a.getDimensionPixelSize(R.styleable.TextProgressBar_iconTextPadding, 10) : iconTextPadding;
        iconShown = a != null ? a.getBoolean(R.styleable.TextProgressBar_showIcon, false) : iconShown;
        if (a != null) {
            a.recycle();
        }

        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);

        if (iconResourceId != null) {
            int id = iconResourceId;
            iconBitmap = BitmapFactory.decodeResource(getResources(), id);
        }
    }

    public final void updateProgressColor() {
        // Fraction of max reached. For example, 60 of 100 gives 0.6 and selects textColor, while
        // 50 gives exactly 0.5, which is not above 0.5, so secondaryColor is used.
        float progress = (float) getProgress() / (float) getMax();
        int color;

        if (progress > 0.5) {
            color = textColor != null ? textColor : -1;
        } else {
            color = secondaryColor != null ? secondaryColor : -1;
        }

        paint.setColor(color);
    }

    @Override
    public final void onDraw(@Nullable Canvas canvas) {
        super.onDraw(canvas);
        if (iconShown) {
            // When the icon is enabled but no bitmap is loaded, this branch draws nothing.
            if (iconBitmap != null) {
                paint.getTextBounds(text, 0, text.length(), textBounds);
                // Centers the text, then shifts it right by half the icon size so the text and
                // icon together sit near the middle. For example, width 300, text centerX 40 and
                // iconSize 40 give 150 - 40 + 20 = 130.
                float xPos = (float) getWidth() / 2f - textBounds.centerX() + iconSize / 2;
                // The bounds' centerY is negative for glyphs above the baseline, so subtracting it
                // lowers the baseline to center the text. For example, height 100 with bounds top
                // -30 and bottom 0 gives 50 + 15 = 65.
                float yPos = (float) getHeight() / 2f - (textBounds.centerY());
                if (canvas != null) {
                    updateProgressColor();
                    canvas.drawText(text, xPos, yPos, paint);
                }
                // 更新 Rect 的坐标
                iconBounds.set((int) (xPos - iconSize - iconTextPadding), (int) ((float) getHeight() / 2f - iconSize / 2), (int) (xPos - iconTextPadding), (int) ((float) getHeight() / 2f + iconSize / 2));
                // The rect set above is an iconSize square ending iconTextPadding left of the text
                // start, vertically centered. For example, xPos 130, padding 10 and size 40 give
                // left 80 and right 120. A null source rect scales the whole bitmap into it.
                if (canvas != null) {
                    canvas.drawBitmap(iconBitmap, null, iconBounds, null);
                }
            }
        } else {
            paint.getTextBounds(text, 0, text.length(), textBounds);
            float xPos = (float) getWidth() / 2f - textBounds.centerX();
            float yPos = (float) getHeight() / 2f - (textBounds.centerY());
            if (canvas != null) {
                updateProgressColor();
                canvas.drawText(text, xPos, yPos, paint);
            }
        }
    }

    public final void setIcon(int iconResId) {
        iconBitmap = BitmapFactory.decodeResource(getResources(), iconResId);
        invalidate();
    }

    public final void setIconSize(int newSize) {
        iconSize = newSize;
        invalidate();
    }

    public final void setText(@NotNull String newText) {
        text = newText;
        invalidate();
    }

    /**
     * Only stored here; the paint takes it on the next draw through updateProgressColor.
     */
    public final void setTextColor(int newColor) {
        textColor = newColor;
        invalidate();
    }

    public final void showIcon(boolean show) {
        iconShown = show;
        invalidate();
    }
}

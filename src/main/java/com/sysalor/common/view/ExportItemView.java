/*
 * Shows an export entry as either an icon or a text label, inflated from layout_export into this
 * layout. Each constructor reads text, icon and text color from the ExportItemView styleable and
 * hands the array to applyAttributes, which stores them, binds the two child views and calls
 * updateView. setIconRes and showIcon change the state and call updateView again, which picks the
 * visible child.
 */
package com.sysalor.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.sysalor.common.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ExportItemView extends LinearLayout {
    /**
     * Null only when no TypedArray was read; otherwise the attribute or -1, which as a color int
     * is opaque white.
     */
    @Nullable
    public Integer textColor;
    /**
     * 0 when the src attribute is absent, which makes updateView show the text instead.
     */
    @Nullable
    public Integer iconRes;
    @Nullable
    public String text;
    public AppCompatImageView imageView;
    public AppCompatTextView textView;
    public boolean showIcon = true;

    public ExportItemView(@Nullable Context context) {
        super(context);
        applyAttributes(context != null ? context.obtainStyledAttributes(0, R.styleable.ExportItemView) : null);
    }

    public ExportItemView(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context != null ? context.obtainStyledAttributes(attrs, R.styleable.ExportItemView, 0, 0) : null);
    }

    public ExportItemView(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context != null ? context.obtainStyledAttributes(attrs, R.styleable.ExportItemView, defStyleAttr, 0) : null);
    }

    public final void applyAttributes(TypedArray typedArray) {
        this.text = typedArray != null ? typedArray.getString(R.styleable.ExportItemView_android_text) : null;
        this.iconRes = typedArray != null ? Integer.valueOf(typedArray.getResourceId(R.styleable.ExportItemView_android_src, 0)) : null;
        this.textColor = typedArray != null ? Integer.valueOf(typedArray.getColor(R.styleable.ExportItemView_android_textColor, -1)) : null;
        if (typedArray != null) {
            typedArray.getDimensionPixelSize(R.styleable.ExportItemView_android_textSize, 20);
            // Recycled right after reading; the array must not be used afterwards.
            typedArray.recycle();
        }

        // Attached to this view, so the returned view is this layout and the lookups below search
        // its new children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_export, this, true);
        View findViewById = view.findViewById(R.id.iv_export);
        // Throws if the layout lacks the id, rather than failing later in updateView.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById<AppCom…mageView>(R.id.iv_export)");
        setImageView((AppCompatImageView) findViewById);
        View findViewById2 = view.findViewById(R.id.tv_export);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById<AppCom…TextView>(R.id.tv_export)");
        setTextView((AppCompatTextView) findViewById2);

        // Must come after both setters, because the getters it uses throw while a view is still
        // unbound.
        updateView();
    }

    // Shows the icon unless icons are off or the icon resource is 0; otherwise shows the text
    public final void updateView() {
        // The icon branch needs showIcon and an iconRes that is not 0; a null iconRes keeps the
        // image view visible without changing its image. For example showIcon true with iconRes 0
        // skips the return and shows the text.
        Number number;
        if (showIcon) {
            number = iconRes;
            if (number == null || number.intValue() != 0) {
                getTextView().setVisibility(View.GONE);
                getImageView().setVisibility(View.VISIBLE);
                if (number != null) {
                    int intValue = number.intValue();
                    getImageView().setImageResource(intValue);
                }
                return;
            }
        }
        getImageView().setVisibility(View.GONE);
        getTextView().setVisibility(View.VISIBLE);
        getTextView().setText(text);
        number = textColor;
        // A null color leaves the text view's current color.
        if (number != null) {
            int intValue = number.intValue();
            getTextView().setTextColor(intValue);
        }
    }

    /**
     * Throws UninitializedPropertyAccessException when called before applyAttributes has bound the
     * view.
     */
    @NotNull
    public final AppCompatImageView getImageView() {
        AppCompatImageView appCompatImageView = this.imageView;
        if (appCompatImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageView");
        }
        return appCompatImageView;
    }

    @NotNull
    public final AppCompatTextView getTextView() {
        AppCompatTextView appCompatTextView = this.textView;
        if (appCompatTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textView");
        }
        return appCompatTextView;
    }

    /**
     * Passing 0 switches the view to its text label.
     */
    public final void setIconRes(int iconRes) {
        this.iconRes = Integer.valueOf(iconRes);
        updateView();
    }

    public final void setImageView(@NotNull AppCompatImageView appCompatImageView) {
        Intrinsics.checkNotNullParameter(appCompatImageView, "<set-?>");
        this.imageView = appCompatImageView;
    }

    public final void setTextView(@NotNull AppCompatTextView appCompatTextView) {
        Intrinsics.checkNotNullParameter(appCompatTextView, "<set-?>");
        this.textView = appCompatTextView;
    }

    /**
     * false forces the text label even when an icon is set.
     */
    public final void showIcon(boolean showIcon) {
        this.showIcon = showIcon;
        updateView();
    }
}

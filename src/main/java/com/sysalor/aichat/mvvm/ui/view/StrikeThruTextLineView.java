/*
 * Draws the text as usual and then a straight line across the view's full width at half its
 * height.
 */
package com.sysalor.aichat.mvvm.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.enjoy.aichat.chatbot.mindchat.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StrikeThruTextLineView extends AppCompatTextView {

    @NotNull
    public Paint paint;

    public StrikeThruTextLineView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        getContext().getColor(R.color.color_7f1B1B1B);
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrikeThruText(true);
        paint.setStrokeWidth(3.0f);
        paint.setColor(getContext().getColor(R.color.color_7f1B1B1B));
        // setFlags replaces the whole flag set, so only anti-aliasing remains; the paint is used
        // only for drawLine, where the 3 px stroke width sets the line's thickness.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public final void onDraw(@Nullable Canvas canvas) {
        super.onDraw(canvas);
        float right = getWidth();
        float height = getHeight();

        if (canvas != null) {
            // The line runs from x 0 to the view's width at its vertical middle, e.g. y 24 in a 48
            // px tall view, whatever the padding or text length.
            float centerY = height / 2;
            canvas.drawLine(0.0f, centerY, right, centerY, paint);
        }
    }
}

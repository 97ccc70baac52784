/*
 * Draws a measurement marker: a label with a line on each side and a perpendicular bar at each
 * end, either across the view or, in VERTICAL orientation, up the middle with the label turned
 * along it. readAttributes loads the styleable values and sets up the one shared Paint; onMeasure
 * stores the view rectangle in bounds, and onDraw builds its paths from bounds, so drawing relies
 * on a measure pass having run.
 */
package com.sysalor.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import com.sysalor.common.R;

public class IdPhotoLineView extends View {

    /**
     * Stroke width in pixels; the end bars are also inset from the edges by this much.
     */
    public float lineWidth = 2;
    public @ColorInt
    int lineColor = Color.WHITE;
    /**
     * Gap in pixels left between each side of the label and the line.
     */
    public int textPadding = 20;
    public float textSize = 20;

    /**
     * Replaced by "00" when the attribute is empty; setText can still clear it, and onDraw then
     * skips the label and leaves a gap of twice textPadding.
     */
    public String text = "00";

    /**
     * Shared for text and lines; onDraw switches its style, and in vertical mode its color,
     * between steps.
     */
    public Paint paint = new Paint();

    public RectF bounds = new RectF();

    public int orientation = HORIZONTAL;

    public final static int HORIZONTAL = 0;
    public final static int VERTICAL = 1;

    public IdPhotoLineView(Context context) {
        super(context);
        readAttributes(context.obtainStyledAttributes(null, R.styleable.IdPhotoLineView, 0, 0));
    }

    public IdPhotoLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context.obtainStyledAttributes(attrs, R.styleable.IdPhotoLineView, 0, 0));
    }

    public IdPhotoLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context.obtainStyledAttributes(attrs, R.styleable.IdPhotoLineView, defStyle, 0));
    }

    public final void readAttributes(TypedArray ta) {
        lineColor = ta.getColor(R.styleable.IdPhotoLineView_photoLineColor, Color.WHITE);
        lineWidth = ta.getDimension(R.styleable.IdPhotoLineView_photoLineWidth, 2);
        textPadding = ta.getDimensionPixelSize(R.styleable.IdPhotoLineView_photoLineTextPadding, 20);
        textSize = ta.getDimension(R.styleable.IdPhotoLineView_photoLineTextSize, 20);
        orientation = ta.getInt(R.styleable.IdPhotoLineView_viewOrientation, HORIZONTAL);
        text = ta.getString(R.styleable.IdPhotoLineView_text);
        if (TextUtils.isEmpty(text)) {
            text = "00";
        }
        ta.recycle();

        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(lineWidth);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = computeSize(widthMeasureSpec);
        int height = computeSize(heightMeasureSpec);

        // bounds is only updated here, so onDraw uses the size from the latest measure pass.
        bounds.set(0, 0, width, height);
        setMeasuredDimension(width, height);
    }

    // Uses the spec size for AT_MOST and EXACTLY, 100 otherwise
    public final int computeSize(int size) {
        int specSize = MeasureSpec.getSize(size);
        int specMode = MeasureSpec.getMode(size);
        // wrap_content usually arrives as AT_MOST with the parent's space, so it fills that space
        // too; an UNSPECIFIED spec, as inside a scroll view, yields 100.
        switch (specMode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                return specSize;
            default:
                return 100;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (orientation == HORIZONTAL) {
            paint.setStyle(Paint.Style.FILL);
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            // Baseline that centers the glyph box on centerY; for example centerY 50, top -19 and
            // bottom 5 give 50 + 12 - 5 = 57.
            float textY = bounds.centerY() + (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
            if (!TextUtils.isEmpty(text)) {
                canvas.drawText(text, bounds.centerX(), textY, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            float textWidth = TextUtils.isEmpty(text) ? 0 : paint.measureText(text);
            // Label edges; for example centerX 100, width 30 and textPadding 20 leave the line
            // broken from 65 to 135.
            float startX = bounds.centerX() - textWidth / 2;
            float endX = bounds.centerX() + textWidth / 2;

            Path path = new Path();
            path.moveTo(bounds.left + lineWidth, bounds.top);
            path.lineTo(bounds.left + lineWidth, bounds.bottom);

            path.moveTo(bounds.left + lineWidth, bounds.centerY());
            path.lineTo(startX - textPadding, bounds.centerY());
            path.moveTo(endX + textPadding, bounds.centerY());
            path.lineTo(bounds.right - lineWidth, bounds.centerY());


            path.moveTo(bounds.right - lineWidth, bounds.top);
            path.lineTo(bounds.right - lineWidth, bounds.bottom);

            canvas.drawPath(path, paint);
        } else {
            // Guide path from bottom to top through the center, so text drawn along it reads
            // upward.
            Path offsetPath = new Path();
            offsetPath.moveTo(bounds.centerX(), bounds.bottom);
            offsetPath.lineTo(bounds.centerX(), bounds.top);
            paint.setColor(Color.TRANSPARENT);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(offsetPath, paint);

            // Restores lineColor after the transparent stroke; without it the label and lines
            // would be invisible.
            paint.setColor(lineColor);
            paint.setStyle(Paint.Style.FILL);
            if (!TextUtils.isEmpty(text)) {
                // Center alignment places the label at the path's midpoint, and the vertical
                // offset moves it a third of the text size sideways off the path.
                canvas.drawTextOnPath(text, offsetPath, 0, textSize / 3, paint);
            }

            paint.setStyle(Paint.Style.STROKE);
            float textWidth = TextUtils.isEmpty(text) ? 0 : paint.measureText(text);
            // startX holds a y value here: the top edge of the label along the vertical line.
            float startX = bounds.centerY() - textWidth / 2;
            float endY = bounds.centerY() + textWidth / 2;


            Path path = new Path();
            // Top and bottom bars span the full width, inset from the edges by lineWidth.
            path.moveTo(bounds.left, bounds.top + lineWidth);
            path.lineTo(bounds.right, bounds.top + lineWidth);

            path.moveTo(bounds.centerX(), bounds.top + lineWidth);
            path.lineTo(bounds.centerX(), startX - textPadding);
            path.moveTo(bounds.centerX(), endY + textPadding);
            path.lineTo(bounds.centerX(), bounds.bottom - lineWidth);

            path.moveTo(bounds.left, bounds.bottom - lineWidth);
            path.lineTo(bounds.right, bounds.bottom - lineWidth);

            canvas.drawPath(path, paint);
        }
    }

    /**
     * Only redraws; the size does not depend on the text, so no new layout is requested.
     */
    public void setText(String text) {
        this.text = text;
        invalidate();
    }
}

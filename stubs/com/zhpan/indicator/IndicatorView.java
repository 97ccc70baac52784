// Stand-in for zhpan's ViewPagerIndicator IndicatorView (com.github.zhpanvip:viewpagerindicator, not served): draws one slider
// per page of a ViewPager2 and marks the selected one. Indicator styles: 0 circle, 2 dash, 4 round rect; slide modes: 0 normal
// (the mark jumps), 2 smooth (the mark follows the scroll).
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class IndicatorView extends View {
    private static final int STYLE_CIRCLE = 0;
    private static final int STYLE_DASH = 2;
    private static final int MODE_SMOOTH = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int normalColor = 0x8C6C6D72;
    private int checkedColor = 0xFF18171C;
    private float sliderWidth;
    private float sliderHeight;
    private int slideMode;
    private int indicatorStyle = STYLE_CIRCLE;
    private int pageSize;
    private int currentPosition;
    private float pageOffset;

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        sliderWidth = 8 * density;
        sliderHeight = 8 * density;
    }

    public IndicatorView setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
        return this;
    }

    public IndicatorView setSliderWidth(float sliderWidth) {
        this.sliderWidth = sliderWidth;
        requestLayout();
        return this;
    }

    public IndicatorView setSliderHeight(float sliderHeight) {
        this.sliderHeight = sliderHeight;
        requestLayout();
        return this;
    }

    public IndicatorView setSlideMode(int slideMode) {
        this.slideMode = slideMode;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
        requestLayout();
        return this;
    }

    /** Follows the pager: one slider per page of its adapter, the mark on the page shown. */
    public void setupWithViewPager(ViewPager2 viewPager) {
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        pageSize = adapter == null ? 0 : adapter.getItemCount();
        currentPosition = viewPager.getCurrentItem();
        pageOffset = 0f;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Only slide mode 2 follows the scroll here. The library's other slide modes, such
                // as worm, scale and color, behave like the normal jump in this stub.
                if (slideMode == MODE_SMOOTH) {
                    currentPosition = position;
                    pageOffset = positionOffset;
                    invalidate();
                }
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                pageOffset = 0f;
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The gap between sliders is fixed at the slider width, and the checked and normal sliders
        // share one width. The library lets the gap and both widths be set.
        float gap = sliderWidth;
        int width = (int) Math.ceil(pageSize * sliderWidth + Math.max(pageSize - 1, 0) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(indicatorStyle == STYLE_CIRCLE ? sliderWidth : sliderHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageSize <= 0) {
            return;
        }
        float gap = sliderWidth;
        float step = sliderWidth + gap;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - (pageSize * step - gap)) / 2f;
        float centerY = getHeight() / 2f;
        paint.setColor(normalColor);
        for (int i = 0; i < pageSize; i++) {
            drawSlider(canvas, left + i * step, centerY);
        }
        paint.setColor(checkedColor);
        drawSlider(canvas, left + (currentPosition % pageSize + pageOffset) * step, centerY);
    }

    private void drawSlider(Canvas canvas, float left, float centerY) {
        if (indicatorStyle == STYLE_CIRCLE) {
            canvas.drawCircle(left + sliderWidth / 2f, centerY, sliderWidth / 2f, paint);
            return;
        }
        rect.set(left, centerY - sliderHeight / 2f, left + sliderWidth, centerY + sliderHeight / 2f);
        if (indicatorStyle == STYLE_DASH) {
            canvas.drawRect(rect, paint);
        } else {
            canvas.drawRoundRect(rect, sliderHeight / 2f, sliderHeight / 2f, paint);
        }
    }
}

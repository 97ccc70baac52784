/*
 * Draws an on/off switch as a rounded track with a round thumb and toggles it on click. checked
 * picks the track color and the thumb's rest point; thumbX holds the thumb's center, set from
 * checked on first draw and afterwards driven by an animator whose updates go to
 * ThumbUpdateListener. The ResultCallback, if set, receives each new state.
 */
package com.sysalor.aichat.mvvm.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import app.text.ThumbUpdateListener;

import com.sysalor.aichat.R;

import callback.ResultCallback;

public class SwitchButton extends View implements View.OnClickListener {

    /**
     * thumbX equal to NO_FLAG means the thumb has no position yet, so onDraw places it at its rest
     * point.
     */
    public static final int NO_FLAG = 0;
    public Paint trackPaint;
    public Paint thumbPaint;
    public RectF trackRect;
    public int thumbX;
    public int onColor = 0xff00ff00;
    public int offColor = Color.parseColor("#CCCCCC");
    public int thumbColor;
    public int thumbRadius;
    public boolean checked = false;
    public boolean disabled;
    public ResultCallback<Boolean> listener;

	public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        
        trackRect = new RectF();
        thumbColor = Color.WHITE;

        if (attrs != null) {
        	// Attributes are read only when inflated from XML; without them the thumb stays white,
        	// with them it falls back to #979797.
        	TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
	        onColor = ta.getColor(1, 0xff00ff00);
	        offColor = ta.getColor(4, Color.parseColor("#CCCCCC"));
	        thumbColor = ta.getColor(3, Color.parseColor("#979797"));
	        checked = ta.getBoolean(0, false);
	        disabled = ta.getBoolean(2, false);
	        ta.recycle();
        }
        
        trackPaint = new Paint();
        thumbPaint = new Paint();

        trackPaint.setColor(offColor);
        trackPaint.setAntiAlias(true);

        thumbPaint.setColor(thumbColor);
        thumbPaint.setAntiAlias(true);
        
        // setOnClickListener makes the view clickable, so setClickable has to come after it for a
        // disabled switch to stay unclickable.
        setOnClickListener(this);
        setClickable(!disabled);
    }

    public final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int defaultWidth = dpToPx(80);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);

        // A wrap-content width takes 80 dp with half of that as height; an exact width with
        // wrap-content height gets half the width. Height is then capped at half the width, so an
        // exact 200 by 150 px spec measures 200 by 100.
        if (widthModel == MeasureSpec.AT_MOST) {
            width = defaultWidth;
            height = width / 2;
        } else if (heightModel == MeasureSpec.AT_MOST && widthModel == MeasureSpec.EXACTLY) {
            height = width / 2;
        }

        setMeasuredDimension(width, Math.min(height, width / 2));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        trackRect.set(0, 0, getWidth(), getHeight());
        // The thumb keeps a 2 dp margin inside the track: a 100 px tall view at density 2 gives
        // radius 50 - 4 = 46 px.
        thumbRadius = getHeight() / 2 - dpToPx(2);

        if (disabled) trackPaint.setAlpha(10);
        trackPaint.setColor(checked ? onColor : offColor);

        canvas.drawRoundRect(trackRect, getHeight() / 2f, getHeight() / 2f, trackPaint);
        
        if (thumbX == NO_FLAG) {
        	// The unchecked rest point, radius plus 2 dp, works out to half the height from the
        	// left; the checked one is half the height from the right.
        	thumbX = checked ? (getWidth() - getHeight() / 2) : (thumbRadius + dpToPx(2)); 
        }
        canvas.drawCircle(thumbX, getHeight() / 2f, thumbRadius, thumbPaint);
    }

    @Override
    public final void onClick(View v) {
        if (disabled) {
            return;
        }
        checked = !checked;
        // The thumb moves over 100 ms between the same two rest points onDraw uses.
        ValueAnimator thumbAnimator = (checked) ? ValueAnimator.ofInt(getHeight() / 2, getWidth() - getHeight() / 2)
                : ValueAnimator.ofInt(getWidth() - getHeight() / 2, getHeight() / 2);
        thumbAnimator.setInterpolator(new AccelerateInterpolator());
        thumbAnimator.setDuration(100);
        thumbAnimator.addUpdateListener(new ThumbUpdateListener(SwitchButton.this));
        thumbAnimator.start();
        if (this.listener != null) {
        	// The listener gets the new state right after the animation starts, not when it ends.
        	this.listener.accept(this.checked);
        }
    }

    public void setDisable(boolean isDisable) {
    	this.disabled = isDisable;
    	// As in the constructor, the listener call makes the view clickable again, and
    	// setClickable then applies disabled.
    	setOnClickListener(this);
        setClickable(!disabled);
    }

	public void setSwitchListener(ResultCallback<Boolean> listener) {
		this.listener = listener;
	}
}

/*
 * Draws a five-star rating bar and, when touch selection is on, lets a tap or drag set the rating.
 * Touch events only record the finger's x in touchX and ask for a redraw; onDraw then works out
 * level from touchX while choosing full or empty stars, so level is only current once a frame has
 * been drawn. When the finger lifts, the listener's adapter removes the rating row, analytics
 * events are logged according to level, and a five-star result is stored and reported after a
 * delay.
 */
package com.sysalor.aichat.mvvm.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysalor.aichat.mvvm.ui.adapter.ChatAdapter;
import com.sysalor.common.R;
import com.sysalor.common.analytics.AnalyticsKt;
import com.sysalor.common.util.SPUtil;

import callback.RatingListener;

import rating.RatingDismissHandler;

public class MyRatingBar extends View {
    /**
     * -1 means no touch yet; until then, and whenever selectOnTouch is false, onDraw shows level
     * as set instead of following the finger.
     */
    public int touchX = -1;
    public Paint paint;
    public int starSize;  // 星星大小
    public int level;  // 等级为0-5，现在的星星
    public int starSpacing; // 星星之间的间距
    public boolean selectOnTouch;  // 是否允许点击改变评分
    public Drawable fullDrawable;  // 满星图片
    public Drawable emptyDrawable; // 空星图片
    public RatingListener listener;

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray  typeArray = context.obtainStyledAttributes(attrs, com.sysalor.aichat.R.styleable.MyRatingBar);

        // Attributes are read by their index in the MyRatingBar styleable array; starSize falls
        // back to 60 px and spacing and level to 0. Either drawable may stay null, and then onDraw
        // draws nothing.
        this.selectOnTouch = typeArray.getBoolean(5, false);  // 默认禁止点击评分
        this.starSize = typeArray.getDimensionPixelSize(2, 60);
        this.starSpacing = typeArray.getDimensionPixelSize(0, 0);
        this.level = typeArray.getInt(4, 0); // 默认为0分
        this.fullDrawable = typeArray.getDrawable(1);
        this.emptyDrawable = typeArray.getDrawable(3);
        typeArray.recycle();

        paint = new Paint();
    }

    public void setSwitchListener(RatingListener listener) {
        this.listener = listener;
    }

    public int getLevel() {
        return this.level;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (this.fullDrawable == null || this.emptyDrawable == null) {
            // 没有设置大小图片，不绘制
            return;
        }

        Drawable curDrawable;
        // Stars are laid out left to right starting after the left padding, each taking starSize
        // plus starSpacing of width.
        int thisX = getPaddingLeft();

        // 最高五分
        for (int i=0; i<5; i++) {
            canvas.save();
            canvas.translate(thisX, 0);

            if (this.selectOnTouch && this.touchX != -1) {
                // 监控评论状态
                if (this.touchX > getPaddingLeft() && this.touchX > thisX) {
                    if (this.touchX < thisX+starSize+starSpacing) {
                        this.level = i+1;  // 更新一下评论等级
                    }
                    curDrawable = this.fullDrawable;
                }
                else {
                    // A touch at or left of the padding leaves every star empty, and resetting
                    // level on the first star gives a rating of 0.
                    if (i == 0) {
                        this.level = 0;
                    }
                    curDrawable = this.emptyDrawable;
                }
            }
            else {
                if (i < this.level) {
                    // 绘制满星
                    curDrawable = this.fullDrawable;
                }
                else {
                    // 绘制空星
                    curDrawable = this.emptyDrawable;
                }
            }

            final int drawableW = curDrawable.getIntrinsicWidth();
            final int drawableH = curDrawable.getIntrinsicHeight();
            // Each star is drawn into a bitmap at its drawable's intrinsic size and then scaled
            // into a starSize square; a 48 by 48 drawable with starSize 60 is drawn at 1.25 times.
            Bitmap bitmap = Bitmap.createBitmap(drawableW, drawableH, Bitmap.Config.ARGB_8888);
            Canvas bitmapCanvas = new Canvas(bitmap);
            curDrawable.setBounds(0, 0, drawableW, drawableH);
            curDrawable.draw(bitmapCanvas);

            final Matrix matrix = new Matrix();
            final float scaleW = (float) this.starSize / drawableW;
            final float scaleH = (float) this.starSize / drawableH;
            matrix.postScale(scaleW, scaleH);
            canvas.drawBitmap(bitmap, matrix, paint);

            // restore undoes the translate, so the next star's offset comes only from thisX.
            thisX += this.starSize + starSpacing;
            canvas.restore();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        // AT_MOST and UNSPECIFIED both take the width of five stars and four gaps plus horizontal
        // padding, e.g. 5*60 + 4*10 = 340 px with no padding; EXACTLY keeps the given size.
        switch (widthSpecMode) {
            case MeasureSpec.AT_MOST: // 最大是手机可支持的最大界面高度/宽度
                width = 5 * this.starSize + 4 * this.starSpacing + getPaddingLeft() + getPaddingRight();
                break;

            case MeasureSpec.EXACTLY: // 精确高度或者宽度
                width = widthSpecSize;
                break;

            case MeasureSpec.UNSPECIFIED:  // 大小未限制，可以充分使用展示空间
                width = 5 * this.starSize + 4 * this.starSpacing + getPaddingLeft() + getPaddingRight();
                break;

            default:
                width = 0;
                break;
        }

        int height;
        switch (heightSpecMode) {
            case MeasureSpec.AT_MOST:
                height = this.starSize + this.getPaddingTop() + getPaddingBottom();
                break;

            case MeasureSpec.EXACTLY:
                height = heightSpecSize;
                break;

            case MeasureSpec.UNSPECIFIED:
                height = this.starSize + this.getPaddingTop() + getPaddingBottom();
                break;

            default:
                height = 0;
                break;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        this.touchX = (int) event.getX();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 用户点击屏幕，更新视图
                invalidate();
                break;

            case MotionEvent.ACTION_MOVE:
                // 用户滑动屏幕，更新视图
                invalidate();
                break;

            // level here is the value the last onDraw worked out from a DOWN or MOVE, before this
            // lift's own redraw.
            case MotionEvent.ACTION_UP:
                if (this.listener != null) {
                    int level = this.level;
                    // The listener is used as a RatingDismissHandler, whose adapter and holder
                    // fields name the list row that holds this bar.
                    RatingDismissHandler dismissHandler = (RatingDismissHandler) this.listener;
                    ChatAdapter adapter = (ChatAdapter) dismissHandler.adapter;
                    BaseViewHolder holder = (BaseViewHolder) dismissHandler.holder;
                    // 移除评分条目
                    adapter.removeAt(holder.getLayoutPosition());
                    // Only a five-star rating stores the five_stars preference and, one second
                    // later on the main thread, calls onFiveStarListener; any lower rating logs
                    // the no-rating event instead.
                    if (level == 5) {
                        Context context = adapter.getContext();
                        if (context != null) {
                            AnalyticsKt.analysis(context,
                                    new int[]{R.string.anal_rating, R.string.anal_second_filter,
                                    R.string.anal_un_formal, R.string.anal_five_rating_click});
                        }
                        SPUtil.setSP("five_stars", Boolean.TRUE);
                        new Handler(Looper.getMainLooper()).postDelayed(dismissHandler::onFiveStarListener, 1000L);
                    } else {
                        AnalyticsKt.analysis(adapter.getContext(),
                                new int[]{R.string.anal_rating, R.string.anal_second_filter, R.string.anal_un_formal,
                                R.string.anal_no_rating_click});
                    }
                    // The close event is logged on every lift that has a listener, whatever the
                    // rating.
                    AnalyticsKt.analysis(adapter.getContext(),
                            new int[]{R.string.anal_rating, R.string.anal_second_filter, R.string.anal_un_formal,
                            R.string.anal_page_close});
                }

                // 用户点击结束，更新视图
                invalidate();
                break;

            default:
                break;
        }

        // Returning true claims the gesture, so the view keeps getting MOVE and UP events after
        // DOWN.
        return true;
    }
}

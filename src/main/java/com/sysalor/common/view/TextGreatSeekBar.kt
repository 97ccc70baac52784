/*
 * Draws and drives a horizontal seek bar whose zero point can sit anywhere along the track, so
 * progress can run negative to the left of that point and positive to the right. Measurement fixes
 * the track width and origin; those plus thumbRatio and maxProgress set the centre point, and
 * setProgress maps a progress value onto thumbX. Touch events do the reverse, turning finger
 * movement into thumbX and then into progress. Drawing reads only the stored geometry, and RTL
 * layouts mirror the mapping. The listener hears about start, change and stop of dragging, plus
 * every setProgress call.
 */
package com.sysalor.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.sysalor.common.R
import com.sysalor.common.util.AppUtil
import logging.AppLogger
import kotlin.math.max
import kotlin.math.min

class TextGreatSeekBar @SuppressLint("CustomViewStyleable", "Recycle") @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): View(context, attrs, defStyleAttr) {

    private var listener: OnSeekBarChangeListener? = null

    /**
     * Holds the value after setProgress clamps it into range; progress is then copied from it.
     */
    private var clampedProgress = 0f    // 被限制的进度
    var progress = 0f           //默认值
        private set
    /**
     * Either STATE_NORMAL or STATE_DRAG. Move events are ignored and the label is hidden unless a
     * drag began inside the view.
     */
    private var touchState = STATE_NORMAL       //状态
    var touching = false
    private var maxProgress = 100f
    private var gap = 2

    /**
     * Horizontal pixel position of the thumb's centre. It is the value drawing uses, and both
     * setProgress and touch moves rewrite it.
     */
    private var thumbX = if (AppUtil.isRtl()) 100f else 0f

    /**
     * Fraction of the track, from 0 to 1, at which progress 0 sits. With 0 or 1 the zero point is
     * at an end.
     */
    private var thumbRatio = if (AppUtil.isRtl()) 1f else 0f

    // 原点
    private var origin = PointF()

    /**
     * When true, onMeasure sizes the track from the measured width; otherwise defaultBackWidth is
     * used.
     */
    private var autoMeasure = true

    private var defaultBackWidth = 0f

    // 画笔
    private val textPaint = Paint()
    var touchable = true    // true-->可滑动
    /**
     * Set to true by every touch event, even when touchable is false; nothing in this class sets
     * it back to false.
     */
    var touchingLiveData = MutableLiveData<Boolean>()


    private var showText = false
    /**
     * Finger x from the previous event, so each move adds only its own delta to thumbX.
     */
    private var lastTouchX = 0f

    private var backWidth = 0f
    private var backHeight = 0f
    private var thumbWidth = 0f
    private var thumbHeight = 0f
    private var textWidth = 0f
    private var textHeight = 0f

    private var backDrawable: Drawable? = null
    private var slideDrawable: Drawable? = null
    private var thumbDrawable: Drawable? = null

    /**
     * The pixel where progress is 0. For example, origin.x 30, backWidth 440 and thumbRatio 0.5
     * give 30 + 220 = 250.
     */
    private val center: Float
        get() = origin.x + (backWidth * thumbRatio)

    /**
     * Reads the XML attributes, falling back to the built-in defaults and drawables. Any exception
     * is printed and the rest is skipped, and the typed array is recycled in finally.
     */
    init {
        var a: TypedArray? = null
        try {
            a = context.obtainStyledAttributes(attrs, R.styleable.GreatSeekBar)

            autoMeasure = a.getBoolean(R.styleable.GreatSeekBar_great_auto_measure, true)
            textPaint.color = a.getColor(R.styleable.GreatSeekBar_great_text_color, Color.WHITE)
            textPaint.textSize = a.getDimension(R.styleable.GreatSeekBar_great_text_size, 30f)
            thumbRatio = a.getFloat(R.styleable.GreatSeekBar_great_thumb_position_ratio, if (AppUtil.isRtl()) {
                1f
            } else {
                0f
            })

            // Under RTL a ratio of 0 becomes 1, so an end-anchored bar starts from the right edge.
            if (AppUtil.isRtl() && thumbRatio == 0f) {
                thumbRatio = 1f
            }
            showText = a.getBoolean(R.styleable.GreatSeekBar_great_show_text, false)

            backWidth = a.getDimension(R.styleable.GreatSeekBar_great_default_back_width, 450f)
            defaultBackWidth = backWidth
            backHeight = a.getDimension(R.styleable.GreatSeekBar_great_default_back_height, 15f)

            thumbWidth = a.getDimension(R.styleable.GreatSeekBar_great_thumb_width, 20f)
            thumbHeight = a.getDimension(R.styleable.GreatSeekBar_great_thumb_height, 20f)

            textWidth = a.getDimension(R.styleable.GreatSeekBar_great_text_width, 60f)
            textHeight = a.getDimension(R.styleable.GreatSeekBar_great_text_height, 35f)

            val thumbResId = a.getResourceId(R.styleable.GreatSeekBar_great_thumb, R.drawable.common_text_shape_circle_white)
            thumbDrawable = ContextCompat.getDrawable(context, thumbResId)


            val defaultBackResId = a.getResourceId(R.styleable.GreatSeekBar_great_default_back, R.drawable.common_text_bg_seek_bar)
            backDrawable = ContextCompat.getDrawable(context, defaultBackResId)

            val slideBackResId = a.getResourceId(R.styleable.GreatSeekBar_great_slide_back, R.drawable.common_text_shape_rect_white)
            if (slideBackResId != 0) {
                slideDrawable = ContextCompat.getDrawable(context, slideBackResId)
            }

            val textBackResId = a.getResourceId(R.styleable.GreatSeekBar_great_text_back, R.drawable.common_shape_rect_skbar_text_back)

            maxProgress = a.getFloat(R.styleable.GreatSeekBar_great_max, 100f)

            ContextCompat.getDrawable(context, textBackResId)
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            a?.recycle()
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Stops the parent, such as a scrolling container, from intercepting the horizontal drag.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(event)
    }

    /**
     * 绘制SeekBar
     *
     * @param canvas 画布
     */
    private fun drawSeekBar(canvas: Canvas) {
        // The full track spans backWidth by backHeight from the origin.
        if (backDrawable != null) {
            backDrawable?.let {
                val left = origin.x.toInt()
                val top = origin.y.toInt()
                it.setBounds(left, top, (left + backWidth).toInt(), (top + backHeight).toInt())
                it.draw(canvas)
            }
        }

        // The filled part runs between the centre and the thumb, whichever side the thumb is on.
        // Under RTL with an end-anchored ratio it runs from thumbX to the right end of the track
        // instead.
        if (slideDrawable != null) {
            slideDrawable?.let {
                val center = center
                if (thumbX - center < 0) {
                    val left: Int
                    val top: Int
                    if (AppUtil.isRtl() && isThumbAtEdge()) {
                        left = thumbX.toInt()
                        top = origin.x.toInt() + backWidth.toInt()
                    } else {
                        left = thumbX.toInt()
                        top = center.toInt()
                    }
                    val y = origin.y.toInt()
                    it.setBounds(left, y, top, (y + backHeight).toInt())
                    it.draw(canvas)
                } else {
                    val left: Int
                    val top: Int
                    if (AppUtil.isRtl() && isThumbAtEdge()) {
                        left = thumbX.toInt()
                        top = origin.x.toInt() + backWidth.toInt()
                    } else {
                        left = center.toInt()
                        top = thumbX.toInt()
                    }
                    val y = origin.y.toInt()
                    it.setBounds(left, y, top, (y + backHeight).toInt())
                    it.draw(canvas)
                }
            }
        }

        // 画滑块
        thumbDrawable?.let {
            // The thumb is centred on thumbX and sits below the text band and the gap.
            val left = (thumbX - thumbWidth / 2).toInt()
            val top = (paddingTop + textHeight + gap).toInt()
            it.setBounds(left, top, (left + thumbWidth).toInt(), (top + thumbHeight).toInt())
            it.draw(canvas)
        }


        //  画文字
        if (touchState == STATE_DRAG && showText) {
            // The label is drawn only while dragging with showText on. It sits in the top band of
            // height textHeight, centred horizontally on the thumb.
            val left = (thumbX - textWidth / 2).toInt()

            val top = 0
            val bottom = (top + textHeight).toInt()


            val drawText = progress.toInt().toString() + ""
            // Places the baseline so the font's full height is vertically centred in the band.
            val offset = (bottom - top) / 2f - (textPaint.fontMetrics.bottom - textPaint.fontMetrics.top) / 2 - textPaint.fontMetrics.top
            canvas.drawText(drawText, left + (textWidth - textPaint.measureText(drawText)) / 2, top + offset, textPaint)
        }
    }

    /**
     * 滑块是否越界
     */
    private fun isThumbAtEdge() = (thumbRatio == 0f) || (thumbRatio == 1f)

    override fun onDraw(canvas: Canvas?) {
        canvas?.let {
            try {
                drawSeekBar(canvas)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Recomputes the track width and origin from the measured width, then reapplies the stored
     * progress so thumbX matches the new geometry.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        if (autoMeasure) {
            // The track leaves room for the wider of label and thumb, so either one stays inside
            // at the ends. For example, a width of 500 with textWidth 60 and thumbWidth 20 gives
            // 440 before padding.
            val max = max(textWidth, thumbWidth)
            backWidth = width - max
        } else {
            backWidth = defaultBackWidth
        }

        // 限制背景大小
        backWidth -= (paddingStart + paddingEnd)

        // Minimum height: label band, gap, thumb and vertical padding. The defaults give 35 + 2 +
        // 20 = 57.
        var height = (textHeight + gap + thumbHeight + paddingTop + paddingBottom).toInt()
        // Except under AT_MOST, a larger measured height is kept. The track origin is then centred
        // horizontally, and vertically on the thumb, below the label band.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.AT_MOST) {
            height = if (measuredHeight >= height) measuredHeight else height
        }

        // 设置默认点在底部中间
        origin.set((width - paddingLeft - paddingRight - backWidth) / 2 + paddingLeft, (thumbHeight - backHeight) / 2 + textHeight + gap + paddingTop)

        // 设置默认进度
        var progress = if (isThumbAtEdge()) {
            // This local clamped value only feeds the thumbX estimate below, which setProgress
            // then overwrites.
            max(min(progress, maxProgress), -maxProgress)
        } else {
            max(min(progress, maxProgress), 0f)
        }

        val center = center

        thumbX = if (progress > 0) {
            if (AppUtil.isRtl()) {
                center - (thumbRatio * backWidth) / 100f * progress
            } else {
                center + ((1 - thumbRatio) * backWidth) / 100f * progress
            }
        } else {
            if (AppUtil.isRtl()) {
                center + (backWidth * thumbRatio) / 100f * progress
            } else {
                center - (backWidth * thumbRatio) / 100f * progress
            }

        }

        // Recomputes thumbX from this.progress against the new centre and backWidth.
        setProgress(this.progress)

        // 重新设置
        setMeasuredDimension(width, height)
    }

    /**
     * Turns horizontal finger movement into thumbX and progress, returning true while it consumes
     * the gesture.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        touchingLiveData.value = true
        if (!touchable) {
            return false
        }
        event ?: return super.onTouchEvent(null)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = event.x
                // A drag starts only if the press lands within the view's height.
                if (event.y > 0 && event.y < height) {
                    //按在控件高度范围内，就开始拖动
                    touching = true
                    listener?.onStartTrackingTouch(this)
                    touchState = STATE_DRAG
                    refresh()
                } else
                    return super.onTouchEvent(event)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touching = false
                touchState = STATE_NORMAL
                listener?.onStopTrackingTouch(this)
                refresh()
            }
            MotionEvent.ACTION_MOVE -> {
                // Moves after a press outside the view are refused.
                if (touchState == STATE_NORMAL) {
                    touching = false
                    return false
                }

                val center = center

                //计算滑块左右移动的值
                val move = event.x - lastTouchX

                val valueX = thumbX + move

                // The thumb moves only while its new x stays between origin.x - 0.5 and the
                // track's right end. lastTouchX is still updated, so overshoot is not stored up
                // for later.
                if (valueX > origin.x + backWidth || valueX < origin.x - 0.5f) {
                    //如果滑块的边缘超出边界，不移动
                } else {
                    //如果没超出边界，移动滑块
                    thumbX += move
                }
                //保存这次移动的x值
                lastTouchX = event.x

                //滑块单位移动一次的时候，进度的变化
                val thumbXInt = thumbX.toInt() - center.toInt()

                // Progress is the thumb's distance from the centre as a share of that side's
                // length. For example, thumbX 350 and centre 250 with backWidth 400 and ratio 0.5
                // give 100 / 200 * 100 = 50.
                val lastProgress = progress.toInt()
                progress = when {
                    thumbXInt > 0 -> thumbXInt / (backWidth * (1 - thumbRatio)) * maxProgress
                    thumbXInt < 0 -> {
                        val value = thumbXInt / (backWidth * thumbRatio) * maxProgress
                        // With ratio 0 the left side has length 0, so the division gives infinity,
                        // which is turned into 0.
                        if (value.isInfinite()) 0f else value
                    }
                    else          -> 0f
                }

                touching = true

                // Adding or subtracting 0.5 makes the later toInt() round to nearest rather than
                // toward zero. 50.6 becomes 51.1, reported as 51.
                if (progress > 0) {
                    progress += 0.5f
                }
                if (progress < 0) {
                    progress -= 0.5f
                }
                // Under RTL the sign is flipped, because moving left means increasing progress.
                if (AppUtil.isRtl()) {
                    progress = -(if (isThumbAtEdge()) progress else progress)
                }
                // Anchored at an end, progress is kept in 0..maxProgress; otherwise it is kept in
                // -maxProgress..maxProgress.
                progress = if (isThumbAtEdge()) {
                    max(min(maxProgress, progress), 0f)
                } else {
                    max(min(maxProgress, progress), -maxProgress)
                }
                // The listener and logger fire only when the integer progress changes, so
                // sub-pixel moves stay quiet.
                if (progress.toInt() != lastProgress) {
                    val logWriter = AppLogger.logWriter
                    logWriter.setTag("进度")
                    logWriter.log(progress.toString())
                    listener?.onProgressChanged(this, progress.toInt(), true)
                }
                refresh()
            }
        }
        return true
    }

    /**
     * Lets callers such as setProgress run off the main thread: it invalidates directly on the
     * main looper and posts the invalidation otherwise.
     */
    fun refresh() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            invalidate()
        } else {
            postInvalidate()
        }
    }

    fun setDefaultBack(@DrawableRes resId: Int) {
        backDrawable = ContextCompat.getDrawable(context, resId)
        refresh()
    }

    fun setDefaultBack(drawable: Drawable) {
        backDrawable = drawable
        refresh()
    }

    /**
     * 设置SeekBar监听
     */
    fun setOnSeekBarChangeListener(listener: OnSeekBarChangeListener?) {
        this.listener = listener
    }

    /**
     * 设置进度
     */
    fun setProgress(progress: Float) {
        // A non-zero ratio allows negative values; ratio 0 limits progress to 0..maxProgress.
        this.clampedProgress = if (thumbRatio != 0f) {
            max(min(progress, maxProgress), -maxProgress)
        } else {
            max(min(progress, maxProgress), 0f)
        }

        this.progress = this.clampedProgress

        listener?.onProgressChanged(this, this.clampedProgress.toInt(), false)

        val center = center

        thumbX = if (this.progress > 0) {
            if (!AppUtil.isRtl()) {
                center + (((backWidth) * (1 - thumbRatio)) / maxProgress) * clampedProgress
            } else {
                center - ((backWidth * thumbRatio) / maxProgress) * clampedProgress
            }
        } else {
            if (!AppUtil.isRtl()) {
                center + ((backWidth * thumbRatio) / maxProgress) * clampedProgress
            } else {
                center - ((backWidth * (1 - thumbRatio)) / maxProgress) * clampedProgress
            }
        }

        refresh()
    }


    /**
     * Sets the ratio with the same RTL 0-to-1 mapping as init, then applies the progress against
     * it.
     */
    fun setProgress(thumbRatio: Float, progress: Float) {
        this.thumbRatio = if (AppUtil.isRtl() && thumbRatio == 0f) {
            1f
        } else {
            thumbRatio
        }
        setProgress(progress)
    }

    fun setThumbRatio(value: Float) {
        thumbRatio = if (AppUtil.isRtl() && value == 0f) 1f else value
        // Resets progress to 0, which puts the thumb on the new centre.
        setProgress(0f)
    }

    interface OnSeekBarChangeListener {
        /**
         * 处理开始跟踪触摸事件。
         */
        fun onStartTrackingTouch(seekBar: TextGreatSeekBar?)

        /**
         * 处理滑动更改事件。
         */
        fun onProgressChanged(seekBar: TextGreatSeekBar?, progress: Int, fromUser: Boolean)

        /**
         * 处理停止跟踪触摸事件。
         */
        fun onStopTrackingTouch(seekBar: TextGreatSeekBar?)
    }

    /**
     * Switches between the enabled look and a greyed one. Either way it replaces any thumb and
     * fill drawables set from XML with fixed resources.
     */
    fun setTouch(t: Boolean) {
        touchable = t
        if (touchable) {
            thumbDrawable = ContextCompat.getDrawable(context, R.drawable.common_text_shape_circle_white)
            textPaint.color = Color.WHITE
            slideDrawable = ContextCompat.getDrawable(context, R.drawable.common_text_shape_rect_white)
        } else {
            thumbDrawable = ContextCompat.getDrawable(context, R.drawable.common_text_shape_circle_og_white)
            textPaint.color = resources.getColor(R.color.color_999999)
            slideDrawable = ContextCompat.getDrawable(context, R.drawable.common_text_shape_rect)
        }
        refresh()
    }

    companion object {
        const val STATE_NORMAL = 0
        const val STATE_DRAG = 1
    }
}

/*
 * Draws a horizontal seek bar whose zero point sits at a configurable fraction (thumbRatio) of the
 * track, so progress can run from -max to max on either side of it, and lets the user drag the
 * thumb. The constructor reads attributes that set the drawables and sizes. onMeasure then lays
 * out the track origin and width and re-applies the stored progress through setProgress, which
 * turns progress into the thumb's x position. Touch events move thumbX directly and turn it back
 * into progress, and drawSeekBar paints the track, fill, thumb and, while dragging, a number
 * bubble from those shared fields. In RTL layouts the sign of progress is flipped and a ratio of 0
 * is treated as 1.
 */
package com.sysalor.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.sysalor.common.R
import com.sysalor.common.util.AppUtil
import androidx.core.content.ContextCompat
import logging.AppLogger
import kotlin.math.max
import kotlin.math.min

class GreatSeekBar : View {
    companion object {
        const val STATE_NORMAL = 0
        const val STATE_DRAG = 1
    }

    /**
     * 滑动监听
     */
    interface OnSeekBarChangeListener {
        fun onProgressChanged(seekBar: GreatSeekBar?, progress: Int, fromUser: Boolean)
        fun onStartTrackingTouch(seekBar: GreatSeekBar?)
        fun onStopTrackingTouch(seekBar: GreatSeekBar?)
    }

    /**
     * 进度
     */
    private var progress = 0f

    /**
     * 通过setProgress设置的进度
     */
    private var clampedProgress = 0f

    /**
     * 0无, 1是拖动
     */
    private var dragState = STATE_NORMAL

    /**
     * 当前被拖拽的点的坐标
     */
    private var thumbX = if (AppUtil.isRtl()) 100f else 0f

    /**
     * 默认背景的原点
     */
    private var origin = PointF()

    /**
     * 触摸的点
     */
    private var lastTouchX = 0f

    /**
     * 是否正在被拖动
     */
    var touching = false

    /**
     * 文字
     */
    private val textPaint = Paint()

    /**
     * 最大值
     */
    private var maxProgress = 100f

    /**
     * thumb的ratio
     */
    private var thumbRatio = if (AppUtil.isRtl()) 1f else 0f

    /**
     * 是否需要显示文本
     */
    private var showText = false

    /**
     * 默认背景宽度
     */
    private var backWidth = 0f

    /**
     * 默认背景高度
     */
    private var backHeight = 0f

    /**
     * 圆点的宽度
     */
    private var thumbWidth = 0f

    /**
     * 圆点的高度
     */
    private var thumbHeight = 0f

    /**
     * 进度显示宽度
     */
    private var textWidth = 0f

    /**
     * 进度显示高度
     */
    private var textHeight = 0f

    /**
     * Gap in pixels between the text bubble row and the thumb row, used in both measuring and
     * drawing.
     */
    private var textSpacing = 10

    /**
     * 圆点Drawable
     */
    private var thumbDrawable: Drawable? = null

    /**
     * 默认背景
     */
    private var defaultBackDrawable: Drawable? = null

    /**
     * 滑动后的背景
     */
    private var slideBackDrawable: Drawable? = null

    /**
     * 文字显示背景
     */
    private var textBackDrawable: Drawable? = null

    /**
     * 自动测量
     */
    private var autoMeasure = true

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @SuppressLint("CustomViewStyleable", "Recycle")
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        autoMeasure = true
        try {
            val a = context.obtainStyledAttributes(attrs, R.styleable.GreatSeekBar)
            autoMeasure = a.getBoolean(R.styleable.GreatSeekBar_great_auto_measure, true)
            textPaint.color = a.getColor(R.styleable.GreatSeekBar_great_text_color, Color.BLACK)
            textPaint.textSize = a.getDimension(R.styleable.GreatSeekBar_great_text_size, 30f)
            thumbRatio = a.getFloat(R.styleable.GreatSeekBar_great_thumb_position_ratio, if (AppUtil.isRtl()) 1f else 0f)
            // A stored ratio of 0 in RTL becomes 1, so the zero point starts at the right end.
            if (AppUtil.isRtl() && thumbRatio == 0f) {
                thumbRatio = 1f
            }
            showText = a.getBoolean(R.styleable.GreatSeekBar_great_show_text, false)
            backWidth = a.getDimension(R.styleable.GreatSeekBar_great_default_back_width, 450f)
            backHeight = a.getDimension(R.styleable.GreatSeekBar_great_default_back_height, 15f)
            thumbWidth = a.getDimension(R.styleable.GreatSeekBar_great_thumb_width, 30f)
            thumbHeight = a.getDimension(R.styleable.GreatSeekBar_great_thumb_height, 30f)
            textWidth = a.getDimension(R.styleable.GreatSeekBar_great_text_width, 60f)
            textHeight = a.getDimension(R.styleable.GreatSeekBar_great_text_height, 35f)
            val thumbRes = a.getResourceId(R.styleable.GreatSeekBar_great_thumb, R.drawable.common_shape_rect_skbar_thumb)
            thumbDrawable = ContextCompat.getDrawable(context, thumbRes)

            val defaultBackDrawableRes = a.getResourceId(R.styleable.GreatSeekBar_great_default_back, R.drawable.common_shape_rect_skbar_default_back)
            defaultBackDrawable = ContextCompat.getDrawable(context, defaultBackDrawableRes)

            val slideBackRes = a.getResourceId(R.styleable.GreatSeekBar_great_slide_back, 0)
            if (slideBackRes != 0) {
                slideBackDrawable = ContextCompat.getDrawable(context, slideBackRes)
            }

            val textBackDrawableRes = a.getResourceId(R.styleable.GreatSeekBar_great_text_back, R.drawable.common_shape_rect_skbar_text_back)
            maxProgress = a.getFloat(R.styleable.GreatSeekBar_great_max, 100f)
            textBackDrawable = ContextCompat.getDrawable(context, textBackDrawableRes)
            a.recycle()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private var listener: OnSeekBarChangeListener? = null

    /**
     * x of progress 0. For example, origin.x 20, backWidth 400 and thumbRatio 0.5 give 220.
     */
    private fun getCenter(): Float {
        return origin.x + backWidth * thumbRatio
    }

    /**
     * Draws in layers: track, fill, thumb and then the bubble, so the bubble stays on top.
     */
    fun drawSeekBar(canvas: Canvas) {
        defaultBackDrawable?.let {
            it.setBounds(
                origin.x.toInt(),
                origin.y.toInt(),
                (origin.x.toInt() + backWidth).toInt(),
                (origin.y.toInt() + backHeight).toInt()
            )
            it.draw(canvas)
        }
        slideBackDrawable?.let {
            val center = getCenter()
            // The fill always spans from the smaller to the larger of thumbX and the zero point,
            // so its bounds never invert.
            if (thumbX - center < 0) {
                // In RTL with the zero point at either end, the fill runs from the thumb to the
                // right end of the track instead.
                if (AppUtil.isRtl() && isAtEdge()) {
                    it.setBounds(
                        thumbX.toInt(),
                        origin.y.toInt(),
                        backWidth.toInt() + origin.x.toInt(),
                        (origin.y.toInt() + backHeight).toInt()
                    )
                    it.draw(canvas)
                } else {
                    it.setBounds(
                        thumbX.toInt(),
                        origin.y.toInt(),
                        center.toInt(),
                        (origin.y.toInt() + backHeight).toInt()
                    )
                    it.draw(canvas)
                }
            } else {
                if (AppUtil.isRtl() && isAtEdge()) {
                    it.setBounds(
                        thumbX.toInt(),
                        origin.y.toInt(),
                        backWidth.toInt() + origin.x.toInt(),
                        (origin.y.toInt() + backHeight).toInt()
                    )
                    it.draw(canvas)
                } else {
                    it.setBounds(
                        center.toInt(),
                        origin.y.toInt(),
                        thumbX.toInt(),
                        (origin.y.toInt() + backHeight).toInt()
                    )
                    it.draw(canvas)
                }
            }
        }

        // draw the thumb
        thumbDrawable?.let {
            // Left edge of the thumb, so that the thumb is centred on thumbX.
            val showSize = (thumbX - thumbWidth / 2).toInt()

            val start = showSize
            // With text shown, the thumb row sits below the bubble row plus the spacing.
            val top = if (showText) {
                (textHeight + textSpacing + paddingTop).toInt()
            } else {
                paddingTop
            }
            val right = showSize + thumbWidth
            val bottom = (top + thumbHeight).toInt()

            it.setBounds(start, top, right.toInt(), bottom)
            it.draw(canvas)
        }

        // draw a background for the progress number
        textBackDrawable?.let { backgroundDrawable ->
            val measureText = textWidth
            // The bubble and number appear only while dragging and only when showText is set.
            if (!(dragState != STATE_DRAG || !showText)) {
                // This local shadows the view's paddingTop, so the bubble is pinned to the very
                // top of the view.
                val paddingTop = 0
                val left = (thumbX - (measureText / 2f)).toInt()
                val right = left + measureText
                val bottom = paddingTop + (textHeight).toInt()
                backgroundDrawable.setBounds(left, paddingTop, right.toInt(), bottom)
                backgroundDrawable.draw(canvas)

                // draw the progress number
                val progressNumber = progress.toInt().toString()
                val measureTextWidth = textPaint.measureText(progressNumber)
                val metrics = textPaint.fontMetrics
                val textX = (measureText - measureTextWidth) / 2f + left
                // Baseline that centres the glyph box vertically in the bubble: the bubble middle,
                // minus half the font height, minus metrics.top (which is negative).
                val textY = (paddingTop + (bottom - paddingTop) / 2f) - ((metrics.bottom - metrics.top) / 2f) - metrics.top
                canvas.drawText(progressNumber, textX, textY, textPaint)
            }
        }
    }

    /**
     * True when the zero point is at either end of the track.
     */
    fun isAtEdge() = thumbRatio == 0f || thumbRatio == 1f

    /**
     * Asks the parent on every event not to intercept, so scrolling containers do not take over a
     * horizontal drag.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // 请求父容器不要拦截事件
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(event)
    }

    fun getProgress(): Float = progress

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
     * Sizes the track to leave half a thumb (or bubble) of room at each end and picks the height.
     * It then places origin and recomputes thumbX for the stored progress.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        if (autoMeasure) {
            // Example: width 500, thumbWidth 30, padding 10 on each side and no text give
            // backWidth = 500 - 30 - 20 = 450.
            backWidth = if (showText) width.toFloat() - max(textWidth, thumbWidth) else width.toFloat() - thumbWidth
            backWidth -= (paddingStart + paddingEnd)
        }

        val suggestedHeight = (if (showText) {
            textHeight + textSpacing + thumbHeight + paddingTop + paddingBottom
        } else {
            thumbHeight + paddingTop + paddingBottom
        }).toInt()

        // Under AT_MOST the content height is used. Otherwise the measured height is kept only if
        // it is at least the content height.
        var height = suggestedHeight
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        if (heightMode != MeasureSpec.AT_MOST) {
            val measuredHeight = measuredHeight
            if (measuredHeight >= suggestedHeight) {
                height = measuredHeight
            }
        }

        // Centres the track within the padded width. With the numbers above, x = (500 - 20 - 450)
        // / 2 + 10 = 25, so a thumb at either end stays inside the padding.
        val x = ((width - paddingLeft - paddingRight - backWidth) / 2f) + paddingLeft
        // Centres the track vertically on the thumb row, below the text row when text is shown.
        val y = if (showText) {
            ((thumbHeight - backHeight) / 2f) + textHeight + textSpacing + paddingTop
        } else {
            ((thumbHeight - backHeight) / 2f) + paddingTop
        }
        origin.set(x, y)

        val limitedProgress = if (isAtEdge()) max(min(progress, maxProgress), -maxProgress) else max(min(progress, maxProgress), 0f)

        val center = getCenter()
        thumbX = if (limitedProgress > 0) {
            if (AppUtil.isRtl()) {
                center - backWidth * thumbRatio / 100f * limitedProgress
            } else {
                center + backWidth * (1 - thumbRatio) / 100f * limitedProgress
            }
        } else {
            if (AppUtil.isRtl()) {
                center + backWidth * thumbRatio / 100f * limitedProgress
            } else {
                center - backWidth * thumbRatio / 100f * limitedProgress
            }
        }
        // setProgress recomputes thumbX from the clamped value and reports it to the listener with
        // fromUser false.
        setProgress(progress)

        setMeasuredDimension(width, height)
    }

    /**
     * Dragging is relative. A down starts it, each move shifts the thumb by the x delta and maps
     * the new position back to progress, and an up or cancel ends it.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            when (it.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastTouchX = it.x

                    // A down outside the view's vertical range goes to the default handling and
                    // does not start a drag.
                    if (it.y <= 0 || it.y >= height) return super.onTouchEvent(event)

                    touching = true

                    listener?.onStartTrackingTouch(this)

                    dragState = STATE_DRAG

                    refresh()
                }

                MotionEvent.ACTION_MOVE -> {
                    // Moves that come without an accepted down are refused.
                    if (dragState == STATE_NORMAL) {
                        touching = false
                        return false
                    }

                    val center = getCenter()

                    var progressX = it.x - lastTouchX
                    val temp = thumbX + progressX
                    // A step that would put the thumb past either end of the track is dropped
                    // entirely rather than cut to the edge; lastTouchX still advances.
                    progressX = if (temp > origin.x + backWidth || temp < origin.x - 0.5f) 0f else progressX
                    thumbX += progressX
                    lastTouchX = it.x

                    // Signed pixel offset of the thumb from the zero point, taken from truncated
                    // integers.
                    val thisProgress = thumbX.toInt() - center.toInt()
                    // 最终对应的进度
                    var iProgress = 0f
                    val old = progress.toInt()
                    if (thisProgress > 0) {
                        // Right of the zero point, the remaining (1 - thumbRatio) part of the
                        // track maps to max. With ratio 0.5, width 400 and offset 100, this gives
                        // 100 / 200 * 100 = 50.
                        iProgress = thisProgress / ((1.0f - thumbRatio) * backWidth) * maxProgress
                    } else if (thisProgress < 0) {
                        // Left of the zero point, the thumbRatio part maps to -max. With a ratio
                        // of 0 this divides by zero, and the infinite result is reset to 0 below.
                        iProgress = thisProgress / (backWidth * thumbRatio) * maxProgress

                        if (iProgress.isInfinite()) {
                            iProgress = 0f
                        }
                    }
                    progress = iProgress

                    touching = true
                    // Moving 0.5 away from zero makes the later toInt round to the nearest value:
                    // 50.6 becomes 51.1 and reports 51, and -50.6 becomes -51.1 and reports -51.
                    if (progress > 0) {
                        progress += 0.5f
                    }

                    if (progress < 0) {
                        progress -= 0.5f
                    }

                    // In RTL, movement to the left gives positive progress.
                    progress = if (AppUtil.isRtl()) {
                        -progress
                    } else {
                        progress
                    }
                    progress = if (isAtEdge()) max(min(maxProgress, progress), 0f) else max(min(maxProgress, progress), -maxProgress)

                    // The log and the listener fire only when the integer value changes, not on
                    // every move.
                    if (progress.toInt() != old) {
                        AppLogger.tag("进度")
                        AppLogger.log(progress.toString())
                        listener?.onProgressChanged(this, progress.toInt(), true)
                    }

                    refresh()
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL,
                    -> {
                    touching = false
                    dragState = STATE_NORMAL
                    listener?.onStopTrackingTouch(this)

                    refresh()
                }
            }
            // Any event that did not return earlier is reported as handled, which keeps this view
            // receiving the rest of the gesture.
            return true
        }
        return super.onTouchEvent(event)
    }

    /**
     * Invalidates directly on the main thread and posts otherwise, so callers on any thread can
     * trigger a redraw.
     */
    fun refresh() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            invalidate()
        } else {
            postInvalidate()
        }
    }

    /**
     * 设置默认背景
     */
    fun setDefaultBack(id: Int) {
        this.defaultBackDrawable = ContextCompat.getDrawable(context, id)
        refresh()
    }

    /**
     * 设置默认背景
     */
    fun setDefaultBack(drawable: Drawable) {
        this.defaultBackDrawable = drawable
        refresh()
    }

    fun setOnSeekBarChangeListener(listener: OnSeekBarChangeListener?) {
        this.listener = listener
    }

    /**
     * 设置进度
     * @param progress 要设置的值
     */
    fun setProgress(progress: Float) {
        // Clamps to [-max, max] when the ratio is non-zero and to [0, max] when it is 0.
        val value = if (thumbRatio != 0f) {
            max(min(progress, maxProgress), -maxProgress)
        } else {
            max(min(progress, maxProgress), 0f)
        }
        clampedProgress = value
        this.progress = value

        listener?.onProgressChanged(this, value.toInt(), false)

        val center = getCenter()
        // Example in LTR, with center 220, backWidth 400, ratio 0.5 and max 100: progress 50 gives
        // 220 + 200 / 100 * 50 = 320, and progress -50 gives 220 + 200 / 100 * -50 = 120.
        thumbX = if (this.progress > 0) {
            if (AppUtil.isRtl()) {
                center - backWidth * thumbRatio / maxProgress * clampedProgress
            } else {
                center + backWidth * (1f - thumbRatio) / maxProgress * clampedProgress
            }
        } else {
            if (AppUtil.isRtl()) {
                center - backWidth * (1f - thumbRatio) / maxProgress * clampedProgress
            } else {
                center + backWidth * thumbRatio / maxProgress * clampedProgress
            }
        }
        refresh()
    }

    /**
     * Sets the zero point and the value together, with the same RTL mapping of 0 to 1 as
     * setThumbRatio.
     */
    fun setProgress(thumbRatio: Float, progress: Float) {
        this.thumbRatio = when {
            AppUtil.isRtl() && thumbRatio == 0f -> 1f
            else -> thumbRatio
        }
        setProgress(progress)
    }

    /**
     * Moving the zero point resets progress to 0 and notifies the listener.
     */
    fun setThumbRatio(thumbRatio: Float) {
        this.thumbRatio = if (AppUtil.isRtl() && thumbRatio == 0f) 1f else thumbRatio
        setProgress(0f)
    }
}

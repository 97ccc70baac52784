/*
 * Draws and drives an HSV colour picker: a rounded panel where the horizontal position sets
 * saturation and the vertical position sets brightness, and a hue strip below it. onMeasure lays
 * out panelRect, hueRect and sliderRect from the measured size. onTouchEvent turns presses and
 * drags into the shared hue, saturation and brightnessOffset fields, reports the colour to the two
 * optional listeners and redraws. onDraw paints everything from those fields, adding raised
 * magnifier thumbs while panelTouched or hueTouched is set, sized by scalePercent. setColor and
 * updateColor set the same fields from outside, and only setColor calls the listeners.
 */
package com.sysalor.common.view.colorpicker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import common.colorpicker.ColorPickerAnimatorListener;

import com.sysalor.common.R;
import com.sysalor.common.util.DimenUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ColorPickerView extends View {
   public static final int DEFAULT_FLAG;
   /**
    * Height in pixels of the hue strip, used both for hueRect and for how far the slider bar
    * sticks out past it.
    */
   public final float sliderHeight = 25.0F;
   @NotNull
   public final RectF panelRect = new RectF();
   /**
    * Width of the slider bar drawn centred on huePosition.
    */
   public final float sliderThumbWidth = 10.0F;
   /**
    * Total height of the slider bar, so it reaches (60 - 25) / 2 = 17.5 beyond each edge of the
    * hue strip.
    */
   public final float panelExtraHeight = 60.0F;
   @NotNull
   public final Paint strokePaint = new Paint();
   /**
    * Hue in degrees; getHueAt gives 360 at the left end of the strip and 0 at the right end.
    */
   public float hue;
   /**
    * Fraction 0..1 across the panel from its left edge.
    */
   public float saturation;
   // 1 - value (brightness) of the current colour
   public float brightnessOffset;
   @NotNull
   public final Paint thumbPaint = new Paint();
   /**
    * Raw sizes from the measure specs, taken whatever the spec mode is.
    */
   public float viewHeight;
   public float viewWidth;
   @NotNull
   public final Paint panelPaint = new Paint();
   @NotNull
   public final RectF hueRect = new RectF();
   @NotNull
   public final RectF sliderRect = new RectF();
   @NotNull
   public final Paint huePaint = new Paint();
   /**
    * Set by a press inside the panel and cleared by clearTouch 300 ms after release; while set,
    * onDraw shows the panel magnifier.
    */
   public boolean panelTouched;
   // x position of the hue slider thumb
   public float huePosition;
   @NotNull
   public final Paint sliderPaint = new Paint();
   /**
    * Set by a press near the hue strip; while set, drags change only the hue and onDraw shows the
    * hue magnifier.
    */
   public boolean hueTouched;
   // animated 0..100 scale of the magnifier thumbs
   public int scalePercent;
   /**
    * Built on the first draw from the panelRect of that moment and reused on every later draw.
    */
   @Nullable
   public LinearGradient valueGradient;
   /**
    * Rebuilt on every draw because its end colour follows the current hue.
    */
   @Nullable
   public LinearGradient saturationGradient;
   /**
    * Distance in pixels the hue magnifier rises above the slider at full scale; the panel
    * magnifier rises this plus 30, so 150.
    */
   public final float thumbOffset = 120.0F;
   @NotNull
   public final Paint thumbFillPaint = new Paint();
   @NotNull
   public final Paint thumbStrokePaint = new Paint();
   /**
    * Built once on the first draw from hueColors and the hueRect of that moment.
    */
   @Nullable
   public LinearGradient hueShader;
   @NotNull
   public int[] hueColors = new int[0];
   @Nullable
   public Function1<? super Integer, Unit> onColorChangedListener;
   /**
    * Receives an action code and the colour: 0 on press, 2 on move, 1 on release, cancel and
    * setColor.
    */
   @Nullable
   public Function2<? super Integer, ? super Integer, Unit> onActionColorChangedListener;
   // The pending clear of the touch flags after a release; a new press removes it.
   @Nullable
   private Runnable clearTouch;

   public ColorPickerView(@NotNull Context context) {
      this(context, (AttributeSet)null);
   }

   public ColorPickerView(@NotNull Context context, @Nullable AttributeSet attrs) {
      this(context, attrs, 0);
   }

   /**
    * The shorter constructors chain into this one, so every instance gets the same paint setup and
    * hue table.
    */
   public ColorPickerView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Forces a software layer. The panel is painted through a ComposeShader of two
      // LinearGradients, and older hardware-accelerated canvases cannot compose two shaders of
      // the same type.
      this.setLayerType(View.LAYER_TYPE_SOFTWARE, (Paint)null);
      this.panelPaint.setAntiAlias(true);
      this.panelPaint.setDither(true);
      this.panelPaint.setFilterBitmap(true);
      this.strokePaint.setAntiAlias(true);
      this.strokePaint.setDither(true);
      this.strokePaint.setFilterBitmap(true);
      this.strokePaint.setStyle(Paint.Style.STROKE);
      // Width and alpha set here are overwritten in onDraw before the paint is used.
      this.strokePaint.setStrokeWidth(4.0F);
      this.strokePaint.setAlpha(50);
      this.strokePaint.setColor(-7829368);
      this.thumbPaint.setAntiAlias(true);
      this.thumbPaint.setDither(true);
      this.thumbPaint.setFilterBitmap(true);
      this.thumbPaint.setStyle(Paint.Style.FILL);
      this.huePaint.setAntiAlias(true);
      this.huePaint.setDither(true);
      this.huePaint.setFilterBitmap(true);
      this.sliderPaint.setAntiAlias(true);
      this.sliderPaint.setDither(true);
      this.sliderPaint.setFilterBitmap(true);
      this.sliderPaint.setStyle(Paint.Style.FILL);
      this.sliderPaint.setColor(-1);
      this.thumbStrokePaint.setAntiAlias(true);
      this.thumbStrokePaint.setDither(true);
      this.thumbStrokePaint.setStyle(Paint.Style.STROKE);
      this.thumbStrokePaint.setStrokeWidth(8.0F);
      this.thumbStrokePaint.setAlpha(128);
      this.thumbFillPaint.setAntiAlias(true);
      this.thumbFillPaint.setDither(true);
      this.thumbFillPaint.setFilterBitmap(true);
      this.thumbFillPaint.setStyle(Paint.Style.FILL);
      // hue colours from 360 down to 0
      int[] hueArray = new int[361];
      // The index runs as 360 - angle, so hueArray[0] is hue 360 and hueArray[360] is hue 0;
      // spread left to right this matches getHueAt, where the left end gives 360.
      int angle = 360;
      int i = 0;
      while (angle >= 0) {
         hueArray[i] = Color.HSVToColor(new float[]{(float)angle, 1.0F, 1.0F});
         --angle;
         ++i;
      }

      this.hueColors = hueArray;
   }

   /**
    * Maps an x coordinate to a hue and also moves huePosition, clamped to the strip. With left 70
    * and width 860, x = 285 gives offset 215 / 860 * 360 = 90 and returns 270; x at or left of 70
    * returns 360, and x at or right of 930 returns 0.
    */
   public final float getHueAt(float x) {
      RectF hueRect = this.hueRect;
      float left = hueRect.left;
      if (x <= left) {
         this.huePosition = left;
      }

      float offset = 0.0F;
      float right = hueRect.right;
      if (x >= right) {
         this.huePosition = right;
         offset = 360.0F;
      }

      if (x > left && x < right) {
         offset = (x - left) / hueRect.width() * 360.0F;
         this.huePosition = x;
      }

      return (float)360 - offset;
   }

   /**
    * invalidate may only be called on the main thread, so other threads use postInvalidate, which
    * schedules the redraw there.
    */
   public final void refresh() {
      if (Looper.myLooper() == Looper.getMainLooper()) {
         this.invalidate();
      } else {
         this.postInvalidate();
      }

   }

   /**
    * Runs an integer animation over 300 ms and passes each update to a ColorPickerAnimatorListener
    * built with this view and the target value; presses run it 0 to 100 and releases run it 100 to
    * 0.
    */
   public final void animateHue(int from, int to) {
      ValueAnimator anim = ValueAnimator.ofInt(new int[]{from, to});
      anim.setDuration(300L);
      anim.addUpdateListener(new ColorPickerAnimatorListener(this, to));
      anim.start();
   }

   @Nullable
   public final Function2<Integer, Integer, Unit> getOnActionColorChangedListener() {
      return (Function2<Integer, Integer, Unit>) this.onActionColorChangedListener;
   }

   @Nullable
   public final Function1<Integer, Unit> getOnColorChangedListener() {
      return (Function1<Integer, Unit>) this.onColorChangedListener;
   }

   /**
    * Drawing order is panel, ring, panel magnifier, hue strip, slider bar, hue magnifier, so each
    * later item covers the earlier ones; a null canvas draws nothing.
    */
   @Override
   public final void onDraw(@Nullable Canvas canvas) {
      if (canvas != null) {
         RectF panelRect = this.panelRect;
         if (this.valueGradient == null) {
            float left = panelRect.left;
            float top = panelRect.top;
            float bottom = panelRect.bottom;
            this.valueGradient = new LinearGradient(left, top, left, bottom, -1, -16777216, Shader.TileMode.CLAMP);
         }

         int currentColor = Color.HSVToColor(new float[]{this.hue, 1.0F, 1.0F});
         float left = panelRect.left;
         float top = panelRect.top;
         float right = panelRect.right;
         this.saturationGradient = new LinearGradient(left, top, right, top, -1, currentColor, Shader.TileMode.CLAMP);
         // Multiplying the vertical value gradient with the horizontal gradient toward the pure
         // hue gives the panel its two axes, matching how touches map x to saturation and y to
         // brightnessOffset.
         ComposeShader shader = new ComposeShader(this.valueGradient, this.saturationGradient, PorterDuff.Mode.MULTIPLY);
         this.panelPaint.setShader(shader);
         canvas.drawRoundRect(panelRect, 30.0F, 30.0F, this.panelPaint);
         float x = this.saturation;
         float y = this.brightnessOffset;
         RectF rect = this.panelRect;
         float h = rect.height();
         float w = rect.width();
         PointF position = new PointF();
         // Turns the stored fractions back into panel coordinates: with the panel from 27 to 1053
         // (width 1026), saturation 0.5 gives x = 0.5 * 1026 + 27 = 540.
         position.x = x * w + rect.left;
         position.y = y * h + rect.top;
         // Resets width and alpha each frame, because the panel magnifier below widens the same
         // paint to 8.
         this.strokePaint.setStrokeWidth(4.0F);
         this.strokePaint.setAlpha(80);
         canvas.drawCircle(position.x, position.y, 25.0F, this.strokePaint);
         if (this.panelTouched) {
            int color = Color.HSVToColor(new float[]{this.hue, this.saturation, 1 - this.brightnessOffset});
            this.thumbPaint.setColor(color);
            // The lift and both radii scale with scalePercent: at 50 the magnifier sits 0.5 * 150
            // = 75 above the ring with half of its full radius, and at 0 its radius is 0, so
            // nothing shows.
            float lift = this.thumbOffset + (float)30;
            float fillCenterY = position.y - (float)this.scalePercent / 100.0F * lift;
            float fillRadius = DimenUtil.dp2px(this.getContext(), 21);
            canvas.drawCircle(position.x, fillCenterY, (float)this.scalePercent / 100.0F * fillRadius, this.thumbPaint);
            this.strokePaint.setStrokeWidth(8.0F);
            this.strokePaint.setAlpha(80);
            float strokeCenterY = position.y - (float)this.scalePercent / 100.0F * lift;
            float strokeRadius = DimenUtil.dp2px(this.getContext(), 21);
            canvas.drawCircle(position.x, strokeCenterY, (float)this.scalePercent / 100.0F * strokeRadius, this.strokePaint);
         }

         RectF hueSlider = this.hueRect;
         if (this.hueShader == null) {
            this.hueShader = new LinearGradient(hueSlider.left, 0.0F, hueSlider.right, 0.0F, this.hueColors, (float[])null, Shader.TileMode.CLAMP);
         }

         this.huePaint.setShader(this.hueShader);
         canvas.drawRect(hueSlider, this.huePaint);
         RectF sliderRect = this.sliderRect;
         float thumbX = this.huePosition;
         float halfWidth = this.sliderThumbWidth / 2.0F;
         // Only the horizontal span moves here; the top and bottom come from onMeasure. With
         // huePosition 715 and width 10 the bar covers 710 to 720.
         sliderRect.set(thumbX - halfWidth, sliderRect.top, halfWidth + thumbX, sliderRect.bottom);
         canvas.drawRect(sliderRect, this.sliderPaint);
         if (this.hueTouched) {
            PointF huePosition = new PointF(this.huePosition, sliderRect.top);
            int hueColor = Color.HSVToColor(new float[]{this.hue, 1.0F, 1.0F});
            this.thumbFillPaint.setColor(hueColor);
            this.thumbStrokePaint.setColor(hueColor);
            this.thumbStrokePaint.setAlpha(80);
            // The hue magnifier starts at the top of the slider bar and rises by scalePercent /
            // 100 * thumbOffset, up to 120 pixels.
            float fillCenterY = huePosition.y - (float)this.scalePercent / 100.0F * this.thumbOffset;
            float fillRadius = DimenUtil.dp2px(this.getContext(), 20);
            canvas.drawCircle(huePosition.x, fillCenterY, (float)this.scalePercent / 100.0F * fillRadius, this.thumbFillPaint);
            float strokeCenterY = huePosition.y - (float)this.scalePercent / 100.0F * this.thumbOffset;
            float strokeRadius = DimenUtil.dp2px(this.getContext(), 21);
            canvas.drawCircle(huePosition.x, strokeCenterY, (float)this.scalePercent / 100.0F * strokeRadius, this.thumbStrokePaint);
         }
      }

   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      this.viewWidth = (float)View.MeasureSpec.getSize(widthMeasureSpec);
      this.viewHeight = (float)View.MeasureSpec.getSize(heightMeasureSpec);
      float panelTop = this.getContext().getResources().getDimension(R.dimen.y47);
      float width = this.viewWidth;
      this.panelRect.set(0.025F * width, panelTop, 0.975F * width, width * 0.52F + panelTop);
      float panelBottom = this.panelRect.bottom;
      // the hue slider is centred in the space below the panel
      float cy = (this.viewHeight - panelBottom) / 2.0F + panelBottom;
      float viewWidth = this.viewWidth;
      float sliderHeight = this.sliderHeight;
      this.hueRect.set(0.07F * viewWidth, cy - sliderHeight / 2.0F, viewWidth * 0.93F, sliderHeight / 2.0F + cy);
      float hueLeft = this.hueRect.left;
      // Every measure pass puts the thumb where the current hue lies (the inverse of getHueAt).
      // Hue 0, the starting hue, stays at the left edge with hue 360: both are red.
      this.huePosition = this.hueRect.width() * (((float)360 - this.hue) % 360.0F) / 360.0F + hueLeft;
      float thumbWidth = this.sliderThumbWidth;
      float extra = (this.panelExtraHeight - this.sliderHeight) / 2.0F;
      // The horizontal span set here is replaced in onDraw from huePosition, so only the vertical
      // span carries over.
      this.sliderRect.set(hueLeft - thumbWidth / 2.0F, this.hueRect.top - extra, thumbWidth / 2.0F + hueLeft, extra + this.hueRect.bottom);
   }

   @Override
   public boolean onTouchEvent(@Nullable MotionEvent event) {
      if (event != null) {
         this.getParent().requestDisallowInterceptTouchEvent(true);
         float x = event.getX();
         float y = event.getY();
         switch(event.getAction()) {
         // The enlarged hue area is tested before the panel, so a press near both goes to the
         // hue slider.
         case MotionEvent.ACTION_DOWN: {
            // Cancels a clear still pending from the last release, which would otherwise hide this
            // press's magnifier partway through.
            this.removeCallbacks(this.clearTouch);
            // extra touch area around the hue slider
            float touchSlop = 40;
            RectF hueRect = this.hueRect;
            // With the strip from 75.6 to 1004.4, presses from 35.6 to 1044.4 are accepted, and
            // getHueAt clamps the parts beyond the strip to its ends.
            if (x >= hueRect.left - touchSlop && x <= hueRect.right + touchSlop && y >= hueRect.top - touchSlop && y <= hueRect.bottom + touchSlop) {
               this.hue = this.getHueAt(event.getX());
               this.hueTouched = true;
            } else {
               if (!this.panelRect.contains(x, y)) {
                  this.getParent().requestDisallowInterceptTouchEvent(false);
                  return false;
               }

               this.panelTouched = true;
               RectF panelRect = this.panelRect;
               float left = panelRect.left;
               // No clamping is needed here, because contains has already kept both fractions
               // within 0..1.
               this.saturation = (x - left) / (panelRect.right - left);
               float top = panelRect.top;
               this.brightnessOffset = (y - top) / (panelRect.bottom - top);
            }

            this.animateHue(0, 100);
            // Value is rebuilt as 1 - brightnessOffset, so the top edge of the panel gives full
            // brightness.
            int color = Color.HSVToColor(new float[]{this.hue, this.saturation, 1 - this.brightnessOffset});
            Function1<? super Integer, Unit> colorListener = this.onColorChangedListener;
            if (colorListener != null) {
               colorListener.invoke(color);
            }

            Function2<? super Integer, ? super Integer, Unit> actionListener = this.onActionColorChangedListener;
            if (actionListener != null) {
               actionListener.invoke(0, color);
            }
            break;
         }
         // Other actions store nothing but still reach the refresh below.
         default:
            break;
         // Up and cancel both shrink the magnifier and report the final colour with action code
         // 1.
         case MotionEvent.ACTION_UP:
         case MotionEvent.ACTION_CANCEL: {
            this.animateHue(100, 0);
            // The 300 ms delay equals the shrink animation, so the flags drop once the magnifier
            // has scaled to nothing; the runnable is kept so that a new press can cancel it.
            this.postDelayed(this.clearTouch = () -> {
               this.hueTouched = false;
               this.panelTouched = false;
               this.refresh();
            }, 300L);
            int color = Color.HSVToColor(new float[]{this.hue, this.saturation, 1 - this.brightnessOffset});
            Function1<? super Integer, Unit> colorListener = this.onColorChangedListener;
            if (colorListener != null) {
               colorListener.invoke(color);
            }

            Function2<? super Integer, ? super Integer, Unit> actionListener = this.onActionColorChangedListener;
            if (actionListener != null) {
               actionListener.invoke(1, color);
            }
            break;
         }
         // Finger positions outside the panel are clamped to its edges, so saturation and
         // brightnessOffset stay within 0..1 while dragging.
         case MotionEvent.ACTION_MOVE: {
            // A drag that began on the hue strip keeps changing only the hue, even if the finger
            // moves over the panel.
            if (this.hueTouched) {
               this.hue = this.getHueAt(event.getX());
            } else {
               // A drag whose press landed in neither area gives the gesture back to the parent.
               if (!this.panelTouched) {
                  this.getParent().requestDisallowInterceptTouchEvent(false);
                  return false;
               }

               RectF panelRect = this.panelRect;
               float left = panelRect.left;
               if (x < left) {
                  x = left;
               }

               float right = panelRect.right;
               if (x > right) {
                  x = right;
               }

               float top = panelRect.top;
               if (y < top) {
                  y = top;
               }

               float bottom = panelRect.bottom;
               if (y > bottom) {
                  y = bottom;
               }

               // With the panel from 27 to 1053, a finger at x = 1200 is clamped to 1053 and gives
               // saturation 1.
               this.saturation = (x - left) / (right - left);
               this.brightnessOffset = (y - top) / (bottom - top);
            }

            int color = Color.HSVToColor(new float[]{this.hue, this.saturation, 1 - this.brightnessOffset});
            Function1<? super Integer, Unit> colorListener = this.onColorChangedListener;
            if (colorListener != null) {
               colorListener.invoke(color);
            }

            Function2<? super Integer, ? super Integer, Unit> actionListener = this.onActionColorChangedListener;
            if (actionListener != null) {
               actionListener.invoke(2, color);
            }
            break;
         }
         }

         // Redraws after any handled action so the ring, slider and magnifiers follow the new
         // state.
         this.refresh();
      }

      return true;
   }

   /**
    * Stores the colour as HSV, moves the slider thumb, tints strokePaint, reports the colour to
    * both listeners with action code 1, and redraws.
    */
   public final void setColor(int color) {
      float[] chooseHsv = new float[3];
      Color.colorToHSV(color, chooseHsv);
      this.hue = chooseHsv[0];
      this.saturation = chooseHsv[1];
      this.brightnessOffset = 1 - chooseHsv[2];
      // This is the inverse of getHueAt. With left 70 and width 860, hue 90 puts the thumb at 860
      // * 270 / 360 + 70 = 715. Before onMeasure hueRect is empty, and onMeasure later places the
      // thumb from the hue.
      this.huePosition = this.hueRect.width() * ((float)360 - this.hue) / 360.0F + this.hueRect.left;
      this.strokePaint.setColor(Color.HSVToColor(new float[]{this.hue, this.saturation, 1 - this.brightnessOffset}));
      Function1<? super Integer, Unit> colorListener = this.onColorChangedListener;
      if (colorListener != null) {
         colorListener.invoke(Color.HSVToColor(new float[]{this.hue, this.saturation, 1 - this.brightnessOffset}));
      }

      Function2<? super Integer, ? super Integer, Unit> actionListener = this.onActionColorChangedListener;
      if (actionListener != null) {
         actionListener.invoke(1, Color.HSVToColor(new float[]{this.hue, this.saturation, 1 - this.brightnessOffset}));
      }

      this.refresh();
   }

   public final void setOnActionColorChangedListener(@Nullable Function2<? super Integer, ? super Integer, Unit> listener) {
      this.onActionColorChangedListener = listener;
   }

   public final void setOnColorChangedListener(@Nullable Function1<? super Integer, Unit> listener) {
      this.onColorChangedListener = listener;
   }

   /**
    * Same state change as setColor but without calling either listener, so a listener can call it
    * without being called back.
    */
   public final void updateColor(int color) {
      float[] updatedHsv = new float[3];
      Color.colorToHSV(color, updatedHsv);
      this.hue = updatedHsv[0];
      this.saturation = updatedHsv[1];
      this.brightnessOffset = 1 - updatedHsv[2];
      this.huePosition = this.hueRect.width() * ((float)360 - this.hue) / 360.0F + this.hueRect.left;
      this.strokePaint.setColor(Color.HSVToColor(new float[]{this.hue, this.saturation, 1 - this.brightnessOffset}));
      this.refresh();
   }

   static {
      DEFAULT_FLAG = 0;
   }
}

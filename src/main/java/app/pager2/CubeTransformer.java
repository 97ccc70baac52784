/*
 * Gives ViewPager2 pages a rotate-and-shrink swipe: each page turns about the Y axis, scales down
 * and pivots toward one edge, all derived from its position (0 centred, ±1 one page away). The
 * constructor prepares a desaturating paint and a plain paint, and transformPage swaps these in as
 * the view's layer paint near ±1.
 */
package app.pager2;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import org.jetbrains.annotations.NotNull;

public final class CubeTransformer implements ViewPager2.PageTransformer {
   @NotNull
   public final Paint grayscalePaint;
   @NotNull
   public final Paint defaultPaint;
   private static final float MIN_ZOOM = 0.62F;

   @Override
   public void transformPage(@NotNull View view, float position) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
      // Rotation grows with distance and is capped at ±22.5°: position 0.5 gives max 0.75 and
      // 0.25·45 = 11.25°, and ±1 or beyond gives 0.5 and ±22.5°.
      float max = Math.max(1.0F - Math.abs(position * 0.5F), 0.5F);
      view.setRotationY((1.0F - max) * (position > 0.0F ? 45.0F : -45.0F));
      int width = view.getWidth();
      view.setPivotY((float)view.getHeight() / 2.0F);
      view.setPivotX((float)width / 2.0F);
      if (position < -1.0F) {
         view.setScaleX(MIN_ZOOM);
         view.setScaleY(MIN_ZOOM);
         view.setPivotX((float)width);
      } else if (position <= 1.0F) {
         if (position < 0.0F) {
            // Scale falls linearly from 1 at the centre to MIN_ZOOM at ±1. Position −0.5 gives
            // 0.38·0.5 + 0.62 = 0.81, with the pivot at 0.75 of the width, moving toward the right
            // edge as the position nears −1.
            float scale = (1.0F - MIN_ZOOM) * (1.0F + position) + MIN_ZOOM;
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setPivotX((-position * 0.5F + 0.5F) * (float)width);
         } else {
            float remaining = 1.0F - position;
            float scale = (1.0F - MIN_ZOOM) * remaining + MIN_ZOOM;
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setPivotX(remaining * 0.5F * (float)width);
         }
      } else {
         view.setPivotX(0.0F);
         view.setScaleX(MIN_ZOOM);
         view.setScaleY(MIN_ZOOM);
      }

      // The grayscale hardware layer applies only exactly at ±1, and each type is set only when
      // it differs from the current one.
      if (position >= -1.0F && position <= -0.5F || position > 0.5F && position <= 1.0F) {
         // Positions between −0.5 and 0.5, and beyond ±1, leave the layer type as it is.
         boolean atEdge = position == -1.0F || position == 1.0F;
         if (!atEdge) {
            if (view.getLayerType() != View.LAYER_TYPE_NONE) {
               view.setLayerType(View.LAYER_TYPE_NONE, this.defaultPaint);
            }
         } else if (view.getLayerType() != View.LAYER_TYPE_HARDWARE) {
            view.setLayerType(View.LAYER_TYPE_HARDWARE, this.grayscalePaint);
         }
      }

   }

   public CubeTransformer() {
      Paint paint = new Paint();
      ColorMatrix matrix = new ColorMatrix();
      matrix.setSaturation(0.0F);
      paint.setColorFilter(new ColorMatrixColorFilter(matrix));
      this.grayscalePaint = paint;
      paint = new Paint();
      paint.setColorFilter(null);
      this.defaultPaint = paint;
   }
}

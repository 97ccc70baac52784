/*
 * Fades ViewPager2 pages by alpha 1 − 1.5·|position|, floored at 0: position 0.5 gives 0.25,
 * |position| ≥ 2/3 gives 0, and pages beyond ±1 are set to 0.
 */
package app.pager2;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import org.jetbrains.annotations.NotNull;

public final class FadeTransformer implements ViewPager2.PageTransformer {
   @Override
   public void transformPage(@NotNull View view, float position) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
      if (position < -1.0F) {
         view.setAlpha(0.0F);
      } else if (position <= 1.0F) {
         view.setAlpha(Math.max(0.0F, 1 - Math.abs(position * 1.5F)));
      } else {
         view.setAlpha(0.0F);
      }

   }
}

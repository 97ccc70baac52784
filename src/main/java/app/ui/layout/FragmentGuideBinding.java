/*
 * Exposes the guide screen's views as typed fields, so callers need no lookups or casts; getRoot
 * gives back the outer ConstraintLayout.
 */
package app.ui.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.sysalor.common.view.roboto.RobotoBoldButton;
import com.zhpan.indicator.IndicatorView;

/**
 * Binding for fragment_guide: the guide pager, its indicator and the Next button.
 */
public final class FragmentGuideBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RobotoBoldButton btnNextGuide;

    /**
     * The page indicator is a separate view from the pager, and this class does not link the two.
     */
    @NonNull
    public final IndicatorView indicatorGuide;

    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * Stores the four views unchecked, in the order root, button, indicator, pager.
     */
    public FragmentGuideBinding(
            @NonNull ConstraintLayout root,
            @NonNull RobotoBoldButton btnNextGuide,
            @NonNull IndicatorView indicatorGuide,
            @NonNull ViewPager2 viewPager2) {
        this.root = root;
        this.btnNextGuide = btnNextGuide;
        this.indicatorGuide = indicatorGuide;
        this.viewPager2 = viewPager2;
    }

    /**
     * Returns the constraint layout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

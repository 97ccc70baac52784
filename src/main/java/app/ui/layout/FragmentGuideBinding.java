package app.ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.enjoy.aichat.chatbot.mindchat.R;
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

    @NonNull
    public final IndicatorView indicatorGuide;

    @NonNull
    public final ViewPager2 viewPager2;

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

    @NonNull
    public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuideBinding bind(@NonNull View rootView) {
        int id = R.id.btn_next_guide;
        RobotoBoldButton btnNextGuide = ViewBindings.findChildViewById(rootView, id);
        if (btnNextGuide != null) {
            id = R.id.indicator_guide;
            IndicatorView indicatorGuide = ViewBindings.findChildViewById(rootView, id);
            if (indicatorGuide != null) {
                id = R.id.view_pager2;
                ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
                if (viewPager2 != null) {
                    return new FragmentGuideBinding((ConstraintLayout) rootView, btnNextGuide, indicatorGuide, viewPager2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}

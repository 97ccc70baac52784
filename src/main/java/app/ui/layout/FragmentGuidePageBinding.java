/*
 * Holds typed references to one guide page's root LinearLayout, its image view and its text view.
 * The constructor only stores the views it is given and getRoot returns the layout, so callers
 * must pass the image and text views that sit under that root.
 */
package app.ui.layout;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.sysalor.common.view.roboto.RobotoRegularTextView;

/**
 * Binding for fragment_guide_page: one guide picture and its welcome text.
 */
public final class FragmentGuidePageBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatImageView ivGuidePage;

    @NonNull
    public final RobotoRegularTextView tvGuidePage;

    public FragmentGuidePageBinding(
            @NonNull LinearLayout root,
            @NonNull AppCompatImageView ivGuidePage,
            @NonNull RobotoRegularTextView tvGuidePage) {
        this.root = root;
        this.ivGuidePage = ivGuidePage;
        this.tvGuidePage = tvGuidePage;
    }

    /**
     * Returns the linear layout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

package app.ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.enjoy.aichat.chatbot.mindchat.R;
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

    @NonNull
    public static FragmentGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGuidePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_guide_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGuidePageBinding bind(@NonNull View rootView) {
        int id = R.id.iv_guide_page;
        AppCompatImageView ivGuidePage = ViewBindings.findChildViewById(rootView, id);
        if (ivGuidePage != null) {
            id = R.id.tv_guide_page;
            RobotoRegularTextView tvGuidePage = ViewBindings.findChildViewById(rootView, id);
            if (tvGuidePage != null) {
                return new FragmentGuidePageBinding((LinearLayout) rootView, ivGuidePage, tvGuidePage);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}

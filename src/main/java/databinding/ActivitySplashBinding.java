/*
 * Inflates the splash layout and binds its root and guide frame. Both inflate overloads go through
 * the three-argument form, which always inflates without attaching, optionally adds the root
 * itself, and then hands it to bind. bind throws if fl_guide_content is absent and casts the root
 * to ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.enjoy.aichat.chatbot.mindchat.R;

/**
 * Binding for activity_splash: the splash root and the frame the guide is added into.
 */
public final class ActivitySplashBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout flGuideContent;

    public ActivitySplashBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout flGuideContent) {
        this.root = root;
        this.flGuideContent = flGuideContent;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        // Returns ConstraintLayout instead of View, so callers need no cast to use layout methods
        // on the root.
        return root;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent with false inflates a detached root with no parent layout params
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets a non-null parent still supply layout params for the root,
        // while leaving the attaching to the step below.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent.
            parent.addView(root);
        }
        // Binding happens after any attach, so the views bound are the ones that now sit in the
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        FrameLayout flGuideContent = ViewBindings.findChildViewById(rootView, R.id.fl_guide_content);
        if (flGuideContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fl_guide_content));
        }
        // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
        return new ActivitySplashBinding((ConstraintLayout) rootView, flGuideContent);
    }
}

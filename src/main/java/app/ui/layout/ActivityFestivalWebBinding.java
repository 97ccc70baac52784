/*
 * Groups the festival web screen's views for direct field access; the outermost layout is named
 * rootView here, and getRoot returns it.
 */
package app.ui.layout;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sysalor.aichat.mvvm.ui.view.FixWebView;

/**
 * Binding for activity_festival_web: back, the title and the web view; the root is rootView.
 */
public final class ActivityFestivalWebBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Typed as FixWebView, so callers reach its own members without a cast.
     */
    @NonNull
    public final FixWebView webView;

    /**
     * Keeps each view as given, with no null checks; the argument order matches the field order.
     */
    public ActivityFestivalWebBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView tvTitle, @NonNull FixWebView webView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}

/*
 * Holds the views of the change-logo screen so callers reach them by field; getRoot hands back the
 * ConstraintLayout given as root.
 */
package app.ui.layout;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_change_logo: back and the logo list.
 */
public final class ActivityChangeLogoBinding implements ViewBinding {

    /**
     * The outermost view, returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores the three views as passed, without checks; callers must supply non-null views.
     */
    public ActivityChangeLogoBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView ivBack, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

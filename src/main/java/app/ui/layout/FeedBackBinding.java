/*
 * Holds the like/dislike feedback layout's views; its root is a FrameLayout rather than a
 * ConstraintLayout.
 */
package app.ui.layout;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sysalor.common.view.roboto.RobotoBlackTextView;

/**
 * Binding for dialog_rating_filter: the dislike and like buttons.
 */
public final class FeedBackBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final RobotoBlackTextView tvDislike;

    @NonNull
    public final RobotoBlackTextView tvLike;

    /**
     * Stores the three views unchecked; tvDislike comes before tvLike, and the two share a type,
     * so a swap would compile but flip the buttons.
     */
    public FeedBackBinding(@NonNull FrameLayout root, @NonNull RobotoBlackTextView tvDislike, @NonNull RobotoBlackTextView tvLike) {
        this.root = root;
        this.tvDislike = tvDislike;
        this.tvLike = tvLike;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

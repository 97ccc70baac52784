/*
 * Holds the gallery selection screen's views as fields, with getRoot returning the outer
 * ConstraintLayout.
 */
package app.ui.layout;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sysalor.common.view.roboto.RobotoMediumTextView;

/**
 * Binding for fragment_gallery_select: the chosen images, next and the title.
 */
public final class FragmentGallerySelectBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView rvImages;

    /**
     * Typed as RobotoMediumTextView, so callers reach that class's own members on it without a
     * cast.
     */
    @NonNull
    public final RobotoMediumTextView tvNext;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Stores the four views as given, in the order root, images, next, title; nothing is checked.
     */
    public FragmentGallerySelectBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView rvImages, @NonNull RobotoMediumTextView tvNext, @NonNull AppCompatTextView tvTitle) {
        this.root = root;
        this.rvImages = rvImages;
        this.tvNext = tvNext;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

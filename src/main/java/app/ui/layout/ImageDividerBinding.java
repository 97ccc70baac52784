/*
 * Holds a ConstraintLayout root, an inner card container, two images, a divider and two text
 * views. Each final field is assigned straight from its constructor argument and never changes
 * afterwards. getRoot returns the outer root, not the card.
 */
package app.ui.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageDividerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Separate from root; getRoot never returns this view, so card-level changes go through this
     * field.
     */
    @NonNull
    public final ConstraintLayout card;

    @NonNull
    public final AppCompatImageView imageOne;

    @NonNull
    public final AppCompatImageView imageTwo;

    /**
     * Plain View type, so only general View operations are available on it without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView textOne;

    @NonNull
    public final AppCompatTextView textTwo;

    public ImageDividerBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout card,
            @NonNull AppCompatImageView imageOne,
            @NonNull AppCompatImageView imageTwo,
            @NonNull View divider,
            @NonNull AppCompatTextView textOne,
            @NonNull AppCompatTextView textTwo) {
        this.root = root;
        this.card = card;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.divider = divider;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

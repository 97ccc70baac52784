/*
 * Holds a ConstraintLayout root, an inner card container, three images and two text views. Each
 * final field is set once from the constructor argument of the same name, and getRoot returns the
 * outer root, not the card.
 */
package app.ui.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ThreeImageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Distinct from root; getRoot never returns this view, so card-level changes go through this
     * field.
     */
    @NonNull
    public final ConstraintLayout card;

    @NonNull
    public final AppCompatImageView imageOne;

    @NonNull
    public final AppCompatImageView imageTwo;

    /**
     * The third image, with no matching third text field.
     */
    @NonNull
    public final AppCompatImageView imageThree;

    @NonNull
    public final AppCompatTextView textOne;

    @NonNull
    public final AppCompatTextView textTwo;

    public ThreeImageBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout card,
            @NonNull AppCompatImageView imageOne,
            @NonNull AppCompatImageView imageTwo,
            @NonNull AppCompatImageView imageThree,
            @NonNull AppCompatTextView textOne,
            @NonNull AppCompatTextView textTwo) {
        this.root = root;
        this.card = card;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

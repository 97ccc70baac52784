/*
 * Pairs a ConstraintLayout root with primary and secondary text views, each stored from the
 * matching constructor argument; getRoot returns the root.
 */
package app.ui.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwoLabelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Filled from the second constructor argument; secondaryText comes from the third.
     */
    @NonNull
    public final AppCompatTextView primaryText;

    @NonNull
    public final AppCompatTextView secondaryText;

    public TwoLabelBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatTextView primaryText,
            @NonNull AppCompatTextView secondaryText) {
        this.root = root;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

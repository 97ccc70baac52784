/*
 * Bundles a ConstraintLayout root with three text views. Each argument goes to the field of the
 * same name, and getRoot returns the root.
 */
package app.ui.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ThreeLabelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Numbering follows argument order: label1 is the argument right after root.
     */
    @NonNull
    public final AppCompatTextView label1;

    @NonNull
    public final AppCompatTextView label2;

    @NonNull
    public final AppCompatTextView label3;

    public ThreeLabelBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatTextView label1,
            @NonNull AppCompatTextView label2,
            @NonNull AppCompatTextView label3) {
        this.root = root;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

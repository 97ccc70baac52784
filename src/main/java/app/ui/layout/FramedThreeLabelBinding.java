/*
 * Bundles a FrameLayout root with three text views; each constructor argument goes to the field of
 * the same name, and getRoot returns the frame.
 */
package app.ui.layout;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class FramedThreeLabelBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    /**
     * Numbering follows argument order: label1 is the argument right after root.
     */
    @NonNull
    public final AppCompatTextView label1;

    @NonNull
    public final AppCompatTextView label2;

    @NonNull
    public final AppCompatTextView label3;

    public FramedThreeLabelBinding(
            @NonNull FrameLayout root,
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

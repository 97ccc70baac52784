/*
 * Holds the one-time payment screen's views as final fields set once by the constructor. getRoot
 * returns the ConstraintLayout passed in as root.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_one_time_payment: the pay button with its arrow, the title, close and the
 * pack list.
 */
public final class ActivityOneTimePaymentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * A ConstraintLayout group rather than a single button, so a click listener set here covers
     * the whole pay area.
     */
    @NonNull
    public final ConstraintLayout clPay;

    @NonNull
    public final AppCompatImageView ivRightIcon;

    /**
     * Typed as a text view, so text calls such as setText apply to it despite the iv prefix.
     */
    @NonNull
    public final AppCompatTextView ivText;

    @NonNull
    public final AppCompatImageView ivVipClose;

    @NonNull
    public final RecyclerView rvProduct;

    /**
     * Stores each argument as given without looking anything up. Three parameters share
     * ConstraintLayout or AppCompatImageView types, so swapped arguments still compile.
     */
    public ActivityOneTimePaymentBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout clPay,
            @NonNull AppCompatImageView ivRightIcon,
            @NonNull AppCompatTextView ivText,
            @NonNull AppCompatImageView ivVipClose,
            @NonNull RecyclerView rvProduct) {
        this.root = root;
        this.clPay = clPay;
        this.ivRightIcon = ivRightIcon;
        this.ivText = ivText;
        this.ivVipClose = ivVipClose;
        this.rvProduct = rvProduct;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

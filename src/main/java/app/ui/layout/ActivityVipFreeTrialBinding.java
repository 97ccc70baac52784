/*
 * Keeps the VIP free-trial screen's views as fields for direct access, with getRoot returning the
 * outer ConstraintLayout.
 */
package app.ui.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_vip_free_trial: the start button with its arrow, the offer texts, close and
 * the loading cover.
 */
public final class ActivityVipFreeTrialBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout clStart;

    /**
     * Typed as a plain View, so without a cast callers can use only View members on it, such as
     * visibility.
     */
    @NonNull
    public final View includeLoading;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivRightIcon;

    @NonNull
    public final AppCompatTextView tvDesc;

    @NonNull
    public final AppCompatTextView tvFreeTrialInfo;

    @NonNull
    public final AppCompatTextView tvStartDesc;

    /**
     * Stores the eight views as given, in parameter order, with no null checks; callers must pass
     * views from a layout that has all of them.
     */
    public ActivityVipFreeTrialBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout clStart,
            @NonNull View includeLoading,
            @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivRightIcon,
            @NonNull AppCompatTextView tvDesc,
            @NonNull AppCompatTextView tvFreeTrialInfo,
            @NonNull AppCompatTextView tvStartDesc) {
        this.root = root;
        this.clStart = clStart;
        this.includeLoading = includeLoading;
        this.ivClose = ivClose;
        this.ivRightIcon = ivRightIcon;
        this.tvDesc = tvDesc;
        this.tvFreeTrialInfo = tvFreeTrialInfo;
        this.tvStartDesc = tvStartDesc;
    }

    /**
     * Returns root, the same ConstraintLayout passed first to the constructor.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

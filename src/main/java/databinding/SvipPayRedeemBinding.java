/*
 * Holds nine final view references with the same names, types and constructor order as
 * ActivityVipPayRedeemBinding. The two classes share no type beyond ViewBinding, though, so one
 * cannot be passed where the other is expected. getRoot returns the root passed in.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_svip_pay_redeem: the offer price and period, the trial badge, the start
 * button with its arrow, close and the loading cover.
 */
public final class SvipPayRedeemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout clStart;

    @NonNull
    public final View includeLoading;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivRightIcon;

    @NonNull
    public final AppCompatTextView tvFreeTrial;

    @NonNull
    public final AppCompatTextView tvPrice;

    @NonNull
    public final AppCompatTextView tvStartDesc;

    @NonNull
    public final AppCompatTextView tvTime;

    /**
     * Five parameters are AppCompatTextView, so swapping price, period or trial arguments compiles
     * and binds the wrong text.
     */
    public SvipPayRedeemBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout clStart,
            @NonNull View includeLoading,
            @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivRightIcon,
            @NonNull AppCompatTextView tvFreeTrial,
            @NonNull AppCompatTextView tvPrice,
            @NonNull AppCompatTextView tvStartDesc,
            @NonNull AppCompatTextView tvTime) {
        this.root = root;
        this.clStart = clStart;
        this.includeLoading = includeLoading;
        this.ivClose = ivClose;
        this.ivRightIcon = ivRightIcon;
        this.tvFreeTrial = tvFreeTrial;
        this.tvPrice = tvPrice;
        this.tvStartDesc = tvStartDesc;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

/*
 * Holds the plan page's nineteen views as final fields set once by the constructor. Four
 * ConstraintLayout rows sit next to numbered title and price text views. An extra pair, tvPay21
 * and tvPrice21, is held alongside them, though the binding itself sets no link between any row
 * and its texts. getRoot returns the ConstraintLayout passed as root.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for fragment_vip_sub_info: the four plan rows, their titles and prices, the plan
 * description, the renewal tips, the pay-button flash and the loading cover.
 */
public final class FragmentVipSubInfoBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * clPay1 to clPay4 share a type, so mixing them up at the call site still compiles.
     */
    @NonNull
    public final ConstraintLayout clPay1;

    @NonNull
    public final ConstraintLayout clPay2;

    @NonNull
    public final ConstraintLayout clPay3;

    @NonNull
    public final ConstraintLayout clPay4;

    /**
     * Kept as a plain View, so only View methods such as visibility are reachable without a cast.
     */
    @NonNull
    public final View includeLoading;

    @NonNull
    public final AppCompatImageView ivPayBtnFlash;

    @NonNull
    public final AppCompatTextView tvDesc;

    @NonNull
    public final AppCompatTextView tvPay1;

    @NonNull
    public final AppCompatTextView tvPay2;

    /**
     * Its own field, separate from tvPay2. Updating one does not touch the other.
     */
    @NonNull
    public final AppCompatTextView tvPay21;

    @NonNull
    public final AppCompatTextView tvPay3;

    @NonNull
    public final AppCompatTextView tvPay4;

    @NonNull
    public final AppCompatTextView tvPrice1;

    @NonNull
    public final AppCompatTextView tvPrice2;

    /**
     * Separate from tvPrice2, so each must be set on its own.
     */
    @NonNull
    public final AppCompatTextView tvPrice21;

    @NonNull
    public final AppCompatTextView tvPrice3;

    @NonNull
    public final AppCompatTextView tvPrice4;

    @NonNull
    public final AppCompatTextView tvTips;

    /**
     * Twelve parameters are AppCompatTextView and five are ConstraintLayout. A swapped argument
     * compiles and binds the wrong view, so the argument order must match the parameter names.
     */
    public FragmentVipSubInfoBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout clPay1,
            @NonNull ConstraintLayout clPay2,
            @NonNull ConstraintLayout clPay3,
            @NonNull ConstraintLayout clPay4,
            @NonNull View includeLoading,
            @NonNull AppCompatImageView ivPayBtnFlash,
            @NonNull AppCompatTextView tvDesc,
            @NonNull AppCompatTextView tvPay1,
            @NonNull AppCompatTextView tvPay2,
            @NonNull AppCompatTextView tvPay21,
            @NonNull AppCompatTextView tvPay3,
            @NonNull AppCompatTextView tvPay4,
            @NonNull AppCompatTextView tvPrice1,
            @NonNull AppCompatTextView tvPrice2,
            @NonNull AppCompatTextView tvPrice21,
            @NonNull AppCompatTextView tvPrice3,
            @NonNull AppCompatTextView tvPrice4,
            @NonNull AppCompatTextView tvTips) {
        this.root = root;
        this.clPay1 = clPay1;
        this.clPay2 = clPay2;
        this.clPay3 = clPay3;
        this.clPay4 = clPay4;
        this.includeLoading = includeLoading;
        this.ivPayBtnFlash = ivPayBtnFlash;
        this.tvDesc = tvDesc;
        this.tvPay1 = tvPay1;
        this.tvPay2 = tvPay2;
        this.tvPay21 = tvPay21;
        this.tvPay3 = tvPay3;
        this.tvPay4 = tvPay4;
        this.tvPrice1 = tvPrice1;
        this.tvPrice2 = tvPrice2;
        this.tvPrice21 = tvPrice21;
        this.tvPrice3 = tvPrice3;
        this.tvPrice4 = tvPrice4;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}

package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.enjoy.aichat.chatbot.mindchat.R;

/**
 * Binding for fragment_vip_sub_info: the four plan rows, their titles and prices, the plan
 * description, the renewal tips, the pay-button flash and the loading cover.
 */
public final class FragmentVipSubInfoBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout clPay1;

    @NonNull
    public final ConstraintLayout clPay2;

    @NonNull
    public final ConstraintLayout clPay3;

    @NonNull
    public final ConstraintLayout clPay4;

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

    @NonNull
    public final AppCompatTextView tvPrice21;

    @NonNull
    public final AppCompatTextView tvPrice3;

    @NonNull
    public final AppCompatTextView tvPrice4;

    @NonNull
    public final AppCompatTextView tvTips;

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

    @NonNull
    public static FragmentVipSubInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVipSubInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_vip_sub_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    @NonNull
    public static FragmentVipSubInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cl_pay_1;
            ConstraintLayout clPay1 = ViewBindings.findChildViewById(rootView, id);
            if (clPay1 == null) {
                break missingId;
            }
            id = R.id.cl_pay_2;
            ConstraintLayout clPay2 = ViewBindings.findChildViewById(rootView, id);
            if (clPay2 == null) {
                break missingId;
            }
            id = R.id.cl_pay_3;
            ConstraintLayout clPay3 = ViewBindings.findChildViewById(rootView, id);
            if (clPay3 == null) {
                break missingId;
            }
            id = R.id.cl_pay_4;
            ConstraintLayout clPay4 = ViewBindings.findChildViewById(rootView, id);
            if (clPay4 == null) {
                break missingId;
            }
            id = R.id.include_loading;
            View includeLoading = ViewBindings.findChildViewById(rootView, id);
            if (includeLoading == null) {
                break missingId;
            }
            id = R.id.iv_pay_btn_flash;
            AppCompatImageView ivPayBtnFlash = ViewBindings.findChildViewById(rootView, id);
            if (ivPayBtnFlash == null) {
                break missingId;
            }
            id = R.id.tv_desc;
            AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }
            id = R.id.tv_pay_1;
            AppCompatTextView tvPay1 = ViewBindings.findChildViewById(rootView, id);
            if (tvPay1 == null) {
                break missingId;
            }
            id = R.id.tv_pay_2;
            AppCompatTextView tvPay2 = ViewBindings.findChildViewById(rootView, id);
            if (tvPay2 == null) {
                break missingId;
            }
            id = R.id.tv_pay_2_1;
            AppCompatTextView tvPay21 = ViewBindings.findChildViewById(rootView, id);
            if (tvPay21 == null) {
                break missingId;
            }
            id = R.id.tv_pay_3;
            AppCompatTextView tvPay3 = ViewBindings.findChildViewById(rootView, id);
            if (tvPay3 == null) {
                break missingId;
            }
            id = R.id.tv_pay_4;
            AppCompatTextView tvPay4 = ViewBindings.findChildViewById(rootView, id);
            if (tvPay4 == null) {
                break missingId;
            }
            id = R.id.tv_price_1;
            AppCompatTextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice1 == null) {
                break missingId;
            }
            id = R.id.tv_price_2;
            AppCompatTextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice2 == null) {
                break missingId;
            }
            id = R.id.tv_price_2_1;
            AppCompatTextView tvPrice21 = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice21 == null) {
                break missingId;
            }
            id = R.id.tv_price_3;
            AppCompatTextView tvPrice3 = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice3 == null) {
                break missingId;
            }
            id = R.id.tv_price_4;
            AppCompatTextView tvPrice4 = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice4 == null) {
                break missingId;
            }
            id = R.id.tv_tips;
            AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }
            return new FragmentVipSubInfoBinding((ConstraintLayout) rootView, clPay1, clPay2, clPay3, clPay4, includeLoading, ivPayBtnFlash, tvDesc, tvPay1, tvPay2, tvPay21, tvPay3, tvPay4, tvPrice1, tvPrice2, tvPrice21, tvPrice3, tvPrice4, tvTips);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

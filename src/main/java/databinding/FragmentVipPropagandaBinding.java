package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.enjoy.aichat.chatbot.mindchat.R;
import com.sysalor.aichat.mvvm.ui.view.SwitchButton;

/**
 * Binding for fragment_vip_propaganda: the pay button and its arrow, close, the free-trial switch,
 * the three hints the switch toggles and the welcome line.
 */
public final class FragmentVipPropagandaBinding implements ViewBinding {

    @NonNull
    public final ScrollView root;

    @NonNull
    public final ConstraintLayout clPay;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivArrow;

    @NonNull
    public final SwitchButton switchAgree;

    @NonNull
    public final AppCompatTextView freeTrialHint;

    @NonNull
    public final AppCompatTextView noFreeHint;

    @NonNull
    public final AppCompatTextView payHint;

    @NonNull
    public final AppCompatTextView tvWelcome;

    public FragmentVipPropagandaBinding(
            @NonNull ScrollView root,
            @NonNull ConstraintLayout clPay,
            @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivArrow,
            @NonNull SwitchButton switchAgree,
            @NonNull AppCompatTextView freeTrialHint,
            @NonNull AppCompatTextView noFreeHint,
            @NonNull AppCompatTextView payHint,
            @NonNull AppCompatTextView tvWelcome) {
        this.root = root;
        this.clPay = clPay;
        this.ivClose = ivClose;
        this.ivArrow = ivArrow;
        this.switchAgree = switchAgree;
        this.freeTrialHint = freeTrialHint;
        this.noFreeHint = noFreeHint;
        this.payHint = payHint;
        this.tvWelcome = tvWelcome;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentVipPropagandaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVipPropagandaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_vip_propaganda, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    @NonNull
    public static FragmentVipPropagandaBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cl_pay;
            ConstraintLayout clPay = ViewBindings.findChildViewById(rootView, id);
            if (clPay == null) {
                break missingId;
            }
            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.iv_right_icon;
            AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }
            id = R.id.switch_agree;
            SwitchButton switchAgree = ViewBindings.findChildViewById(rootView, id);
            if (switchAgree == null) {
                break missingId;
            }
            id = R.id.tv_des_1;
            AppCompatTextView freeTrialHint = ViewBindings.findChildViewById(rootView, id);
            if (freeTrialHint == null) {
                break missingId;
            }
            id = R.id.tv_des_2;
            AppCompatTextView noFreeHint = ViewBindings.findChildViewById(rootView, id);
            if (noFreeHint == null) {
                break missingId;
            }
            id = R.id.tv_des_3;
            AppCompatTextView payHint = ViewBindings.findChildViewById(rootView, id);
            if (payHint == null) {
                break missingId;
            }
            id = R.id.tv_welcome;
            AppCompatTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
            if (tvWelcome == null) {
                break missingId;
            }
            return new FragmentVipPropagandaBinding((ScrollView) rootView, clPay, ivClose, ivArrow, switchAgree, freeTrialHint, noFreeHint, payHint, tvWelcome);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

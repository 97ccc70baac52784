package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.enjoy.aichat.chatbot.mindchat.R;

/**
 * Binding for activity_one_time_payment: the pay button with its arrow, the title, close and the
 * pack list.
 */
public final class ActivityOneTimePaymentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout clPay;

    @NonNull
    public final AppCompatImageView ivRightIcon;

    @NonNull
    public final AppCompatTextView ivText;

    @NonNull
    public final AppCompatImageView ivVipClose;

    @NonNull
    public final RecyclerView rvProduct;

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

    @NonNull
    public static ActivityOneTimePaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOneTimePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_one_time_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    @NonNull
    public static ActivityOneTimePaymentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cl_pay;
            ConstraintLayout clPay = ViewBindings.findChildViewById(rootView, id);
            if (clPay == null) {
                break missingId;
            }
            id = R.id.iv_right_icon;
            AppCompatImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRightIcon == null) {
                break missingId;
            }
            id = R.id.iv_text;
            AppCompatTextView ivText = ViewBindings.findChildViewById(rootView, id);
            if (ivText == null) {
                break missingId;
            }
            id = R.id.iv_vip_close;
            AppCompatImageView ivVipClose = ViewBindings.findChildViewById(rootView, id);
            if (ivVipClose == null) {
                break missingId;
            }
            id = R.id.rv_product;
            RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
            if (rvProduct == null) {
                break missingId;
            }
            return new ActivityOneTimePaymentBinding((ConstraintLayout) rootView, clPay, ivRightIcon, ivText, ivVipClose, rvProduct);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

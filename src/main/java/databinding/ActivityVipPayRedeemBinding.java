/*
 * Inflates and binds the redeem screen's nine views, using the same inflate then bind path as the
 * splash binding. bind checks eight child IDs in a fixed order inside a labelled block. The first
 * lookup that returns null breaks out to a shared throw, and only a full set reaches the
 * constructor. The root is not looked up but cast, so it must be a ConstraintLayout. All fields
 * are final and set once.
 */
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
 * Binding for activity_vip_pay_redeem: the offer price and period, the trial badge, the start
 * button with its arrow, close and the loading cover.
 */
public final class ActivityVipPayRedeemBinding implements ViewBinding {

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

    public ActivityVipPayRedeemBinding(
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

    @NonNull
    public static ActivityVipPayRedeemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false yields a detached root, and the attach step is skipped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVipPayRedeemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so a non-null parent only supplies layout params until the
        // optional add below.
        View root = inflater.inflate(R.layout.activity_vip_pay_redeem, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and that requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    @NonNull
    public static ActivityVipPayRedeemBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so its last value survives a break and names the
        // view that was missing.
        int id;
        // Each failed lookup breaks straight out of this block to the throw after it. The return
        // inside is reached only when all eight lookups succeed.
        missingId: {
            id = R.id.cl_start;
            // ViewBindings.findChildViewById searches below the root, not the root itself. The
            // lookup order here decides which ID is reported when several are missing.
            ConstraintLayout clStart = ViewBindings.findChildViewById(rootView, id);
            if (clStart == null) {
                break missingId;
            }
            id = R.id.include_loading;
            View includeLoading = ViewBindings.findChildViewById(rootView, id);
            if (includeLoading == null) {
                break missingId;
            }
            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.iv_right_icon;
            AppCompatImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRightIcon == null) {
                break missingId;
            }
            id = R.id.tv_free_trial;
            AppCompatTextView tvFreeTrial = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeTrial == null) {
                break missingId;
            }
            id = R.id.tv_price;
            AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }
            id = R.id.tv_start_desc;
            AppCompatTextView tvStartDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDesc == null) {
                break missingId;
            }
            id = R.id.tv_time;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }
            // The root is cast, not looked up, so a non-ConstraintLayout root throws
            // ClassCastException here instead of the message below.
            return new ActivityVipPayRedeemBinding((ConstraintLayout) rootView, clStart, includeLoading, ivClose, ivRightIcon, tvFreeTrial, tvPrice, tvStartDesc, tvTime);
        }
        // Example: if cl_start through tv_price are found but tv_start_desc is not, id equals
        // R.id.tv_start_desc here, and its full resource name goes into the message.
        String missingName = rootView.getResources().getResourceName(id);
        // concat gives the same text as the + form used by the other bindings.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

/*
 * Holds the SVIP free-trial screen's views and builds the binding from an inflated view tree. bind
 * looks up each of the seven child views by id in a fixed order, and either returns a binding
 * holding the root and all seven or throws, naming the first id not found.
 */
package app.ui.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.enjoy.aichat.chatbot.mindchat.R;

/**
 * Binding for activity_svip_free_trial: the start button with its arrow, the offer texts, close
 * and the loading cover.
 */
public final class ActivitySvipFreeTrialBinding implements ViewBinding {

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
    public final AppCompatTextView tvFreeTrialInfo;

    @NonNull
    public final AppCompatTextView tvStartDesc;

    @NonNull
    public final AppCompatTextView tvSvipDesc;

    /**
     * Stores the eight views without checking them; bind calls it only after every lookup has
     * succeeded.
     */
    public ActivitySvipFreeTrialBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout clStart,
            @NonNull View includeLoading,
            @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivRightIcon,
            @NonNull AppCompatTextView tvFreeTrialInfo,
            @NonNull AppCompatTextView tvStartDesc,
            @NonNull AppCompatTextView tvSvipDesc) {
        this.root = root;
        this.clStart = clStart;
        this.includeLoading = includeLoading;
        this.ivClose = ivClose;
        this.ivRightIcon = ivRightIcon;
        this.tvFreeTrialInfo = tvFreeTrialInfo;
        this.tvStartDesc = tvStartDesc;
        this.tvSvipDesc = tvSvipDesc;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    @NonNull
    public static ActivitySvipFreeTrialBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so after a break it still names the one that
        // was missing.
        int id;
        // Every failed lookup breaks out of this block to the throw below; reaching the return
        // inside means all seven views were found.
        missingId: {
            // Example: if cl_start and include_loading are found but iv_close is not, id is
            // R.id.iv_close when the block breaks, so the message names that view, and views later
            // in the order are never looked up.
            id = R.id.cl_start;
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
            id = R.id.tv_free_trial_info;
            AppCompatTextView tvFreeTrialInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeTrialInfo == null) {
                break missingId;
            }
            id = R.id.tv_start_desc;
            AppCompatTextView tvStartDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDesc == null) {
                break missingId;
            }
            id = R.id.tv_svip_desc;
            AppCompatTextView tvSvipDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvSvipDesc == null) {
                break missingId;
            }
            // rootView itself is not looked up; it is cast to ConstraintLayout, so a root of
            // another type fails here with ClassCastException.
            return new ActivitySvipFreeTrialBinding((ConstraintLayout) rootView, clStart, includeLoading, ivClose, ivRightIcon, tvFreeTrialInfo, tvStartDesc, tvSvipDesc);
        }
        // getResourceName turns the id into its full resource name, of the form package:id/name,
        // for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}

/*
 * Holds typed references to the views of the activity_chat layout: its LinearLayout root and 23
 * views looked up by id. inflate builds the layout and passes its root to bind. bind finds every
 * view, throws if any is absent, and only then calls the constructor, so a binding it returns has
 * every field filled. Each field type must match the view class in the layout, because each lookup
 * result is cast to the field's type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.enjoy.aichat.chatbot.mindchat.R;
import com.sysalor.aichat.mvvm.ui.view.recorder.AudioRecorderButton;
import android.widget.FrameLayout;

/**
 * Binding for activity_chat: the chat screen's title bar, banners, message list, tips and input
 * row.
 */
public final class ActivityChatBinding implements ViewBinding {

    /**
     * The layout's own root. bind receives it as rootView rather than looking it up, and getRoot
     * returns it.
     */
    @NonNull
    public final LinearLayout root;
    /**
     * The layout must declare btn_recorder as this class or a subclass, or the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final AudioRecorderButton btnRecorder;
    @NonNull
    public final ConstraintLayout clChatVip;
    @NonNull
    public final ConstraintLayout clEdit;
    @NonNull
    public final ConstraintLayout clFreeplanError;
    @NonNull
    public final ConstraintLayout clTips;
    @NonNull
    public final EditText etContent;
    /**
     * This and most other iv fields are TextViews in this binding. ivExport is the one exception.
     */
    @NonNull
    public final TextView ivBack;
    @NonNull
    public final TextView ivChangeRecorder;
    @NonNull
    public final TextView ivChatMsgBottom;
    @NonNull
    public final TextView ivChatMsgTop;
    @NonNull
    public final TextView ivClear;
    /**
     * ivExport is a FrameLayout, the only iv field that is not a TextView, so its layout entry
     * must stay a FrameLayout or a subclass.
     */
    @NonNull
    public final FrameLayout ivExport;
    @NonNull
    public final TextView ivLeftPro;
    @NonNull
    public final TextView ivSend;
    /**
     * A Lottie animation view, found under lv_anima like the others.
     */
    @NonNull
    public final LottieAnimationView lvAnima;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout rlChat;
    /**
     * rvChat and rvChatTips are separate RecyclerViews, so each needs its own adapter and layout
     * manager before it shows items.
     */
    @NonNull
    public final RecyclerView rvChat;
    @NonNull
    public final RecyclerView rvChatTips;
    @NonNull
    public final TextView tvChatFreeplan;
    @NonNull
    public final TextView tvGetPro;
    @NonNull
    public final TextView tvRetryFreeplan;
    @NonNull
    public final TextView tvTitle;
    /**
     * Stores the views as given, with no checks. bind is the path that ensures none is null, so a
     * direct caller must pass real views in this parameter order.
     */
    public ActivityChatBinding(
            @NonNull LinearLayout root,
            @NonNull AudioRecorderButton btnRecorder,
            @NonNull ConstraintLayout clChatVip,
            @NonNull ConstraintLayout clEdit,
            @NonNull ConstraintLayout clFreeplanError,
            @NonNull ConstraintLayout clTips,
            @NonNull EditText etContent,
            @NonNull TextView ivBack,
            @NonNull TextView ivChangeRecorder,
            @NonNull TextView ivChatMsgBottom,
            @NonNull TextView ivChatMsgTop,
            @NonNull TextView ivClear,
            @NonNull FrameLayout ivExport,
            @NonNull TextView ivLeftPro,
            @NonNull TextView ivSend,
            @NonNull LottieAnimationView lvAnima,
            @NonNull ProgressBar progressBar,
            @NonNull RelativeLayout rlChat,
            @NonNull RecyclerView rvChat,
            @NonNull RecyclerView rvChatTips,
            @NonNull TextView tvChatFreeplan,
            @NonNull TextView tvGetPro,
            @NonNull TextView tvRetryFreeplan,
            @NonNull TextView tvTitle) {
        this.root = root;
        this.btnRecorder = btnRecorder;
        this.clChatVip = clChatVip;
        this.clEdit = clEdit;
        this.clFreeplanError = clFreeplanError;
        this.clTips = clTips;
        this.etContent = etContent;
        this.ivBack = ivBack;
        this.ivChangeRecorder = ivChangeRecorder;
        this.ivChatMsgBottom = ivChatMsgBottom;
        this.ivChatMsgTop = ivChatMsgTop;
        this.ivClear = ivClear;
        this.ivExport = ivExport;
        this.ivLeftPro = ivLeftPro;
        this.ivSend = ivSend;
        this.lvAnima = lvAnima;
        this.progressBar = progressBar;
        this.rlChat = rlChat;
        this.rvChat = rvChat;
        this.rvChatTips = rvChatTips;
        this.tvChatFreeplan = tvChatFreeplan;
        this.tvGetPro = tvGetPro;
        this.tvRetryFreeplan = tvRetryFreeplan;
        this.tvTitle = tvTitle;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers get the root without a cast.
     */
    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the layout_ attributes on the XML root are not turned into LayoutParams
     * until the root is added to some container.
     */
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the call returns the layout's own root rather than parent,
        // which is the view bind needs. parent still supplies the LayoutParams.
        View root = inflater.inflate(R.layout.activity_chat, parent, false);
        // With attachToParent true, parent must be non-null, because the root is added to it here
        // before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in field order; the first one missing is named in the exception.
     */
    @NonNull
    public static ActivityChatBinding bind(@NonNull View rootView) {
        // Declared outside the block so that after a break it still holds the id whose lookup
        // failed.
        int id;
        // A labelled block: any failed lookup breaks out to the code after it and skips the
        // constructor call.
        missingId: {
            id = R.id.btn_recorder;
            // The result is cast to AudioRecorderButton by this assignment, so a view of another
            // class under this id throws ClassCastException instead of breaking out.
            AudioRecorderButton btnRecorder = ViewBindings.findChildViewById(rootView, id);
            if (btnRecorder == null) {
                break missingId;
            }
            id = R.id.cl_chat_vip;
            ConstraintLayout clChatVip = ViewBindings.findChildViewById(rootView, id);
            if (clChatVip == null) {
                break missingId;
            }
            // For example, if cl_edit is absent, id equals R.id.cl_edit when the block is left,
            // and the message names that resource.
            id = R.id.cl_edit;
            ConstraintLayout clEdit = ViewBindings.findChildViewById(rootView, id);
            if (clEdit == null) {
                break missingId;
            }
            id = R.id.cl_freeplan_error;
            ConstraintLayout clFreeplanError = ViewBindings.findChildViewById(rootView, id);
            if (clFreeplanError == null) {
                break missingId;
            }
            id = R.id.cl_tips;
            ConstraintLayout clTips = ViewBindings.findChildViewById(rootView, id);
            if (clTips == null) {
                break missingId;
            }
            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }
            id = R.id.iv_back;
            TextView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.iv_change_recorder;
            TextView ivChangeRecorder = ViewBindings.findChildViewById(rootView, id);
            if (ivChangeRecorder == null) {
                break missingId;
            }
            id = R.id.iv_chat_msg_bottom;
            TextView ivChatMsgBottom = ViewBindings.findChildViewById(rootView, id);
            if (ivChatMsgBottom == null) {
                break missingId;
            }
            id = R.id.iv_chat_msg_top;
            TextView ivChatMsgTop = ViewBindings.findChildViewById(rootView, id);
            if (ivChatMsgTop == null) {
                break missingId;
            }
            id = R.id.iv_clear;
            TextView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }
            id = R.id.iv_export;
            // Typed as FrameLayout to match the ivExport field, unlike the TextView lookups around
            // it.
            FrameLayout ivExport = ViewBindings.findChildViewById(rootView, id);
            if (ivExport == null) {
                break missingId;
            }
            id = R.id.iv_left_pro;
            TextView ivLeftPro = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftPro == null) {
                break missingId;
            }
            id = R.id.iv_send;
            TextView ivSend = ViewBindings.findChildViewById(rootView, id);
            if (ivSend == null) {
                break missingId;
            }
            id = R.id.lv_anima;
            LottieAnimationView lvAnima = ViewBindings.findChildViewById(rootView, id);
            if (lvAnima == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.rl_chat;
            RelativeLayout rlChat = ViewBindings.findChildViewById(rootView, id);
            if (rlChat == null) {
                break missingId;
            }
            id = R.id.rv_chat;
            // rv_chat and rv_chat_tips are looked up separately, so each id must exist in the
            // layout even if one list is empty or hidden.
            RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
            if (rvChat == null) {
                break missingId;
            }
            id = R.id.rv_chat_tips;
            RecyclerView rvChatTips = ViewBindings.findChildViewById(rootView, id);
            if (rvChatTips == null) {
                break missingId;
            }
            id = R.id.tv_chat_freeplan;
            TextView tvChatFreeplan = ViewBindings.findChildViewById(rootView, id);
            if (tvChatFreeplan == null) {
                break missingId;
            }
            id = R.id.tv_get_pro;
            TextView tvGetPro = ViewBindings.findChildViewById(rootView, id);
            if (tvGetPro == null) {
                break missingId;
            }
            id = R.id.tv_retry_freeplan;
            TextView tvRetryFreeplan = ViewBindings.findChildViewById(rootView, id);
            if (tvRetryFreeplan == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // Reached only when all 23 lookups succeed. rootView is cast to LinearLayout, so a
            // layout whose root is another class fails here with ClassCastException.
            return new ActivityChatBinding((LinearLayout) rootView, btnRecorder, clChatVip, clEdit, clFreeplanError, clTips, etContent, ivBack, ivChangeRecorder, ivChatMsgBottom, ivChatMsgTop, ivClear, ivExport, ivLeftPro, ivSend, lvAnima, progressBar, rlChat, rvChat, rvChatTips, tvChatFreeplan, tvGetPro, tvRetryFreeplan, tvTitle);
        }
        // getResourceName gives the full name of the id in the form package:type/entry, which is
        // what the message shows.
        String missingIdName = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means a caller never receives a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}

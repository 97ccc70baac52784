/*
 * Shows a tips dialog whose message and button texts come as string resource ids in the fragment
 * arguments under res_tips, res_ok and res_no. initView checks the layout for its three text views
 * and wraps them in a ThreeLabelBinding. It then fills label2 with the tips text and label3 with
 * the ok text, fills or hides label1 for the no text, and calls initClick to attach listeners.
 * Each click handler dismisses the dialog and then runs the callback the caller stored through the
 * setters. onDestroyView drops the binding and both callbacks, so callers must set the callbacks
 * again whenever the view is rebuilt.
 */
package com.sysalor.aichat.mvvm.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.sysalor.aichat.mvvm.ui.activity.ClickDispatcher;
import com.sysalor.aichat.mvvm.ui.activity.setting.SettingClickListener;
import com.enjoy.aichat.chatbot.mindchat.R;

import app.ui.layout.ThreeLabelBinding;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CommonTipsDialog extends BaseDialogFragment {
    @NotNull
    public static final CommonTipsDialog.CommonTipsCompanion Companion = new CommonTipsCompanion();
    /**
     * initView reads these keys with string literals equal to these constants, so renaming a key
     * means changing both places.
     */
    @NotNull
    public static final String ARGS_NO = "res_no";
    @NotNull
    public static final String ARGS_OK = "res_ok";
    @NotNull
    public static final String ARGS_TIPS = "res_tips";
    /**
     * Set only after initView has found all three views, and cleared in onDestroyView. Every use
     * null-checks it.
     */
    @Nullable
    private ThreeLabelBinding binding;
    /**
     * Each callback runs after the dialog is dismissed. A null callback means the click only
     * dismisses.
     */
    @Nullable
    private Function0<Unit> onCancelClickListener;
    @Nullable
    private Function0<Unit> onSureClickListener;

    // Entry points for the shared click listeners set up in initClick().
    public static void handleCancelClick(CommonTipsDialog dialog, View view) {
        dialog.onCancelClick(view);
    }

    public static void handleSureClick(CommonTipsDialog dialog, View view) {
        dialog.onSureClick(view);
    }

    /**
     * Dismisses first, then runs the cancel callback. Each step is skipped when its target is
     * null, so with no dialog and no callback the click does nothing.
     */
    private void onCancelClick(View view) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        Function0<Unit> function0 = this.onCancelClickListener;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Same order as onCancelClick, but it runs the sure callback.
     */
    private void onSureClick(View view) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        Function0<Unit> function0 = this.onSureClickListener;
        if (function0 != null) {
            function0.invoke();
        }
    }

    private final void initClick() {
        View view;
        View view2;
        // label3 carries the res_ok text and label1 the res_no text. Each gets its own listener
        // object, built with this dialog and the value 2. No listener is attached if the binding
        // or the label is null.
        ThreeLabelBinding threeLabelBinding = this.binding;
        if (!(threeLabelBinding == null || (view2 = threeLabelBinding.label3) == null)) {
            view2.setOnClickListener(new SettingClickListener(this, 2));
        }
        ThreeLabelBinding threeLabelBinding2 = this.binding;
        if (threeLabelBinding2 != null && (view = threeLabelBinding2.label1) != null) {
            view.setOnClickListener(new ClickDispatcher(this, 2));
        }
    }

    @Override
    public void initView(@NotNull View view) {
        // missingId always holds the id being looked up, so the exception below names the first
        // view missing from the layout.
        int missingId = R.id.tv_common_tips_cancel;
        // Lookups run in the order cancel, content, sure, which is also the order in which they
        // are passed to the binding constructor.
        AppCompatTextView cancelView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_common_tips_cancel);
        if (cancelView != null) {
            missingId = R.id.tv_common_tips_content;
            AppCompatTextView contentView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_common_tips_content);
            if (contentView != null) {
                missingId = R.id.tv_common_tips_sure;
                AppCompatTextView sureView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_common_tips_sure);
                if (sureView != null) {
                    this.binding = new ThreeLabelBinding((ConstraintLayout) view, cancelView, contentView, sureView);
                    Bundle arguments = getArguments();
                    Integer noRes = null;
                    // Bundle.getInt yields 0 for a missing key, so tipsRes is never null once
                    // arguments exist. The text is set whenever arguments are present.
                    Integer tipsRes = arguments == null ? null : Integer.valueOf(arguments.getInt("res_tips"));
                    if (tipsRes != null) {
                        int intValue = tipsRes.intValue();
                        ThreeLabelBinding threeLabelBinding = this.binding;
                        TextView textView = threeLabelBinding == null ? null : threeLabelBinding.label2;
                        if (textView != null) {
                            textView.setText(intValue);
                        }
                    }
                    // The ok text follows the same rule as the tips text: whenever arguments
                    // exist, label3 is set from res_ok.
                    Bundle arguments2 = getArguments();
                    Integer okRes = arguments2 == null ? null : Integer.valueOf(arguments2.getInt("res_ok"));
                    if (okRes != null) {
                        int intValue2 = okRes.intValue();
                        ThreeLabelBinding threeLabelBinding2 = this.binding;
                        TextView textView2 = threeLabelBinding2 == null ? null : threeLabelBinding2.label3;
                        if (textView2 != null) {
                            textView2.setText(intValue2);
                        }
                    }
                    Bundle arguments3 = getArguments();
                    if (arguments3 != null) {
                        noRes = Integer.valueOf(arguments3.getInt("res_no"));
                    }
                    // A res_no of 0, which includes a missing key, hides label1 with GONE. Any
                    // other id shows label1 with that text, so the dialog can run
                    // with a single button.
                    if (!(noRes == null || noRes.intValue() == 0)) {
                        ThreeLabelBinding threeLabelBinding3 = this.binding;
                        View view2 = threeLabelBinding3 == null ? null : threeLabelBinding3.label1;
                        if (view2 != null) {
                            view2.setVisibility(View.VISIBLE);
                        }
                        ThreeLabelBinding threeLabelBinding4 = this.binding;
                        TextView textView3 = threeLabelBinding4 == null ? null : threeLabelBinding4.label1;
                        if (textView3 != null) {
                            textView3.setText(noRes.intValue());
                        }
                    } else {
                        ThreeLabelBinding threeLabelBinding5 = this.binding;
                        View view3 = threeLabelBinding5 == null ? null : threeLabelBinding5.label1;
                        if (view3 != null) {
                            view3.setVisibility(View.GONE);
                        }
                    }
                    // Runs only after the binding is set, because initClick reads its labels from
                    // it.
                    initClick();
                    return;
                }
            }
        }
        // Reached when any lookup returns null. For example, if the cancel view exists but the
        // content view does not, missingId holds the content id and getResourceName turns it into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public int layoutId() {
        return R.layout.dialog_common_tips;
    }

    @Override
    public void onDestroyView() {
        // With the callbacks nulled, clicks on a rebuilt view only dismiss until the setters are
        // called again.
        this.binding = null;
        this.onSureClickListener = null;
        this.onCancelClickListener = null;
        super.onDestroyView();
    }

    /**
     * Cancellable by back press and by an outside touch. The window gets MATCH_PARENT
     * width and WRAP_CONTENT height. This runs after super.onStart(), so the dialog window exists
     * by then.
     */
    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(true);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            dialog2.setCanceledOnTouchOutside(true);
        }
        Dialog dialog3 = getDialog();
        if (!(dialog3 == null || (window = dialog3.getWindow()) == null)) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    public final Function0<Unit> getOnCancelClickListener() {
        return this.onCancelClickListener;
    }

    @Nullable
    public final Function0<Unit> getOnSureClickListener() {
        return this.onSureClickListener;
    }

    /**
     * Replaces any earlier callback. Passing null leaves the click doing only the dismiss.
     */
    public final void setOnCancelClickListener(@Nullable Function0<Unit> function0) {
        this.onCancelClickListener = function0;
    }

    public final void setOnSureClickListener(@Nullable Function0<Unit> function0) {
        this.onSureClickListener = function0;
    }

    public static final class CommonTipsCompanion {
    }
}

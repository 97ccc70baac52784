/*
 * Asks whether to leave: a centred dialog whose cancel button closes the dialog and whose sure
 * button finishes the hosting activity. initView verifies the layout and routes button clicks to
 * this fragment's onClick, which tells the buttons apart by view id. onStart sizes the window to a
 * fixed dp width and lets a back press or an outside touch close it.
 */
package com.sysalor.aichat.mvvm.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.sysalor.common.view.roboto.RobotoBlackButton;
import com.sysalor.common.view.roboto.RobotoRegularTextView;
import com.enjoy.aichat.chatbot.mindchat.R;

import app.ui.layout.ButtonBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HomeExitDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Holds the root and both buttons while the view exists. It is cleared in onDestroyView.
     */
    @Nullable
    private ButtonBinding binding;

    /**
     * All three views must be present, or the exception names the first missing one through
     * missingId. tv_content is only checked and is not kept in the binding.
     */
    @Override
    public void initView(@NotNull View view) {
        int missingId = R.id.btn_cancel;
        RobotoBlackButton cancelButton = (RobotoBlackButton) ViewBindings.findChildViewById(view, R.id.btn_cancel);
        if (cancelButton != null) {
            missingId = R.id.btn_sure;
            RobotoBlackButton sureButton = (RobotoBlackButton) ViewBindings.findChildViewById(view, R.id.btn_sure);
            if (sureButton != null) {
                missingId = com.hilyfux.crop.R.id.tv_content;
                RobotoRegularTextView contentView = (RobotoRegularTextView) ViewBindings.findChildViewById(view, com.hilyfux.crop.R.id.tv_content);
                if (contentView != null) {
                    // Built only after all three lookups succeed, so the views passed in are
                    // non-null from here on.
                    this.binding = new ButtonBinding((LinearLayout) view, cancelButton, sureButton);
                    // Every listener set here is this fragment, so onClick must compare view ids
                    // to know which button was pressed.
                    sureButton.setOnClickListener(this);
                    ButtonBinding buttonBinding = this.binding;
                    if (buttonBinding != null) {
                        View button = buttonBinding.button;
                        if (button != null) {
                            button.setOnClickListener(this);
                        }
                    }
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public int layoutId() {
        return R.layout.dialog_home_exit;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(@Nullable View view) {
        // A null view maps to a null id, which matches neither branch, so the click is ignored.
        Integer viewId = view == null ? null : Integer.valueOf(view.getId());
        boolean isCancel = true;
        if (viewId == null || viewId.intValue() != R.id.btn_cancel) {
            isCancel = false;
        }
        // The cancel branch returns right after dismiss, so it never reaches the sure check.
        if (isCancel) {
            dismiss();
            return;
        }
        // The ternary yields 1 only for btn_sure. Any other id falls through with no effect.
        if ((viewId == null || viewId.intValue() != R.id.btn_sure ? 0 : 1) != 0) {
            Activity activity = getActivity();
            if (activity != null) {
                // getActivity returns null once the fragment is detached, and in that case the
                // click does nothing.
                activity.finish();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Drops the view references so the fragment keeps none after its view is gone.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        Window window;
        Window window2;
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
        if (!(dialog3 == null || (window2 = dialog3.getWindow()) == null)) {
            // Width is the dp_302 dimension in pixels and height is WRAP_CONTENT. Gravity.CENTER
            // centres the window on screen.
            window2.setLayout(getResources().getDimensionPixelSize(com.sysalor.common.R.dimen.dp_302), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        Dialog dialog4 = getDialog();
        if (!(dialog4 == null || (window = dialog4.getWindow()) == null)) {
            window.setGravity(Gravity.CENTER);
        }
    }
}

/*
 * Shows a full-screen dialog that can be cancelled and hands the user's choice to two optional
 * callbacks. initView looks up the cancel, sure and title views, builds the binding and registers
 * this fragment as the click listener. onClick then routes each click by view id. The static
 * DocumentUtil.paused flag is set to true in onStart. It goes back to false on the sure click or
 * when the view is destroyed.
 */
package com.sysalor.aichat.mvvm.ui.dialog.export;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import com.sysalor.aichat.mvvm.ui.dialog.BaseDialogFragment;
import com.sysalor.aichat.utils.DocumentUtil;
import com.sysalor.common.view.roboto.RobotoBlackTextView;
import com.sysalor.common.view.roboto.RobotoRegularTextView;
import com.sysalor.router.R;

import app.ui.layout.FramedTitleBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExportBreakDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Runs on the sure click before the pause flag is cleared. If null, that click only clears the
     * flag.
     */
    @Nullable
    private Function0<Unit> sureClickListener;
    /**
     * Runs on the cancel click before the dialog is dismissed. If null, cancel only dismisses.
     */
    @Nullable
    private Function0<Unit> cancelClickListener;

    /**
     * Assigned only after all three lookups succeed in initView, and nulled in onDestroyView.
     */
    @Nullable
    private FramedTitleBinding exportBreakBinding;

    @Nullable
    public final Function0<Unit> getCancelClickListener() {
        return cancelClickListener;
    }

    @Nullable
    public final Function0<Unit> getSureClickListener() {
        return sureClickListener;
    }

    @Override
    public void initView(@NotNull View rootView) {
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.tv_cancel;
        // missingId is updated before each lookup, so a null result falls through to the exception
        // with exactly that id. For example, if tv_cancel and tv_sure exist but tv_title does not,
        // the message names tv_title.
        RobotoBlackTextView tvCancel = ViewBindings.findChildViewById(rootView, missingId);
        if (tvCancel != null) {
            missingId = R.id.tv_sure;
            RobotoBlackTextView tvSure = ViewBindings.findChildViewById(rootView, missingId);
            if (tvSure != null) {
                missingId = com.enjoy.aichat.chatbot.mindchat.R.id.tv_title;
                RobotoRegularTextView tvTitle = ViewBindings.findChildViewById(rootView, missingId);
                if (tvTitle != null) {
                    // The title view must exist but is not passed to the binding. The cast
                    // requires the layout root to be a FrameLayout.
                    exportBreakBinding = new FramedTitleBinding((FrameLayout) rootView, tvCancel, tvSure);
                    tvCancel.setOnClickListener(this);
                    exportBreakBinding.titleText.setOnClickListener(this);
                    return;
                }
            }
        }
        // Reached only when one of the lookups returned null.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int layoutId() {
        return com.enjoy.aichat.chatbot.mindchat.R.layout.dialog_export_break;
    }

    @Override
    public void onClick(@Nullable View v) {
        // A null view gives a null id, which matches neither branch, so the click is ignored.
        Integer id = v != null ? v.getId() : null;
        if (id != null && id == R.id.tv_sure) {
            if (sureClickListener != null) {
                sureClickListener.invoke();
            }
            // The sure branch clears the flag but does not dismiss, so the dialog stays open.
            DocumentUtil.paused = false;
        } else if (id != null && id == R.id.tv_cancel) {
            if (cancelClickListener != null) {
                cancelClickListener.invoke();
            }
            // The callback runs before dismissal, while the fields are still set.
            dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the flag however the dialog closes, including back press, touch outside or
        // cancel.
        DocumentUtil.paused = false;

        // Dropping the callbacks and binding means they are not held after the view is gone.
        sureClickListener = null;
        cancelClickListener = null;
        exportBreakBinding = null;

        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Back press and a touch outside the dialog both close it.
            dialog.setCancelable(true);
        }
        dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }
        dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // MATCH_PARENT in both directions makes the dialog window fill the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // onStart can run again whenever the fragment restarts, which sets the flag to true again.
        DocumentUtil.paused = true;
    }

    public final void setCancelClickListener(@Nullable Function0<Unit> cancelClickListener){
        this.cancelClickListener = cancelClickListener;
    }

    public final void setSureClickListener(@Nullable Function0<Unit> sureClickListener){
        this.sureClickListener = sureClickListener;
    }
}

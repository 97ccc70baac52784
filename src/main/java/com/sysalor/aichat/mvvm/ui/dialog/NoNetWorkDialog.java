/*
 * Shows a no-network notice that neither a back press nor an outside touch can close. initView
 * turns both off, makes the window background transparent and attaches a ClickDispatchListener,
 * built with this dialog and the value 2, to tv_got_it. onGotItClick only dismisses the dialog.
 */
package com.sysalor.aichat.mvvm.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.sysalor.aichat.mvvm.ui.activity.setting.ClickDispatchListener;
import com.enjoy.aichat.chatbot.mindchat.R;

import org.jetbrains.annotations.NotNull;

public final class NoNetWorkDialog extends BaseDialogFragment {
    @NotNull
    public static final String TAG = "NoNetWorkDialog";
    @NotNull
    public static final NoNetWorkDialog.NoNetWorkCompanion Companion = new NoNetWorkCompanion();

    // Entry point for the shared click listener set up in initView().
    public static void handleGotItClick(NoNetWorkDialog dialog, View view) {
        dialog.onGotItClick(view);
    }

    private void onGotItClick(View view) {
        dismiss();
    }

    /**
     * Each getDialog() result is null-checked, so with no dialog the window settings are skipped.
     * The tv_got_it lookup still runs and is not null-checked, so rootView must contain that view.
     */
    @Override
    public void initView(@NotNull View rootView) {
        Dialog dialog = getDialog();
        Window window = null;
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            dialog2.setCanceledOnTouchOutside(false);
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            window = dialog3.getWindow();
        }
        if (window != null) {
            // Colour 0 is fully transparent, so the default window background is replaced and only
            // the layout's own drawing shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        ((TextView) rootView.findViewById(R.id.tv_got_it)).setOnClickListener(new ClickDispatchListener(this, 2));
    }

    @Override
    public int layoutId() {
        return R.layout.dialog_no_network;
    }

    public static final class NoNetWorkCompanion {
    }
}

/*
 * Routes a view click to one of four screens or dialogs by the kind given with the target; onClick
 * casts target to the type that kind expects, so a mismatched pair throws ClassCastException.
 */
package com.sysalor.aichat.mvvm.ui.activity.setting;

import android.view.View;

import com.sysalor.aichat.mvvm.ui.dialog.NoNetWorkDialog;
import com.sysalor.aichat.mvvm.ui.dialog.permission.AppSettingDialog;

public final class ClickDispatchListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public ClickDispatchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((CropActivity) target).onClick(view);
                break;
            case 1:
                ((SettingLanguageActivity) target).onBackPressed();
                break;
            case 2:
                NoNetWorkDialog.handleGotItClick((NoNetWorkDialog) target, view);
                break;
            // Every kind other than 0, 1 and 2, negative ones included, lands here.
            default:
                AppSettingDialog.onPositiveClick((AppSettingDialog) target, view);
                break;
        }
    }
}

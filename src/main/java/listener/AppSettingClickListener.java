package listener;

import android.view.View;

import com.sysalor.aichat.mvvm.ui.activity.setting.FestivalWebActivity;
import com.sysalor.aichat.mvvm.ui.dialog.permission.AppSettingDialog;

/**
 * kind picks the handler: 1 FestivalWebActivity's back, any other AppSettingDialog's negative
 * button. target must be of the matching type or the cast throws ClassCastException.
 */
public final class AppSettingClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public AppSettingClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                FestivalWebActivity.handleBackClick((FestivalWebActivity) target, view);
                break;
            default:
                AppSettingDialog.onNegativeClick((AppSettingDialog) target, view);
                break;
        }
    }
}

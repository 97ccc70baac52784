/*
 * Routes a view click by kind to a static handler of the target's type; ChangeLogoActivity uses
 * kind 0 and TextBubbleActivity uses kind 1 for their back buttons. A target of the wrong type for
 * its kind throws ClassCastException.
 */
package com.sysalor.aichat.mvvm.ui.activity.setting;

import android.view.View;

import com.sysalor.aichat.mvvm.ui.dialog.CommonTipsDialog;
import com.sysalor.aichat.mvvm.ui.fragment.splash.GuideFragment;

public final class SettingClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public SettingClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ChangeLogoActivity.handleBackClick((ChangeLogoActivity) target, view);
                break;
            case 1:
                TextBubbleActivity.handleBackClick((TextBubbleActivity) target, view);
                break;
            case 2:
                CommonTipsDialog.handleSureClick((CommonTipsDialog) target, view);
                break;
            // Any kind above 2 or below 0 lands here.
            default:
                GuideFragment.onNextClick((GuideFragment) target, view);
        }
    }
}

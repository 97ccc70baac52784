/*
 * Routes clicks from five different screens through one listener class. The constructor stores a
 * target and a type number, and onClick casts the target to the class that type expects and calls
 * that class's static handler. A target that does not match its type fails with a
 * ClassCastException at click time.
 */
package com.sysalor.aichat.mvvm.ui.activity;

import android.view.View;

import com.sysalor.aichat.mvvm.ui.activity.setting.TextBubbleActivity;
import com.sysalor.aichat.mvvm.ui.dialog.CommonTipsDialog;
import com.sysalor.aichat.mvvm.ui.dialog.permission.RequestPermissionDialog;
import com.sysalor.aichat.mvvm.ui.fragment.vip.SvipUserInfoFragment;

// Shared click listener; clickType selects which target's handler runs
public final class ClickDispatcher implements View.OnClickListener {

    public final int clickType;
    public final Object target;

    public ClickDispatcher(Object target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 goes to HomeDemonstrationActivity, 1 to TextBubbleActivity, 2 to CommonTipsDialog
        // and 3 to RequestPermissionDialog. Any other value, such as 4 or -1, falls through to
        // SvipUserInfoFragment.
        switch (this.clickType) {
            case 0: {
                HomeDemonstrationActivity.onGotItClick(((HomeDemonstrationActivity) this.target), view);
                return;
            }
            case 1: {
                TextBubbleActivity.handleSaveClick(((TextBubbleActivity) this.target), view);
                return;
            }
            case 2: {
                CommonTipsDialog.handleCancelClick(((CommonTipsDialog) this.target), view);
                return;
            }
            case 3: {
                RequestPermissionDialog.handleClick(((RequestPermissionDialog) this.target), view);
                return;
            }
        }

        SvipUserInfoFragment.handleClick(((SvipUserInfoFragment) this.target), view);
    }
}

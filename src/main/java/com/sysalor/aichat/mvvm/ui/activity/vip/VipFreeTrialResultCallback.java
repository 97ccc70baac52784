package com.sysalor.aichat.mvvm.ui.activity.vip;

import androidx.activity.result.ActivityResultCallback;

import com.enjoy.aichat.chatbot.mindchat.R;

/**
 * Routes an activity-result Boolean to a handler. Id 0 expects a VipActivity and any other id a
 * VipFreeTrialActivity; a mismatched activity throws ClassCastException.
 */
public final class VipFreeTrialResultCallback implements ActivityResultCallback {
    public final int callbackId;
    public final BaseVipActivity activity;

    public VipFreeTrialResultCallback(BaseVipActivity baseVipActivity, int i) {
        this.callbackId = i;
        this.activity = baseVipActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // callbackId selects which activity's handler receives the result
        switch (this.callbackId) {
            case 0:
                // VipActivity.showFreeTrail (SVIP tab): a purchase reopens the SVIP tab, otherwise the page closes
                if ((Boolean) obj) {
                    this.activity.findViewById(R.id.tv_svip).performClick();
                } else {
                    ((VipActivity) this.activity).setResult();
                }
                return;
            default:
                // VipFreeTrialActivity.showVipRedeem: a purchase on the redeem page closes the trial page
                if ((Boolean) obj) {
                    ((VipFreeTrialActivity) this.activity).onBackPressed();
                }
                return;
        }
    }
}

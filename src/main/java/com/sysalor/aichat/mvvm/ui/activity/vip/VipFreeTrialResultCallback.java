package com.sysalor.aichat.mvvm.ui.activity.vip;

import androidx.activity.result.ActivityResultCallback;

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
                VipActivity$showFreeTrail$1.handleSvipTrialResult((VipActivity) this.activity, (Boolean) obj);
                return;
            default:
                VipFreeTrialActivity$showVipRedeem$1.handleRedeemResult((VipFreeTrialActivity) this.activity, (Boolean) obj);
                return;
        }
    }
}

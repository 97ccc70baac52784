package com.sysalor.aichat.mvvm.ui.activity.vip;

import androidx.activity.result.ActivityResultCallback;

/**
 * Routes an activity-result Boolean to one activity's redeem handler. Id 0 expects a
 * SvipFreeTrialActivity and any other id a VipActivity; a mismatched activity throws
 * ClassCastException.
 */
public final class VipRedeemResultCallback implements ActivityResultCallback {
    public final int callbackId;
    public final BaseVipActivity activity;

    public VipRedeemResultCallback(BaseVipActivity baseVipActivity, int i) {
        this.callbackId = i;
        this.activity = baseVipActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // callbackId selects which activity's redeem handler receives the result
        switch (this.callbackId) {
            case 0:
                // SvipFreeTrialActivity.showVipRedeem: a purchase on the redeem page closes the trial page
                if ((Boolean) obj) {
                    ((SvipFreeTrialActivity) this.activity).onBackPressed();
                }
                return;
            default:
                // VipActivity.showVipRedeem (VIP tab): a purchase shows the member page
                if ((Boolean) obj) {
                    ((VipActivity) this.activity).showVipUserInfo();
                }
                return;
        }
    }
}

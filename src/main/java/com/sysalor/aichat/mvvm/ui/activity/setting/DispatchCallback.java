package com.sysalor.aichat.mvvm.ui.activity.setting;

import com.sysalor.router.launcher.BaseActivityResultLauncher;
import com.tbruyelle.rxpermissions2.Permission;

import androidx.activity.result.ActivityResultCallback;

import callback.PermissionCallback;
import callback.ResultCallback;

/**
 * One object serves two callback interfaces: activity results (kind 0 TextBubbleActivity, any other
 * kind a BaseActivityResultLauncher) and permission answers (a PermissionCallback target). Each
 * method casts target to the type it expects, and a mismatch throws ClassCastException.
 */
public final class DispatchCallback implements ActivityResultCallback, ResultCallback {

    public final int kind;
    public final Object target;

    public DispatchCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onActivityResult(Object result) {
        switch (kind) {
            case 0:
                TextBubbleActivity.handleVipResult((TextBubbleActivity) target, (Boolean) result);
                break;
            default:
                BaseActivityResultLauncher launcher = (BaseActivityResultLauncher) target;
                ActivityResultCallback callback = launcher.callback;
                if (callback != null) {
                    callback.onActivityResult(result);
                }

                // Cleared after delivery, so a stored callback gets at most one result. A later
                // result with no new callback set is dropped.
                launcher.callback = null;
        }
    }

    @Override
    public final void accept(Object obj) {
        PermissionCallback onPermissionGranted = (PermissionCallback) target;
        Permission permission = (Permission) obj;
        onPermissionGranted.permission(permission);
    }
}

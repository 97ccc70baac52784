/*
 * Adapts activity-result, RxJava Consumer and BaseQuickAdapter item-click callbacks to static
 * handlers elsewhere, so one class can serve several screens. TextBubbleActivity registers one
 * with kind 0 as its VIP result callback.
 */
package com.sysalor.aichat.mvvm.ui.activity.setting;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sysalor.aichat.mvvm.ui.fragment.gallery.GalleryFolderFragment;
import com.sysalor.aichat.mvvm.ui.fragment.gallery.GalleryImageFragment;
import com.sysalor.aichat.mvvm.ui.fragment.gallery.GallerySearchFragment;
import com.sysalor.router.launcher.BaseActivityResultLauncher;
import com.tbruyelle.rxpermissions2.Permission;

import androidx.activity.result.ActivityResultCallback;

import callback.PermissionCallback;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * One object serves many callback interfaces. kind is checked only where several targets share an
 * interface method; onItemChildClick and onItemClick ignore it. Each method casts
 * target to the type it expects, and a mismatch throws ClassCastException.
 */
public final class DispatchCallback implements ActivityResultCallback, OnItemChildClickListener,
        OnItemClickListener, Consumer {

    /**
     * Kind numbers mean different things per method: 0 picks the bubble handler in
     * onActivityResult, while 1 picks the folder handler in accept and would send a result to the
     * launcher branch.
     */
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
                // The result must be a Boolean, or the cast throws.
                TextBubbleActivity.handleVipResult((TextBubbleActivity) target, (Boolean) result);
                break;
            default:
                BaseActivityResultLauncher launcher = (BaseActivityResultLauncher) target;
                // Forwards the result to the callback the launcher holds; with none set, the
                // result is dropped.
                ActivityResultCallback callback = launcher.callback;
                if (callback != null) {
                    callback.onActivityResult(result);
                }

                // Cleared after each delivery so a later result never reaches the callback of an
                // earlier launch.
                launcher.callback = null;
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 1:
                GalleryFolderFragment.onFoldersLoaded((GalleryFolderFragment) target, (List) obj);
                break;
            // Any kind but 1 treats target as a PermissionCallback and obj as an rxpermissions
            // Permission.
            default:
                PermissionCallback onPermissionGranted = (PermissionCallback) target;
                Permission permission = (Permission) obj;
                onPermissionGranted.permission(permission);
        }
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        GalleryImageFragment.onItemChildClick((GalleryImageFragment) target, adapter, view, position);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GallerySearchFragment.onItemClick((GallerySearchFragment) target, adapter, view, position);
    }
}

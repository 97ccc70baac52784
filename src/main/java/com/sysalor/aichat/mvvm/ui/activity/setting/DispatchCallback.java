package com.sysalor.aichat.mvvm.ui.activity.setting;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sysalor.aichat.mvvm.ui.fragment.gallery.GalleryFolderFragment;
import com.sysalor.aichat.mvvm.ui.fragment.gallery.GalleryImageFragment;
import com.sysalor.aichat.mvvm.ui.fragment.gallery.GallerySearchFragment;
import com.sysalor.router.launcher.BaseActivityResultLauncher;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.tbruyelle.rxpermissions2.Permission;

import androidx.activity.result.ActivityResultCallback;

import callbacks.ResultCallback;

import permission.PermissionCallback;

import java.util.List;

import receiver.ResultReceiver;

/**
 * One object serves many callback interfaces. kind is checked only where several targets share an
 * interface method; handle, onItemChildClick, onItemClick and then ignore it. Each method casts
 * target to the type it expects, and a mismatch throws ClassCastException.
 */
public final class DispatchCallback implements ActivityResultCallback, ResultReceiver, OnItemChildClickListener,
        OnItemClickListener, ResultCallback, SynchronizationGuard.CriticalSection, Deferred.DeferredHandler,
        Continuation {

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
        switch (kind) {
            case 1:
                GalleryFolderFragment.onFoldersLoaded((GalleryFolderFragment) target, (List) obj);
                break;
            default:
                PermissionCallback onPermissionGranted = (PermissionCallback) target;
                Permission permission = (Permission) obj;
                onPermissionGranted.onGranted(permission);
        }
    }

    @Override
    public final Object execute() {
        // Kind 7 returns the loaded client metrics. Any other kind passes target to Uploader.
        switch (kind) {
            case 7:
                return ((ClientHealthMetricsStore) target).loadClientMetrics();
            default:
                return Uploader.i((Uploader) target);
        }
    }

    @Override
    public final void handle(Provider provider) {
        AnalyticsDeferredProxy.a((AnalyticsDeferredProxy) target, provider);
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        GalleryImageFragment.onItemChildClick((GalleryImageFragment) target, adapter, view, i);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        GallerySearchFragment.onItemClick((GallerySearchFragment) target, adapter, view, i);
    }

    @Override
    public final Object then(Task task) {
        return Utils.b((TaskCompletionSource) target, task);
    }
}

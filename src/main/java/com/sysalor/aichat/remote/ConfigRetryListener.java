package com.sysalor.aichat.remote;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * On a failed remote config fetch, waits briefly and fetches again with one fewer retry.
 */
public final class ConfigRetryListener implements OnFailureListener {
    public final int retriesLeft;
    public final FirebaseRemoteConfigs remoteConfig;

    public ConfigRetryListener(int retriesLeft, FirebaseRemoteConfigs remoteConfig) {
        this.retriesLeft = retriesLeft;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public final void onFailure(Exception it) {
        int retriesLeft = this.retriesLeft;
        FirebaseRemoteConfigs remoteConfig = this.remoteConfig;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(remoteConfig, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // Waits 300 ms on the main looper, without blocking, before the next attempt.
        // Each failure passes one less than it received; for example, 3 becomes 2.
        new Handler(Looper.getMainLooper()).postDelayed(() -> remoteConfig.fetchRemoteConfig(retriesLeft - 1), 300L);
    }
}

/*
 * Registers an Activity Result contract with a caller once, at construction, and reuses that
 * registration for every launch. A launch may first store a callback in a field that is shared
 * with the DispatchCallback given this instance at registration.
 */
package com.sysalor.router.launcher;

import android.annotation.SuppressLint;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import com.sysalor.aichat.mvvm.ui.activity.setting.DispatchCallback;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BaseActivityResultLauncher<I, O> {
    @NotNull
    public final ActivityResultLauncher<I> launcher;
    @Nullable
    public ActivityResultCallback<O> callback;

    public BaseActivityResultLauncher(@NotNull ActivityResultCaller caller, @NotNull ActivityResultContract<I, O> contract) {
        Intrinsics.checkNotNullParameter(caller, "caller");
        Intrinsics.checkNotNullParameter(contract, "contract");
        // AndroidX requires registerForActivityResult to run before the caller reaches STARTED, so
        // build this instance while the caller is being created.
        ActivityResultLauncher launcher = caller.registerForActivityResult(contract, new DispatchCallback(this, 6));
        Intrinsics.checkNotNullExpressionValue(launcher, "caller.registerForActivi\u2026callback = null\n        }");
        this.launcher = launcher;
    }

    /**
     * Leaves the callback field untouched, so a callback set by an earlier launch stays in place.
     */
    public final void launch(@SuppressLint({"UnknownNullness"}) I input) {
        this.launcher.launch(input);
    }

    public void launch(@SuppressLint({"UnknownNullness"}) I input, @NotNull ActivityResultCallback<O> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The callback is stored before launching, so it is already set when the result is
        // dispatched. Only one callback is held, so a later launch with a callback replaces this
        // one.
        this.callback = callback;
        this.launcher.launch(input);
    }
}

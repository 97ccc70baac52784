/*
 * Idle callback that runs the given Kotlin function once when the message queue has nothing else
 * to do.
 */
package com.sysalor.common.extensions;

import android.os.MessageQueue;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"unused", "SpellCheckingInspection"})
public final class RunOnIdleHandler implements MessageQueue.IdleHandler {

    public final Function0 runnable;

    public RunOnIdleHandler(Function0 runnable) {
        this.runnable = runnable;
    }

    @Override
    public final boolean queueIdle() {
        Function0 runnable = this.runnable;
        ExecutorService executor = ExtensionKt.getExecutor();
        Intrinsics.checkNotNullParameter(runnable, "$runnable");
        runnable.invoke();
        // Returning false removes this handler after the call, so the function runs on the first
        // idle only and not on every later idle.
        return false;
    }
}

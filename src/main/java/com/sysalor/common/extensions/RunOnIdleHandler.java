package com.sysalor.common.extensions;

import android.os.MessageQueue;

import java.util.concurrent.ExecutorService;

import h5.a_2;
import s3.b_2;

@SuppressWarnings({"unused", "SpellCheckingInspection"})
public final class RunOnIdleHandler implements MessageQueue.IdleHandler {

    public final a_2 runnable;

    public RunOnIdleHandler(a_2 runnable) {
        this.runnable = runnable;
    }

    @Override
    public final boolean queueIdle() {
        a_2 runnable = this.runnable;
        ExecutorService executor = ExtensionKt.executor;
        b_2.h(runnable, "$runnable");
        runnable.invoke();
        // Returning false removes this handler after one run, so the task executes on the first
        // idle only.
        return false;
    }
}

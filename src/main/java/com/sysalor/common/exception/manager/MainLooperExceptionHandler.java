/*
 * Uncaught-exception handler that passes crashes to ExceptionManager. Errors that the manager
 * traces to the Choreographer end the process with System.exit(0). Any other error is reported
 * through handleUncaught. When the crash happened on the main thread, the handler then restarts
 * the main Looper, so the app keeps processing messages instead of dying.
 */
package com.sysalor.common.exception.manager;

import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"unused", "SpellCheckingInspection"})
public final class MainLooperExceptionHandler implements Thread.UncaughtExceptionHandler {

    public final ExceptionManager manager;

    public MainLooperExceptionHandler(ExceptionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        ExceptionManager manager = this.manager;
        Intrinsics.checkNotNullParameter(manager, "this$0");

        // Choreographer errors are never reported, only ended; every other path reports first.
        if (manager.isFromChoreographer(e)) {

            System.exit(0);

        } else {

            Intrinsics.checkNotNullExpressionValue(t, "t");
            Intrinsics.checkNotNullExpressionValue(e, "e");
            manager.handleUncaught(t, e);

            // keep the main looper alive after a crash on the main thread
            if (Intrinsics.areEqual(t, Looper.getMainLooper().getThread())) {
                // The handler is running on the dead main thread, so Looper.loop() resumes that
                // thread's message queue. Each later throwable escapes loop(), gets the same
                // choreographer or report decision, and the loop starts again. This method
                // therefore never returns for the main thread.
                while (true) {
                    try {
                        Looper.loop();
                    } catch (Throwable th) {

                        if (manager.isFromChoreographer(th)) {

                            System.exit(0);

                        } else {

                            Thread currentThread = Thread.currentThread();
                            Intrinsics.checkNotNullExpressionValue(currentThread, "currentThread()");
                            manager.handleUncaught(currentThread, th);
                        }
                    }
                }
            }
        }
    }
}

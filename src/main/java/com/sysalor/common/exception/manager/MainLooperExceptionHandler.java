package com.sysalor.common.exception.manager;

import android.os.Looper;

import s3.b_2;

@SuppressWarnings({"unused", "SpellCheckingInspection"})
public final class MainLooperExceptionHandler implements Thread.UncaughtExceptionHandler {

    public final ExceptionManager manager;

    public MainLooperExceptionHandler(ExceptionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void uncaughtException(Thread t, Throwable e) {
        ExceptionManager manager = this.manager;
        b_2.h(manager, "this$0");

        // Exceptions attributed to the Choreographer end the process with status 0 instead of
        // being handled.
        if (manager.isFromChoreographer(e)) {

            System.exit(0);

        } else {

            b_2.g(t, "t");
            b_2.g(e, "e");
            manager.handleUncaught(t, e);

            // keep the main looper alive after a crash on the main thread
            if (b_2.c(t, Looper.getMainLooper().getThread())) {
                // Restarts the main looper after every throw so the main thread keeps dispatching
                // messages; the loop has no break and leaves only through System.exit.
                while (true) {
                    try {
                        Looper.loop();
                    } catch (Throwable th) {

                        if (manager.isFromChoreographer(th)) {

                            System.exit(0);

                        } else {

                            Thread currentThread = Thread.currentThread();
                            b_2.g(currentThread, "currentThread()");
                            manager.handleUncaught(currentThread, th);
                        }
                    }
                }
            }
        }
    }
}

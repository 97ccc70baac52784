/*
 * Rejection policy of the pool in ThreadPoolUtil: a task refused there, as when all 20 threads are
 * busy and the 16-slot queue is full, is never run.
 */
package com.sysalor.common.util;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

// Drops rejected tasks without any notice
public final class SilentRejectionHandler implements RejectedExecutionHandler {
    public static final SilentRejectionHandler INSTANCE = new SilentRejectionHandler();

    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor error) {
        ArrayBlockingQueue workQueue = ThreadPoolUtil.workQueue;
    }
}

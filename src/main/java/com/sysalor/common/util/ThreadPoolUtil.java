/*
 * Runs background work on one process-wide pool of 6 core and at most 20 threads, where extra
 * threads end after 3 seconds idle. New tasks fill the core threads, then the queue, then extra
 * threads; with 6 running and 16 waiting, tasks 23 to 36 each start a thread and task 37 goes to
 * SilentRejectionHandler.
 */
package com.sysalor.common.util;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.util.StringHelper;

public class ThreadPoolUtil {

    public static final ArrayBlockingQueue workQueue = new ArrayBlockingQueue(16);

    public static final ThreadPoolExecutor threadPool = new ThreadPoolExecutor(
            6,
            20,
            3000, TimeUnit.MILLISECONDS,
            workQueue,
            new ThreadFactory() {
                private final AtomicInteger integer = new AtomicInteger();

                @Override
                public Thread newThread(Runnable r) {
                    return new Thread(r, StringHelper.newStringBuilder("myThreadPool thread:")
                            .append(integer.getAndIncrement()).toString());
                }
            }, SilentRejectionHandler.INSTANCE);

    public static <T> void cancel(FutureTask<T> task) {
        // Passing true interrupts the thread if the task is already running.
        task.cancel(true);
    }

    public static void execute(Runnable r) {
        threadPool.execute(r);
    }

    public static <T> void execute(FutureTask<T> r) {
        threadPool.execute(r);
    }

}

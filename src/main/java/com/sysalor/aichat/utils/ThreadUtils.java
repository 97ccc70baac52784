/*
 * Shared threading helpers: a Handler on the main looper for posting and delaying work, and a
 * private pool with 2 core and 4 maximum threads and an unbounded queue.
 */
package com.sysalor.aichat.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadUtils {
    public static Handler mainHandler =new Handler(Looper.getMainLooper());
    private static final ThreadPoolExecutor threadPoolExecutorCpu = new ThreadPoolExecutor(2, 4 , 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
}

/*
 * Routes uncaught errors to the activity last given to setCurrentActivity. If that activity
 * implements UncaughtExceptionHandler, it handles the error. Otherwise, or if its handler throws,
 * the process exits. initCrashHandler wires both the ErrorPlugins hook and the thread default
 * handler to this instance. The shared lock guards only the activity reference.
 */
package com.sysalor.common.exception.manager

import android.app.Activity
import com.sysalor.common.exception.UncaughtExceptionHandler
import plugins.ErrorPlugins
import java.lang.ref.WeakReference

class ExceptionManager {

    @Suppress("unused")
    companion object {
        /**
         * Builds the single instance on first access to INSTANCE; the synchronized mode makes
         * concurrent first calls share one object.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ExceptionManager()
        }
        val INSTANCE: ExceptionManager by instanceLazy
    }

    private val lock = Any()
    /**
     * Held weakly so the manager never keeps an activity alive; get() may return null, which leads
     * to exit.
     */
    private var currentActivity: WeakReference<Activity>? = null

    fun setCurrentActivity(activity: Activity) {
        synchronized(lock) {
            currentActivity = WeakReference(activity)
        }
    }

    /**
     * Walks frames from the last index (outermost call) inward and looks at no more than 20 of
     * them. For example, with 30 frames it checks indices 29 down to 10 and returns true only if
     * Choreographer.doFrame is among them.
     */
    fun isFromChoreographer(e: Throwable?): Boolean {
        if (e == null) {
            return false
        }

        val stackTraces = e.stackTrace ?: return false
        val totalCount = stackTraces.size
        var index = totalCount - 1
        while (index >= 0) {
            if (totalCount - index > 20) {
                return false
            }
            val stackTrace = stackTraces[index]
            if (stackTrace.className == "android.view.Choreographer"
                && stackTrace.fileName == "Choreographer.java"
                && stackTrace.methodName == "doFrame"
            ) {
                return true
            }
            index--
        }
        return false
    }

    /**
     * 1、首先判断是哪个Activity发生了崩溃，判断当前Activity是否实现UncaughtExceptionHandler接口。
     * 2、如果是继承自UncaughtExceptionHandler接口，那么就执行UncaughtExceptionHandler的处理方法。
     * 3、UncaughtExceptionHandler处理方法失败或者发生崩溃的Activity没有继承自UncaughtExceptionHandler，就强制退出进程。
     */
    fun handleUncaught(thread: Thread?, ex: Throwable?) {
        val ac: Activity?
        synchronized(lock) {
            // Only the read happens under the lock; the handler then runs outside it.
            ac = currentActivity?.get()
        }

        if (ac is UncaughtExceptionHandler) {
            try {
                (ac as UncaughtExceptionHandler).uncaughtException(thread, ex)
                // A handler that returns normally keeps the process running.
                return
            } catch (e: Throwable) {
                // handler failed: fall through to exit
            }
        }

        System.exit(0)
    }

    fun initCrashHandler() {
        // The hook passes the calling thread as the thread argument.
        ErrorPlugins.errorHandler = { error: Throwable -> handleUncaught(Thread.currentThread(), error) }
        Thread.setDefaultUncaughtExceptionHandler(MainLooperExceptionHandler(this))
    }
}

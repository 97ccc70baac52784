/*
 * Installs this subclass as the app's Instrumentation by swapping the field inside the current
 * ActivityThread through reflection, so framework exception callbacks reach onException. Calling
 * hook() is the only step needed. DeadSystemException failures end the process, and all other
 * exceptions get the platform's default handling.
 */
package com.sysalor.common.exception.hook;

import java.lang.reflect.Field;

public class Instrumentation extends android.app.Instrumentation {
    /**
     * 启用Hook
     */
    public static void hook() {
        try {
            Instrumentation instrumentation = new Instrumentation();
            // Any reflection failure, such as a missing method or field, is printed and swallowed,
            // and the platform's own Instrumentation stays in place.
            Object at = Class.forName("android.app.ActivityThread")
                    .getDeclaredMethod("currentActivityThread").invoke(null);
            Field field = at.getClass().getDeclaredField("mInstrumentation");
            field.setAccessible(true);
            field.set(at, instrumentation);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public boolean onException(Object obj, Throwable e) {
        // Matched on the exception's text, so a cause naming DeadSystemException also matches;
        // returning true reports the exception as handled.
        if (e.toString().contains("DeadSystemException")) {
            killProcess();
            return true;
        }
        return super.onException(obj, e);
    }

    /**
     * 关闭进程
     */
    public void killProcess() {
        System.exit(0);
    }
}

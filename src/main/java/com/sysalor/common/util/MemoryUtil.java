/*
 * Reports the device's total RAM in megabytes, read from the system ActivityManager into a fresh
 * MemoryInfo on each call.
 */
package com.sysalor.common.util;

import android.app.ActivityManager;
import android.content.Context;

import org.jetbrains.annotations.NotNull;

/** The device's memory. */
public final class MemoryUtil {

    private MemoryUtil() {
    }

    /** The device's total RAM in MB. */
    public static long getRamMemory(@NotNull Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(memoryInfo);
        // totalMem is in bytes and the two integer divisions by 1024 truncate, so 3,221,225,472
        // bytes gives 3072.
        return memoryInfo.totalMem / 1024 / 1024;
    }
}

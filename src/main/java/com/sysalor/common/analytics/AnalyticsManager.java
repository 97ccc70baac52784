/*
 * Holds the one analytics sink for the process; init or the setter stores it, and Builder.apply
 * reads it when it sends an event, dropping the event while the sink is null.
 */
package com.sysalor.common.analytics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsManager {
    public static final AnalyticsManager INSTANCE;
    @NotNull
    public static final String TAG = "test";


    @Nullable
    public static IAnalytics analytics;


    @Nullable
    public final IAnalytics getIAnalytics$lib_common_release() {
        return this.analytics;
    }

    /**
     * init refuses null through the Kotlin check, but the setter below accepts null, which clears
     * the sink.
     */
    public final void init(@NotNull IAnalytics IAnalytics) {
        Intrinsics.checkNotNullParameter(IAnalytics, "IAnalytics");
        this.analytics = IAnalytics;
    }

    public final void setIAnalytics$lib_common_release(@Nullable IAnalytics analytics) {
        this.analytics = analytics;
    }

    static {
        AnalyticsManager instance = new AnalyticsManager();
        INSTANCE = instance;
    }
}

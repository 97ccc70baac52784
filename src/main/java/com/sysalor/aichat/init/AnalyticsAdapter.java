/*
 * Bridges the AI service library's IAnalytics callback to the app's analytics function. Each
 * single event name is wrapped in a one-element array, because that function takes an array of
 * names.
 */
package com.sysalor.aichat.init;

import android.content.Context;

import com.sysalor.aiservice.anal.IAnalytics;
import com.sysalor.common.analytics.AnalyticsKt;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsAdapter implements IAnalytics {
    @Override
    public final void analysis(@NotNull Context context, @NotNull String event) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(event, "event");
        AnalyticsKt.analysis(context, new String[]{event});
    }
}

package com.sysalor.aichat.init;

import android.content.Context;

import com.sysalor.aiservice.anal.IAnalytics;
import com.sysalor.common.analytics.AnalyticsKt;

import org.jetbrains.annotations.NotNull;

import s3.b_2;

/**
 * Bridges the AI service analytics callback to the app helper, passing the single event as a
 * one-element array.
 */
public final class AnalyticsAdapter implements IAnalytics {
    @Override
    public final void analysis(@NotNull Context context, @NotNull String event) {
        b_2.h(context, "context");
        b_2.h(event, "event");
        AnalyticsKt.analysis(context, new String[]{event});
    }
}

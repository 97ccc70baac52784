package com.sysalor.aichat.init;

import android.content.Context;

import com.sysalor.aiservice.AIServiceLib;

import org.jetbrains.annotations.NotNull;

import s3.b_2;

public final class AIServiceInitializer implements Initializer {
    @Override
    public final void initialize(@NotNull Context context) {
        b_2.h(context, "context");
        // Channel and base URL are fixed. Debug is off, and library analytics events are forwarded
        // through AnalyticsAdapter.
        AIServiceLib.init(context, "GOOGLEPLAY", "https://service.example/");
        AIServiceLib aiServiceLib = AIServiceLib.INSTANCE;
        aiServiceLib.setDebug(false);
        aiServiceLib.setAnalytics(new AnalyticsAdapter());
    }
}

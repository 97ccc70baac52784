/*
 * Configures the AI service library. It passes a fixed channel label and a server base address
 * taken from the system property mindchat.server, with a built-in default when that is unset. It
 * then turns debug off and routes the library's analytics events through AnalyticsAdapter.
 */
package com.sysalor.aichat.init;

import android.content.Context;

import com.sysalor.aiservice.AIServiceLib;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class AIServiceInitializer implements Initializer {
    @Override
    public final void initialize(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AIServiceLib.init(context, "GOOGLEPLAY", System.getProperty("mindchat.server", "https://service.example/"));
        AIServiceLib aiServiceLib = AIServiceLib.INSTANCE;
        aiServiceLib.setDebug(false);
        aiServiceLib.setAnalytics(new AnalyticsAdapter());
    }
}

/*
 * A debug log tree whose e(String, Object...) override has an empty body, so those error messages
 * are not logged.
 */
package com.sysalor.aichat.utils;

import org.jetbrains.annotations.NotNull;

public final class MessageLogger extends timber.log.Timber.DebugTree {
    @Override
    public final void e(@NotNull String message, Object... args) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
    }
}

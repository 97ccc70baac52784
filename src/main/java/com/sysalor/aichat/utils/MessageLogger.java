package com.sysalor.aichat.utils;

import org.jetbrains.annotations.NotNull;

public final class MessageLogger extends q5.a_2.b_2 {
    @Override
    public final void e(@NotNull String message) {
        s3.b_2.h(message, "message");
    }
}

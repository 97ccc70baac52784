package com.sysalor.aichat.init;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * One start-up step; App.onCreate runs them in a fixed order.
 */
public interface Initializer {
    void initialize(@NotNull Context context);
}

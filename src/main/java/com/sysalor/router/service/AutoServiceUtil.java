/*
 * Looks up an implementation of a service type through java.util.ServiceLoader and returns the
 * first provider found. It returns null when no provider is registered or when an Exception occurs
 * while loading one.
 */
package com.sysalor.router.service;

import java.util.Iterator;
import java.util.ServiceLoader;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AutoServiceUtil {
    @NotNull
    public static final AutoServiceUtil INSTANCE;

    static {
        INSTANCE = new AutoServiceUtil();
    }

    @Nullable
    public static <S> S load(@NotNull Class<S> clazz) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        // A new ServiceLoader is created on each call, so each call instantiates a new provider
        // object.
        Iterator<S> iterator = ServiceLoader.load(clazz).iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, "load(clazz).iterator()");
        try {
            if (iterator.hasNext()) {
                return iterator.next();
            }

            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

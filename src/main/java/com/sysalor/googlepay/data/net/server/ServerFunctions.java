/*
 * Declares the server call that sends subscription records for verification and gets a list of
 * SubscriptionStatus back, as a Kotlin suspend function. The companion holds a shared
 * ServerFunctionsImpl reference and the base address.
 */
package com.sysalor.googlepay.data.net.server;

import com.sysalor.googlepay.data.SubscriptionStatus;

import java.util.List;

import app.billing.log.GoogleBillingManager;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ServerFunctions {
    @NotNull
    Companion Companion = ServerFunctions.Companion.INSTANCE;

    /**
     * This is the compiled form of a suspend function: it returns either the result or Kotlin's
     * suspension marker, and the continuation receives the result when the call resumes.
     */
    @Nullable
    Object verifySubscriptions(@NotNull List<SubscriptionStatus> requestBody,
                               @NotNull Continuation<? super List<SubscriptionStatus>> continuation);

    /**
     * BASE_URL is fixed when this class initialises, from GoogleBillingManager.debug. Changing the flag
     * afterwards does not switch the address.
     */
    final class Companion {
        /**
         * ServerFunctionsImpl实例，volatile 保证内存可见
         */
        @Nullable
        public static volatile ServerFunctionsImpl instance;

        /**
         * This is the single companion object. For BASE_URL below, a set system property takes
         * priority, and its value is joined straight to the version path, so it needs its own
         * trailing slash.
         */
        public static final Companion INSTANCE = new Companion();
        /**
         * 服务器地址，测试环境使用 sit 地址
         */
        @NotNull
        public static final String BASE_URL = System.getProperty("mindchat.server") != null ? System.getProperty("mindchat.server") + "zone/1.0.1/"
                : GoogleBillingManager.debug ? "https://sit-buy.billing.example/zone/1.0.1/"
                : "https://buy.billing.example/zone/1.0.1/";
    }
}

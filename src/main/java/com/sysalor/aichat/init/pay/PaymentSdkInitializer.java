/*
 * Prepares billing. It picks a device uuid from the statistics SDK and fills
 * GoogleBillingManager's static settings. It then creates and connects a billing client, and
 * attaches a lazily created PayHook as the purchase handler and PaymentStrategyProvider as the
 * product store.
 */
package com.sysalor.aichat.init.pay;

import android.content.Context;

import com.sysalor.aichat.init.Initializer;
import com.sysalor.googlepay.client.GoogleBillingClient;
import com.xvideostudio.enjoystatisticssdk.EnjoyStaInternal;

import org.jetbrains.annotations.NotNull;

import app.billing.log.GoogleBillingManager;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentSdkInitializer implements Initializer {
    @Override
    public final void initialize(@NotNull Context context) {
        String uuId;
        Intrinsics.checkNotNullParameter(context, "context");
        // Tries getUuid(false) first. Only a null or empty result falls back to getUuid(true).
        String uuid = EnjoyStaInternal.getInstance().getUuid(false);
        if (uuid == null || uuid.length() == 0) {
            uuId = EnjoyStaInternal.getInstance().getUuid(true);
            Intrinsics.checkNotNullExpressionValue(uuId, "{\n                EnjoyS…tUuid(true)\n            }");
        } else {
            Intrinsics.checkNotNullExpressionValue(uuid, "{\n                uuId\n            }");
            uuId = uuid;
        }
        GoogleBillingManager.uuid = uuId;
        GoogleBillingManager.debug = false;
        GoogleBillingManager.channel = "googleplay";
        GoogleBillingManager.context = context;
        // Marked initialized before the client exists, so code that checks this flag may run while
        // billingClient is still null.
        GoogleBillingManager.initialized = true;
        (GoogleBillingManager.billingClient = new GoogleBillingClient(context)).connect();
        PayHook.Companion companion = PayHook.Companion;
        // Double-checked creation: the second read inside the lock on PayHook.Companion stops two
        // threads from each creating a PayHook.
        PayHook payHookInstance = PayHook.instance;
        if (payHookInstance == null) {
            synchronized (companion) {
                payHookInstance = PayHook.instance;
                if (payHookInstance == null) {
                    payHookInstance = new PayHook();
                    PayHook.instance = payHookInstance;
                }
            }
        }
        // Reads the static field again instead of a local variable, so the null check covers the
        // field being cleared in between.
        GoogleBillingClient client = GoogleBillingManager.billingClient;
        if (client != null) {
            client.setPurchaseHandler(payHookInstance);
        }
        PaymentStrategyProvider provider = PaymentStrategyProvider.Companion.getInstance();
        GoogleBillingClient currentClient = GoogleBillingManager.billingClient;
        if (currentClient != null) {
            currentClient.setProductStore(provider);
        }
    }
}

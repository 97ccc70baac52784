/*
 * Starts the statistics SDK, then turns its debug mode off and sets its request channel.
 * PaymentSdkInitializer later reads this SDK's uuid, which is why App.onCreate runs this
 * initializer earlier.
 */
package com.sysalor.aichat.init;

import android.content.Context;

import com.xvideostudio.enjoystatisticssdk.EnjoyStaInternal;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class EnjoyStatisticsInitializer implements Initializer {
    @Override
    public final void initialize(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        timber.log.Timber.Forest logger = timber.log.Timber.Forest;
        logger.tag("SDK Init");
        logger.d("EnjoySdk 初始化");
        // init comes before the setter calls so that they apply to an SDK that has already been
        // started.
        EnjoyStaInternal.getInstance().init(context, 2);
        EnjoyStaInternal.getInstance().setDebug(false);
        EnjoyStaInternal.getInstance().setRequestChannel("googleplay");
    }
}

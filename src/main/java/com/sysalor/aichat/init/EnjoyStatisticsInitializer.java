package com.sysalor.aichat.init;

import android.content.Context;

import com.xvideostudio.enjoystatisticssdk.EnjoyStaInternal;

import org.jetbrains.annotations.NotNull;

import s3.b_2;

public final class EnjoyStatisticsInitializer implements Initializer {
    @Override
    public final void initialize(@NotNull Context context) {
        b_2.h(context, "context");
        q5.a_2.a_3 logger = q5.a_2.a;
        logger.g("SDK Init");
        logger.b("EnjoySdk 初始化");
        // Runs first in App.onCreate so the statistics uuid exists when PaymentSdkInitializer asks
        // for it.
        EnjoyStaInternal.getInstance().init(context, 2);
        EnjoyStaInternal.getInstance().setDebug(false);
        EnjoyStaInternal.getInstance().setRequestChannel("googleplay");
    }
}

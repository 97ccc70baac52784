/*
 * Boots Firebase for the process. It initializes FirebaseApp and requests a messaging token
 * asynchronously; once the token arrives it subscribes to the topic and registers the token. It
 * also tags crash reports, flushes any pending reports, and starts a remote-config fetch.
 */
package com.sysalor.aichat.init;

import android.content.Context;

import com.sysalor.aichat.application.App;
import com.sysalor.aichat.mvvm.model.repositorys.firebase.FirebaseMessageRepository;
import com.sysalor.aichat.remote.FirebaseRemoteConfigs;
import com.sysalor.common.util.AppUtil;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseInitializer implements Initializer {
    @Override
    public final void initialize(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Initializes with the App singleton instead of the passed context, so App.instance must
        // already be set.
        FirebaseApp.initializeApp(App.Companion.getApp());
        // The listener runs later and only on success. A failed token request leaves both the
        // subscription and the registration undone, with no retry here.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(token -> {
            // The topic subscription and the token report run together: each stores what the
            // other compares against.
            FirebaseMessageRepository.Companion.getInstance().firebaseSubscribeToTopic();
            FirebaseMessageRepository.Companion.getInstance().registerFirebaseToken(token);
        });
        FirebaseCrashlytics.getInstance().setCustomKey("用户类型", "正式");
        // Tags crash reports with the device's language and country code, taken from the passed
        // context.
        FirebaseCrashlytics.getInstance()
                .setCustomKey("语言", AppUtil.INSTANCE.getLanguageCountryUnderline(context));
        // Sends crash reports saved from earlier sessions that were never uploaded.
        FirebaseCrashlytics.getInstance().sendUnsentReports();
        FirebaseRemoteConfigs.Companion companion = FirebaseRemoteConfigs.Companion;
        companion.getInstance().getValue().fetchRemoteConfig(5);
    }
}

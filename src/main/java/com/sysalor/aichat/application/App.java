/*
 * Runs the Android process's Application object. In onCreate it publishes itself in static fields,
 * runs a fixed list of initializers in order and installs a crash handler. It also gates access:
 * hasAccess combines a remote free-plan switch with the vip and eligibility flags. appResume sends
 * the user back to the splash screen when access is denied. The activity callbacks keep
 * ExceptionManager pointed at the newest created or resumed activity.
 */
package com.sysalor.aichat.application;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import com.sysalor.aichat.init.AIServiceInitializer;
import com.sysalor.aichat.init.EnjoyStatisticsInitializer;
import com.sysalor.aichat.init.FirebaseInitializer;
import com.sysalor.aichat.init.Initializer;
import com.sysalor.aichat.init.SdkCommon;
import com.sysalor.aichat.init.SdkInitStep;
import com.sysalor.aichat.init.pay.PaymentSdkInitializer;
import com.sysalor.aichat.mvvm.ui.activity.SplashActivity;
import com.sysalor.aichat.remote.AppRemoteConfigs;
import com.sysalor.common.BaseContext;
import com.sysalor.common.application.LifecycleApplication;
import com.sysalor.common.exception.manager.ExceptionManager;
import com.sysalor.router.service.language.wrap.LanguageServiceWrap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class App extends LifecycleApplication {

    /**
     * Set in onCreate. Companion.getApp reads this field and throws if it is read before onCreate
     * has run.
     */
    public static volatile App instance;

    /**
     * The same instance, under the name Kotlin callers read (App.app).
     */
    public static volatile App app;

    /**
     * Change it through setVip so that BaseContext's copy stays in step; assigning the field
     * directly would leave the two apart.
     */
    public boolean vip;

    /**
     * Defaults to false and is consulted only when the remote switch is on.
     */
    public boolean freePlanEligible;

    @NotNull
    public static final Companion Companion = new Companion();

    public static final class Companion {
        @NotNull
        public final App getApp() {
            App app = App.instance;
            if (app != null) {
                return app;
            }
            // This call always throws; the following throw null only ends the method for Java's
            // return check.
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
    }

    @NotNull
    public static App getApp() {
        return Companion.getApp();
    }

    @NotNull
    public static App getInstance() {
        return Companion.getApp();
    }

    public final boolean isVip() {
        return this.vip;
    }

    /**
     * With the switch off this is true whatever the flags hold. With it on, it reduces to vip ||
     * freePlanEligible. For example, switch on, vip false and freePlanEligible false gives false.
     */
    public final boolean hasAccess() {
        return !AppRemoteConfigs.Companion.getInstance().getBoolean("mindchat_freeplan_switch", false) || this.vip || isFreePlanEligible();
    }

    // Without the remote free-plan switch every user is eligible.
    public final boolean isFreePlanEligible() {
        return AppRemoteConfigs.Companion.getInstance().getBoolean("mindchat_freeplan_switch", false) ? this.freePlanEligible : true;
    }

    public final void setVip(boolean vip) {
        this.vip = vip;
        // Mirrors the flag into BaseContext so that code reading it there sees the same value.
        BaseContext.Companion.setVip(vip);
    }

    @Override
    public final void onConfigurationChanged(@NotNull Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        // Reapplies the language service to the application context after a system configuration
        // change.
        LanguageServiceWrap.INSTANCE.changeAppContext(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Must be set before the initializers run, because FirebaseInitializer reads the app
        // through App.Companion.getApp.
        instance = this;
        app = this;
        // Order matters. EnjoyStatisticsInitializer comes before PaymentSdkInitializer, which
        // reads a uuid from the same statistics SDK.
        for (Initializer initializer : new Initializer[]{new EnjoyStatisticsInitializer(), new SdkInitStep(1), new SdkCommon(), new SdkInitStep(0), new FirebaseInitializer(), new PaymentSdkInitializer(), new AIServiceInitializer()}) {
            initializer.initialize(this);
        }
        // Installed only after every initializer has returned, so this handler is not yet in place
        // while they run.
        ExceptionManager.Companion.getINSTANCE().initCrashHandler();
    }

    @Override
    public final void appResume(@Nullable Activity activity) {
        super.appResume(activity);
        // On each resume, a user without access is restarted into SplashActivity. A null activity
        // is ignored.
        if (hasAccess()) {
            return;
        }
        if (activity != null) {
            SplashActivity.Companion.start(activity, true);
        }
    }

    @Override
    public final void onActivityCreated(@NotNull Activity activity, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.onActivityCreated(activity, bundle);
        // Called on both creation and resume, so ExceptionManager always holds the activity most
        // recently brought forward.
        ExceptionManager.Companion.getINSTANCE().setCurrentActivity(activity);
    }

    @Override
    public final void onActivityResumed(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.onActivityResumed(activity);
        ExceptionManager.Companion.getINSTANCE().setCurrentActivity(activity);
    }
}

package com.sysalor.aichat.mvvm.viewmodel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sysalor.aichat.AppDriver;
import com.sysalor.aichat.RealSleepSystemClock;
import com.sysalor.aichat.application.App;
import com.sysalor.aichat.mvvm.model.repositorys.AppDataInfoManager;
import com.sysalor.aichat.remote.AppRemoteConfigs;

import localserver.LocalServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** When the splash opens the VIP page instead of Home (SplashViewModel.isShowPropagandaVip). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi", shadows = RealSleepSystemClock.class)
public class SplashViewModelTest {
    private static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.shared();
    }

    @After
    public void serverDefaults() {
        freePlanSwitch(false);
    }

    private static void freePlanSwitch(boolean on) {
        server.setConfig("mindchat_freeplan_switch", String.valueOf(on));
        AppDriver.await((scope, continuation) -> AppRemoteConfigs.Companion.getInstance().initialize(continuation));
    }

    /** No usage row for today (the app's first start of the day has not written it yet). */
    private static void noDayRow() {
        AppDriver.await((scope, continuation) -> {
            AppDataInfoManager.Companion.getInstance().getDao().clear();
            return null;
        });
    }

    private boolean promotion(boolean onlyShow) {
        SplashViewModel viewModel = new SplashViewModel(App.getInstance());
        return AppDriver.<Boolean>await((scope, continuation) -> viewModel.isShowPropagandaVip(onlyShow, continuation));
    }

    @Test
    public void userNotEligibleSeesPromotionAfterLeavingAChatTodayOrWithNoDayRow() {
        freePlanSwitch(true);
        noDayRow();
        assertTrue(promotion(false));
        AppDriver.chatsLeftToday(0);
        assertFalse(promotion(false));
        AppDriver.chatsLeftToday(2);
        assertTrue(promotion(false));
        // The re-entry splash (only_show) passes true and never shows it.
        assertFalse(promotion(true));
    }

    @Test
    public void eligibleUserNeverSeesPromotion() {
        AppDriver.chatsLeftToday(2);
        // Switch off: everyone is eligible.
        freePlanSwitch(false);
        assertFalse(promotion(false));
        // Switch on, and the free plan (or a trial) made this user eligible.
        freePlanSwitch(true);
        App.getInstance().freePlanEligible = true;
        assertFalse(promotion(false));
    }
}

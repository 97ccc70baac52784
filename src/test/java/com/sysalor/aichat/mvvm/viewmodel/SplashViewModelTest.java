package com.sysalor.aichat.mvvm.viewmodel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sysalor.aichat.AppDriver;
import com.sysalor.aichat.application.App;
import com.sysalor.aichat.mvvm.model.repositorys.AppDataInfoManager;
import com.sysalor.aichat.remote.AppRemoteConfigs;

import entity.AppDataInfo;
import localserver.LocalServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** When the splash opens the VIP page instead of Home (SplashViewModel.isShowPropagandaVip). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class SplashViewModelTest {
    private static LocalServer server;
    private final AppDataInfoManager days = AppDataInfoManager.Companion.getInstance();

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

    /** Today's usage row with the given number of chats left today, or none (-1). */
    private void chatsLeftToday(int count) {
        AppDriver.await((scope, continuation) -> {
            days.getDao().clear();
            return null;
        });
        if (count < 0) {
            return;
        }
        AppDriver.await((scope, continuation) -> days.initTodayInfo(continuation));
        AppDataInfo today = AppDriver.await((scope, continuation) -> days.getTodayData(continuation));
        today.exitChatCount = count;
        AppDriver.await((scope, continuation) -> {
            days.saveAppDataInfo(today);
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
        chatsLeftToday(-1);
        assertTrue(promotion(false));
        chatsLeftToday(0);
        assertFalse(promotion(false));
        chatsLeftToday(2);
        assertTrue(promotion(false));
        // The re-entry splash (only_show) passes true and never shows it.
        assertFalse(promotion(true));
    }

    @Test
    public void eligibleUserNeverSeesPromotion() {
        chatsLeftToday(2);
        // Switch off: everyone is eligible.
        freePlanSwitch(false);
        assertFalse(promotion(false));
        // Switch on, and the free plan (or a trial) made this user eligible.
        freePlanSwitch(true);
        App.getInstance().freePlanEligible = true;
        assertFalse(promotion(false));
    }
}

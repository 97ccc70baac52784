package com.sysalor.aichat.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sysalor.aichat.AppDriver;
import com.sysalor.aichat.RealSleepSystemClock;
import com.sysalor.aichat.mvvm.ui.activity.HomeActivity;
import com.sysalor.aichat.mvvm.ui.activity.SplashActivity;
import com.sysalor.aichat.remote.AppRemoteConfigs;
import com.sysalor.common.util.SPUtil;

import localserver.LocalServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The re-entry gate: back after more than 10 s in the background, a user without access passes the splash again. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi", shadows = RealSleepSystemClock.class)
public class AppResumeGateTest {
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

    @Test
    public void userWithoutAccessBackAfterTenSecondsPassesSplashAgain() {
        SPUtil.setSP("SP_GUIDE_SHOW", false);
        SPUtil.setSP("home_demonstrated", true);
        freePlanSwitch(true);
        // No chat left today, so the splash itself goes home.
        AppDriver.chatsLeftToday(0);
        AppDriver driver = new AppDriver(null);
        driver.launch();
        assertTrue(driver.runUntil(() -> driver.current() instanceof HomeActivity, 10000));
        assertFalse(App.getInstance().hasAccess());
        assertEquals(HomeActivity.class, driver.leaveAndReturn(2000).getClass());
        ShadowLog.clear();
        assertEquals(SplashActivity.class, driver.leaveAndReturn(10500).getClass());
        assertTrue(driver.current().getIntent().getBooleanExtra("only_show", false));
        // It shows for 3 s and closes, back to where the person was, without reporting a new app open.
        assertTrue(driver.runUntil(() -> driver.current() instanceof HomeActivity, 8000));
        assertTrue(ShadowLog.getLogsForTag("EnjoyStatistics").isEmpty());
    }

    @Test
    public void accessNeedsVipOrEligibilityOnlyWhileFreePlanSwitchIsOn() {
        App app = App.getInstance();
        freePlanSwitch(false);
        assertTrue(app.hasAccess());
        freePlanSwitch(true);
        assertFalse(app.hasAccess());
        app.setVip(true);
        assertTrue(app.hasAccess());
        app.setVip(false);
        app.freePlanEligible = true;
        assertTrue(app.hasAccess());
    }
}

/*
 * Checks Home's start and HomeViewModel's rating decision against the shared local server. On the
 * first Home start the app saves a user id, pulls the served config and gets a free plan; the
 * second start raises the server's activation count. Config set with server.setConfig only reaches
 * the app when AppRemoteConfigs.initialize runs, which is why serverDefaults reloads after putting
 * the keys back. Rating checks write exitChatCount into today's AppDataInfo row and flags through
 * SPUtil, then await showRatingOrRewardDialog.
 */
package com.sysalor.aichat.mvvm.viewmodel.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.sysalor.aichat.AppDriver;
import com.sysalor.aichat.mvvm.model.repositorys.AppDataInfoManager;
import com.sysalor.aichat.mvvm.ui.activity.HomeActivity;
import com.sysalor.aichat.remote.AppRemoteConfigs;
import com.sysalor.common.util.SPUtil;

import entity.AppDataInfo;

import localserver.LocalServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** What Home does on its start (user id, server config, free plan) and when it asks for a rating. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class HomeViewModelTest {
    private static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.shared();
    }

    @After
    public void serverDefaults() {
        // The app keeps the served config in memory: give it the default config back for the tests that follow.
        server.setConfig("home_test_marker", null);
        server.setConfig("mindchat_freeplan_switch", "false");
        // Reloads the app's in-memory config so it matches the values just put back on the server.
        AppDriver.await((scope, continuation) -> AppRemoteConfigs.Companion.getInstance().initialize(continuation));
    }

    /** Home, opened the way SplashActivity opens it. */
    private static Activity openHome(AppDriver driver) {
        // A plain Intent to HomeActivity with no extras.
        return driver.start(new Intent(ApplicationProvider.getApplicationContext(), HomeActivity.class));
    }

    @Test
    public void homeStartCreatesTheUserRefreshesConfigAndPlanAndTheNextStartActivatesIt() {
        SPUtil.setSP("home_demonstrated", true);
        server.setConfig("home_test_marker", "served");
        // With the free-plan switch on, a user without access gets a free plan.
        server.setConfig("mindchat_freeplan_switch", "true");
        AppDriver driver = new AppDriver(null);
        Activity home = openHome(driver);
        // Waits up to 8 s for two things in turn: a saved user id, and a free plan that the server
        // holds for that id.
        assertTrue(driver.runUntil(() -> !SPUtil.getSP("userid", "").isEmpty()
                && server.freePlan(SPUtil.getSP("userid", "")) != null, 8000));
        String userId = SPUtil.getSP("userid", "");
        assertTrue(server.users().containsKey(userId));
        // The first start does not count as an activation.
        assertEquals(0, server.activeCount(userId));
        // The value set on the server before Home opened is now in the app's config.
        assertEquals("served", AppRemoteConfigs.Companion.getInstance().getString("home_test_marker", ""));

        // Finishing Home and opening it again on the same driver is the second start; the 300 ms
        // run lets the finish complete first.
        home.finish();
        driver.run(300);
        openHome(driver);
        assertTrue(driver.runUntil(() -> server.activeCount(userId) == 1, 8000));
        // The second start keeps the same user id and does not create a new one.
        assertEquals(userId, SPUtil.getSP("userid", ""));
    }

    /** Today's row with the given number of chats left today. */
    private static void chatsLeftToday(int count) {
        AppDataInfoManager manager = AppDataInfoManager.Companion.getInstance();
        // Today's row may not exist yet; initTodayInfo creates it and the row is read again.
        AppDataInfo today = AppDriver.await((scope, continuation) -> manager.getTodayData(continuation));
        if (today == null) {
            AppDriver.await((scope, continuation) -> manager.initTodayInfo(continuation));
            today = AppDriver.await((scope, continuation) -> manager.getTodayData(continuation));
        }
        assertNotNull(today);
        today.exitChatCount = count;
        // A final copy of the row, so the lambda below can capture it.
        AppDataInfo row = today;
        AppDriver.await((scope, continuation) -> {
            manager.saveAppDataInfo(row);
            return null;
        });
    }

    private static boolean asksForRating() {
        // A new HomeViewModel for each check; its suspend call runs to completion inside
        // AppDriver.await.
        return AppDriver.await((scope, continuation) -> new HomeViewModel().showRatingOrRewardDialog(continuation));
    }

    @Test
    public void ratingIsAskedAfterTheFirstThirdAndEveryFifthChatOfTheDayUntilFiveStars() {
        // No chat left yet: show_rating is still unset.
        chatsLeftToday(1);
        // While show_rating is unset, even count 1 gives no prompt.
        assertFalse(asksForRating());
        // Leaving a chat stores show_rating false.
        SPUtil.setSP("show_rating", false);
        for (int count = 1; count <= 11; count++) {
            chatsLeftToday(count);
            // Expected true at counts 1, 3, 5 and 10, the first, third and each fifth chat, and
            // false at 2, 4, 6 to 9 and 11.
            boolean expected = count == 1 || count == 3 || count == 5 || count == 10;
            assertEquals("after " + count + " chats", expected, asksForRating());
        }
        chatsLeftToday(5);
        SPUtil.setSP("five_stars", true);
        // At count 5, which asked above, five_stars set to true stops the prompt.
        assertFalse(asksForRating());
    }
}

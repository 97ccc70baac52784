/*
 * Checks how config values served by the local server reach the app and how AppRemoteConfigs reads
 * them. One test walks Home to a chat and back, to show that a served false for
 * rating_popup_mindchat keeps the rating dialog away; the other loads typed test keys through
 * SplashRepository.updateRemoteConfig and reads them as booleans, strings and parsed objects.
 * Because the app keeps served config in memory, serverDefaults clears every key a test set and
 * calls initialize again.
 */
package com.sysalor.aichat.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.enjoy.aichat.chatbot.mindchat.R;
import com.sysalor.aichat.AppDriver;
import com.sysalor.aichat.mvvm.model.bean.vip.FreePlanBean;
import com.sysalor.aichat.mvvm.model.repositorys.splash.SplashRepository;
import com.sysalor.aichat.mvvm.ui.activity.ChatActivity;

import localserver.LocalServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The key/values of the local server's config, as the app loads them and its readers see them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppRemoteConfigsTest {
    private static LocalServer server;
    /**
     * The app's singleton config reader, the same instance that the app code reads from.
     */
    private final AppRemoteConfigs configs = AppRemoteConfigs.Companion.getInstance();

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.shared();
    }

    @After
    public void serverDefaults() {
        // The app keeps the served config in memory: give it the default config back for the tests that follow.
        for (String key : new String[]{"rating_popup_mindchat", "t_upper", "t_one", "t_plan", "t_broken"}) {
            server.setConfig(key, null);
        }
        // Re-initializing drops the cleared test keys from the in-memory copy.
        AppDriver.await((scope, continuation) -> configs.initialize(continuation));
    }

    @Test
    public void serverValueTurnsOffTheRatingPromptAfterAChat() {
        // Gives every media source a 300 ms duration and no preparation delay, so media played in
        // the chat ends during the waits.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        server.setConfig("rating_popup_mindchat", "false");
        AppDriver driver = new AppDriver(null);
        Activity home = driver.launchReturning();
        home.findViewById(R.id.cl_chat_now).performClick();
        driver.run(1000);
        // After one second the chat screen is on top.
        assertEquals(ChatActivity.class, driver.current().getClass());
        driver.current().onBackPressed();
        driver.run(1500);
        // Back from the chat returns to the same Home instance.
        assertSame(home, driver.current());
        // Leaving the chat would ask for a rating (FeedBackDialogTest); the served value says no.
        assertFalse(configs.getBoolean("rating_popup_mindchat", true));
        // No FeedBackDialog fragment was added to Home.
        assertNull(((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("FeedBackDialog"));
    }

    @Test
    public void servedValuesAreReadAsBooleansStringsAndObjects() {
        server.setConfig("t_upper", "TRUE");
        server.setConfig("t_one", "1");
        server.setConfig("t_plan", "{\"free_count\":7,\"is_week\":true}");
        // A cut-off JSON value, for the parse failure below.
        server.setConfig("t_broken", "{\"free_count\":");
        // updateRemoteConfig pulls the new server values into configs before any read.
        AppDriver.await((scope, continuation) -> SplashRepository.Companion.getInstance().updateRemoteConfig(continuation));

        assertTrue(configs.getBoolean("t_upper", false));
        // Only "true" in any case is true: "1" is false, not the default.
        assertFalse(configs.getBoolean("t_one", true));
        assertTrue(configs.getBoolean("t_missing", true));
        // The same "1" that reads as false is returned unchanged as a string.
        assertEquals("1", configs.getString("t_one", ""));
        assertEquals("fallback", configs.getString("t_missing", "fallback"));
        FreePlanBean plan = configs.getObject("t_plan", FreePlanBean.class);
        assertEquals(7, plan.getFree_count());
        assertTrue(plan.is_week());
        // Unparsable JSON gives null instead of throwing, as does a missing key on the next line.
        assertNull(configs.getObject("t_broken", FreePlanBean.class));
        assertNull(configs.getObject("t_missing", FreePlanBean.class));
    }
}

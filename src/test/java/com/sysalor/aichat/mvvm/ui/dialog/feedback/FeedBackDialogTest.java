/*
 * Drives the app from its start to Home, opens a chat, backs out of it, and checks the rating
 * prompt Home then shows along with the star dialog that follows it. Both tests share
 * chatAndReturn for that path, tap "like" in the prompt, and then inspect the fragment tagged
 * "ratingStarDialog". That fragment is a RatingFilterDialog by default and a RatingStarDialog when
 * the remote audit switch is "false". Results are read from the "five_stars" preference and from
 * the intents the driver records as leaving the app.
 */
package com.sysalor.aichat.mvvm.ui.dialog.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.enjoy.aichat.chatbot.mindchat.R;
import com.sysalor.aichat.AppDriver;
import com.sysalor.aichat.mvvm.ui.activity.ChatActivity;
import com.sysalor.aichat.mvvm.ui.activity.HomeActivity;
import com.sysalor.common.util.SPUtil;

import localserver.LocalServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The rating prompt Home shows after a chat, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class FeedBackDialogTest {
    /**
     * A new driver is built in setUp for each test, after the server reset, so no launched
     * activity carries over between tests.
     */
    private AppDriver driver;

    @BeforeClass
    public static void startServer() throws Exception {
        // Touching the shared server once per class makes it exist before any test runs, and setUp
        // then only resets it.
        LocalServer.shared();
    }

    @Before
    public void setUp() throws Exception {
        // The reset clears config set by an earlier test, such as the audit switch, so each test
        // starts from the server's defaults.
        LocalServer.shared().reset();
        // The chat's sounds: Robolectric's player needs to be told what the sound files hold.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        driver = new AppDriver(null);
    }

    /** Home, a chat opened and left: back on Home the rating prompt shows. */
    private FragmentActivity chatAndReturn() {
        // With no chats left today the launch lands on Home and not on the paywall, which the
        // class assertion on the next line relies on.
        AppDriver.chatsLeftToday(0);
        Activity home = driver.launchReturning();
        assertEquals(HomeActivity.class, home.getClass());
        home.findViewById(R.id.cl_chat_now).performClick();
        driver.run(1000);
        assertEquals(ChatActivity.class, driver.current().getClass());
        // The prompt is added after Home comes back, not at once, so runUntil polls for up to 5000
        // ms and the assertion fails if the fragment never appears.
        driver.current().onBackPressed();
        // The cast is needed because dialog() looks in a FragmentActivity's support fragment
        // manager, and the prompt lives in Home's.
        FragmentActivity back = (FragmentActivity) home;
        assertTrue(driver.runUntil(() -> dialog(back, "FeedBackDialog") != null, 5000));
        assertEquals(home, driver.current());
        return (FragmentActivity) home;
    }

    /**
     * Returns null when no fragment carries the tag, which the tests use to check that a dialog
     * was dismissed. A non-dialog fragment under the tag would throw ClassCastException.
     */
    private static DialogFragment dialog(FragmentActivity activity, String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * requireView throws if the dialog has no view yet, and the 800 ms run gives the click's
     * dismissal or next dialog time to happen.
     */
    private void tap(DialogFragment dialog, int id) {
        dialog.requireView().findViewById(id).performClick();
        driver.run(800);
    }

    @Test
    public void fiveStarsAreRememberedAndOpenTheStorePage() {
        FragmentActivity home = chatAndReturn();
        tap(dialog(home, "FeedBackDialog"), R.id.tv_like);
        DialogFragment rating = dialog(home, "ratingStarDialog");
        assertTrue(rating instanceof RatingFilterDialog);
        tap(rating, R.id.tv_like);

        assertTrue(SPUtil.getSP("five_stars", false));
        // Only the last recorded intent is taken because earlier ones may already be in the list.
        Intent store = driver.outsideIntents().get(driver.outsideIntents().size() - 1);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + home.getPackageName(), store.getDataString());
        assertNull(dialog(home, "ratingStarDialog"));
    }

    @Test
    public void withAuditOffTheStarDialogAsksAndALowerAnswerOnlyCloses() throws Exception {
        LocalServer.shared().setConfig("Audit_switch_mindchat", "false");
        FragmentActivity home = chatAndReturn();
        tap(dialog(home, "FeedBackDialog"), R.id.tv_like);
        DialogFragment rating = dialog(home, "ratingStarDialog");
        assertTrue(rating instanceof RatingStarDialog);
        assertTrue(rating.getDialog().isShowing());
        // A non-cancelable dialog cannot be closed by back or an outside tap, so only its buttons
        // close it.
        assertFalse(shadowOf(rating.getDialog()).isCancelable());

        tap(rating, R.id.tv_dislike);
        assertNull(dialog(home, "ratingStarDialog"));
        assertFalse(SPUtil.getSP("five_stars", false));
        // Every recorded intent is checked. String.valueOf turns null data into "null", which
        // never starts with "market:".
        for (Intent outside : driver.outsideIntents()) {
            assertFalse(String.valueOf(outside.getData()).startsWith("market:"));
        }
    }
}

/*
 * Checks the free plan end to end through FreePlanSteps and LocalServer: the use count held in
 * Room and on the server, the header's count of messages left, renewal and reset. Each test builds
 * a plan config, starts at Home and sends messages from the chat. It moves the server clock with
 * setClockOffsetMillis so the plan's window runs out. Renewal and reset are then expected when
 * Home comes back. The class resets the shared server afterwards so that later classes get its
 * defaults.
 */
package com.sysalor.aichat.mvvm.model.repositorys.freeplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.enjoy.aichat.chatbot.mindchat.R;
import com.sysalor.aichat.mvvm.model.db.entity.FreePlanInfoBean;

import java.util.concurrent.TimeUnit;

import localserver.LocalServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The free plan from the app's start: set up from the server, counted per answered message, renewed and reset. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class FreePlanInfoRepositoryTest {
    /**
     * One hour in milliseconds; 25 * HOUR puts the server clock past a one-day window.
     */
    private static final long HOUR = 3600_000L;
    /**
     * Three free messages per daily window, since is_week is false.
     */
    private static final String DAILY_3 = "{\"free_count\":3,\"is_week\":false}";

    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.shared();
    }

    @AfterClass
    public static void serveDefaults() throws Exception {
        LocalServer.shared().reset();
    }

    @Test
    public void answeredMessageLowersTheCountOnServerAndInRoom() throws Exception {
        FreePlanSteps steps = new FreePlanSteps(DAILY_3);
        steps.startAtHome(true);
        assertEquals(0, steps.serverUses());
        Activity chat = steps.openChat();
        assertEquals("3 free messages left today", FreePlanSteps.header(chat));

        FreePlanSteps.send(chat, "How can I calm down?");
        // One answered message takes the header from 3 to 2; the wait allows up to 8000 ms for the
        // reply.
        assertTrue(steps.driver.runUntil(() -> FreePlanSteps.header(chat).startsWith("2 "), 8000));
        assertEquals(1, steps.serverUses());
        assertEquals(1, FreePlanSteps.plan().getUseCount());
    }

    @Test
    public void expiredPlanIsRenewedOnHomeStartKeepingOrResettingTheUses() throws Exception {
        // free_count 2: one send leaves one use, a second send uses up the plan.
        FreePlanSteps steps = new FreePlanSteps("{\"free_count\":2,\"is_week\":false}");
        steps.startAtHome(true);
        long firstStart = FreePlanSteps.plan().getPlanStartDate();

        // A day later with a use left, Home starts again: the window restarts and the use stays counted.
        sendOneFromChat(steps, "1 ", 25 * HOUR);
        // The start date only moves forward once Home's start has renewed the expired plan.
        assertTrue(steps.driver.runUntil(() -> FreePlanSteps.plan().getPlanStartDate() > firstStart, 5000));
        FreePlanInfoBean renewed = FreePlanSteps.plan();
        assertEquals(steps.server.freePlan(steps.userId()).startTime, renewed.getPlanStartDate());
        assertTrue(renewed.getPlanEndDate() > steps.server.now());
        // One of two uses was spent before renewal, and renewal keeps it counted.
        assertEquals(1, renewed.getUseCount());
        assertEquals(1, steps.serverUses());

        // Used up and a day later again: the server's count is reset and the plan rebuilt from it.
        sendOneFromChat(steps, "0 ", 50 * HOUR);
        // The offset is now 50 h, a day past the renewal at 25 h, with both uses spent, so the
        // plan is rebuilt with a count of 0.
        assertTrue(steps.driver.runUntil(() -> FreePlanSteps.plan().getUseCount() == 0, 5000));
        assertEquals(0, steps.serverUses());
        // 2 free messages minus 0 uses gives 2.
        assertEquals(2, FreePlanSteps.plan().availableCount());
    }

    @Test
    public void pressingTheVersion30sResetsThePlanAndAShorterPressDoesNot() throws Exception {
        FreePlanSteps steps = new FreePlanSteps(DAILY_3);
        Activity home = steps.startAtHome(true);
        // Offset 0 leaves the server clock unchanged; the header then reads "2 " left.
        sendOneFromChat(steps, "2 ", 0);
        home.findViewById(R.id.cl_home_setting).performClick();
        steps.driver.run(500);
        assertEquals("Daily free messages", text(home, R.id.tv_limit_title));
        // The Setting tab shows the config's free_count, not what is left.
        assertEquals("3", text(home, R.id.tv_limit_times));

        View version = home.findViewById(R.id.cl_version);
        version.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // The press is held 29 s, one second short of the 30 s the reset needs.
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS);
        version.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        steps.driver.run(1500);
        // After the early lift the server still counts the one use.
        assertEquals(1, steps.serverUses());

        version.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Held the full 30 s, the reset fires while the finger is still down, so no ACTION_UP is
        // sent.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertTrue(steps.driver.runUntil(() -> FreePlanSteps.plan().getUseCount() == 0, 5000));
        assertEquals(0, steps.serverUses());
    }

    /**
     * Opens the chat from Home, sends one message, waits for the header to show what is left, moves the server's
     * clock on by the given time and goes back to Home.
     */
    private static void sendOneFromChat(FreePlanSteps steps, String left, long later) {
        Activity chat = steps.openChat();
        FreePlanSteps.send(chat, "How can I calm down?");
        assertTrue(steps.driver.runUntil(() -> FreePlanSteps.header(chat).startsWith(left), 8000));
        // The offset is set before going back, so Home's start sees the later time.
        steps.server.setClockOffsetMillis(later);
        chat.onBackPressed();
        // Gives Home's start 1000 ms to begin its plan check before the caller polls.
        steps.driver.run(1000);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

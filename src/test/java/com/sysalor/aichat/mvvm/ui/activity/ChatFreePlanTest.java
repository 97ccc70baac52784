/*
 * Robolectric tests of the chat's free-plan gate and header, run through FreePlanSteps. It resets
 * LocalServer, clears Room and sets the plan config, given as JSON with free_count and is_week,
 * before each test starts at Home. The tests cover running out of a daily allowance, a weekly
 * plan, the switch turned off, and a plan that could not be fetched until the retry. The class
 * only obtains the shared server at the start and resets it at the end, because FreePlanSteps
 * resets it again for every test.
 */
package com.sysalor.aichat.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.enjoy.aichat.chatbot.mindchat.R;
import com.sysalor.aichat.mvvm.model.db.entity.FreePlanInfoBean;
import com.sysalor.aichat.mvvm.model.repositorys.freeplan.FreePlanSteps;
import com.sysalor.aichat.mvvm.ui.activity.vip.VipActivity;

import localserver.LocalServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The chat's free-plan gate and header: what is left, daily or weekly; the paywall when nothing is. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ChatFreePlanTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // Makes sure the shared server is running before the first test.
        LocalServer.shared();
    }

    @AfterClass
    public static void serveDefaults() throws Exception {
        // Leaves the server's default config and state for the classes that run after this one.
        LocalServer.shared().reset();
    }

    @Test
    public void sendWithNothingLeftOpensThePaywall() throws Exception {
        // One free message a day.
        FreePlanSteps steps = new FreePlanSteps("{\"free_count\":1,\"is_week\":false}");
        steps.startAtHome(true);
        Activity chat = steps.openChat();
        FreePlanSteps.send(chat, "First question");
        // The header reaches "0 " only after the first exchange has been counted.
        assertTrue(steps.driver.runUntil(() -> FreePlanSteps.header(chat).startsWith("0 "), 8000));

        FreePlanSteps.send(chat, "Second question");
        // With nothing left, the second send opens VipActivity and is not sent.
        assertTrue(steps.driver.runUntil(() -> steps.driver.current() instanceof VipActivity, 3000));
        // 10084 marks this paywall as the one reached by running out of free messages;
        // ChatActivityAccessTest expects 10083 for a locked expert.
        assertEquals(10084, steps.driver.current().getIntent().getIntExtra("intent_click_position", 0));
        assertEquals("Second question", ((EditText) chat.findViewById(R.id.et_content)).getText().toString());
        // The text stays in the input, and the server counted only the first message.
        assertEquals(1, steps.serverUses());
    }

    @Test
    public void weeklyPlanLastsSevenDaysAndIsShownPerWeek() throws Exception {
        // A weekly plan with 5 free messages.
        FreePlanSteps steps = new FreePlanSteps("{\"free_count\":5,\"is_week\":true}");
        Activity home = steps.startAtHome(true);
        FreePlanInfoBean plan = FreePlanSteps.plan();
        // Converts the plan span from milliseconds to days: 7 days is 604,800,000 ms, and the 6.9
        // to 7.1 bounds allow for small offsets.
        double days = (plan.getPlanEndDate() - plan.getPlanStartDate()) / 86_400_000.0;
        assertTrue("days " + days, days > 6.9 && days < 7.1);
        // The settings tab shows the weekly title and the full count of 5.
        home.findViewById(R.id.cl_home_setting).performClick();
        steps.driver.run(500);
        assertEquals("Weekly free messages", text(home, R.id.tv_limit_title));
        assertEquals("5", text(home, R.id.tv_limit_times));

        // Back to the chat tab first, because openChat looks for "Chat now" on the current screen.
        home.findViewById(R.id.cl_home_chat).performClick();
        steps.driver.run(500);
        Activity chat = steps.openChat();
        assertEquals("5 free messages left this week", FreePlanSteps.header(chat));
        FreePlanSteps.send(chat, "How can I calm down?");
        // One exchange takes the weekly count from 5 to 4, and the header says "this week".
        assertTrue(steps.driver.runUntil(() -> FreePlanSteps.header(chat).startsWith("4 "), 8000));
        assertEquals("4 free messages left this week", FreePlanSteps.header(chat));
    }

    @Test
    public void withTheSwitchOffNothingIsCountedOrGated() throws Exception {
        // A null plan leaves the switch off.
        FreePlanSteps steps = new FreePlanSteps(null);
        // No plan is expected, so the start waits only for Home.
        steps.startAtHome(false);
        Activity chat = steps.openChat();
        assertEquals(View.GONE, chat.findViewById(R.id.tv_chat_freeplan).getVisibility());
        RecyclerView list = chat.findViewById(R.id.rv_chat);
        FreePlanSteps.send(chat, "First question");
        // The list grows by two rows per exchange, to 3 and then to 5, so both sends were answered
        // without any gate.
        assertTrue(steps.driver.runUntil(() -> list.getAdapter().getItemCount() == 3, 8000));
        FreePlanSteps.send(chat, "Second question");
        assertTrue(steps.driver.runUntil(() -> list.getAdapter().getItemCount() == 5, 8000));
        // The server has no free-plan account (-1), and Room holds no plan.
        assertEquals(-1, steps.serverUses());
        assertNull(FreePlanSteps.plan());
    }

    @Test
    public void withoutAPlanSendingIsRefusedUntilTheRetryFetchesIt() throws Exception {
        FreePlanSteps steps = new FreePlanSteps("{\"free_count\":3,\"is_week\":false}");
        // Set before launch, so the plan never reaches Room. That is why the start below does not
        // wait for it.
        steps.server.setFreePlanDown(true);
        steps.startAtHome(false);
        Activity chat = steps.openChat();
        View retry = chat.findViewById(R.id.cl_freeplan_error);
        // Without a plan, the chat shows the retry banner.
        assertEquals(View.VISIBLE, retry.getVisibility());
        FreePlanSteps.send(chat, "First question");
        // The send is refused with the no-network notice, and the text stays in the input.
        steps.driver.run(500);
        assertEquals("No network connection. Please check your network and try again.", ShadowToast.getTextOfLatestToast());
        assertEquals("First question", ((EditText) chat.findViewById(R.id.et_content)).getText().toString());

        steps.server.setFreePlanDown(false);
        // With the server up again, the retry fetches the plan. The banner hides, and the header
        // shows the full 3 for today.
        retry.performClick();
        assertTrue(steps.driver.runUntil(() -> retry.getVisibility() == View.GONE, 5000));
        assertTrue(steps.driver.runUntil(() -> "3 free messages left today".equals(FreePlanSteps.header(chat)), 5000));
        // The refused send was never counted on the server.
        assertEquals(0, steps.serverUses());
    }

    /**
     * Reads a TextView's text from the given activity.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

package com.sysalor.aichat.mvvm.model.repositorys.freeplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.enjoy.aichat.chatbot.mindchat.R;
import com.sysalor.aichat.mvvm.ui.activity.vip.VipActivity;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The free plan from the app's start: set up from the server, counted per answered message, gating the send. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class FreePlanInfoRepositoryTest {
    private static final String DAILY_3 = "{\"free_count\":3,\"is_week\":false}";

    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.shared();
    }

    @Test
    public void answeredMessageLowersTheCountOnServerAndInRoom() throws Exception {
        FreePlanSteps steps = new FreePlanSteps(DAILY_3);
        steps.startAtHome(true);
        assertEquals(0, steps.serverUses());
        Activity chat = steps.openChat();
        assertEquals("3 free messages left today", FreePlanSteps.header(chat));

        FreePlanSteps.send(chat, "How can I calm down?");
        assertTrue(steps.driver.runUntil(() -> FreePlanSteps.header(chat).startsWith("2 "), 8000));
        assertEquals(1, steps.serverUses());
        assertEquals(1, FreePlanSteps.plan().getUseCount());
    }

    @Test
    public void sendWithNothingLeftOpensThePaywall() throws Exception {
        FreePlanSteps steps = new FreePlanSteps("{\"free_count\":1,\"is_week\":false}");
        steps.startAtHome(true);
        Activity chat = steps.openChat();
        FreePlanSteps.send(chat, "First question");
        assertTrue(steps.driver.runUntil(() -> FreePlanSteps.header(chat).startsWith("0 "), 8000));

        FreePlanSteps.send(chat, "Second question");
        assertTrue(steps.driver.runUntil(() -> steps.driver.current() instanceof VipActivity, 3000));
        assertEquals(10084, steps.driver.current().getIntent().getIntExtra("intent_click_position", 0));
        assertEquals("Second question", ((EditText) chat.findViewById(R.id.et_content)).getText().toString());
        assertEquals(1, steps.serverUses());
    }
}

package com.sysalor.aichat.mvvm.model.repositorys.freeplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import localserver.LocalServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A use the free-plan server could not take is kept in Room and sent again when Home resumes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class UsageRecordRepositoryTest {
    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.shared();
    }

    @AfterClass
    public static void serveDefaults() throws Exception {
        LocalServer.shared().reset();
    }

    @Test
    public void failedReportIsKeptAndResentOnHomeResume() throws Exception {
        FreePlanSteps steps = new FreePlanSteps("{\"free_count\":3,\"is_week\":false}");
        steps.startAtHome(true);
        Activity chat = steps.openChat();
        steps.server.setFreePlanDown(true);
        FreePlanSteps.send(chat, "How can I calm down?");
        assertTrue(steps.driver.runUntil(() -> FreePlanSteps.records().size() == 1, 8000));
        assertEquals(1, FreePlanSteps.plan().getUseCount());
        assertEquals("2 free messages left today", FreePlanSteps.header(chat));
        assertEquals(0, steps.serverUses());

        // Back on Home while the server is still down: the record stays for the next try.
        chat.onBackPressed();
        steps.driver.run(1500);
        assertEquals(1, FreePlanSteps.records().size());

        // Up again; the next time Home resumes (back from the chat), the stored use is sent.
        steps.server.setFreePlanDown(false);
        steps.openChat().onBackPressed();
        assertTrue(steps.driver.runUntil(() -> FreePlanSteps.records().isEmpty(), 5000));
        assertEquals(1, steps.serverUses());
        steps.driver.run(500);
        assertEquals(1, FreePlanSteps.plan().getUseCount());
    }
}

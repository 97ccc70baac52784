/*
 * Opens a chat with FreePlanSteps and calls FreePlanService's two dialogs over it, checking the
 * dialog texts, the server's counts, the chat header and the callback. Each test builds the free
 * plan from JSON, starts at Home, opens the chat, then runs the service's suspend call through
 * FreePlanSteps.blocking. The dialog is found by fragment tag, and a dialog button is only pressed
 * once its progress bar is GONE. The class resets the shared server afterwards, because setConfig
 * changes made here stay on it.
 */
package com.sysalor.aichat.service.freeplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.enjoy.aichat.chatbot.mindchat.R;
import com.sysalor.aichat.mvvm.model.repositorys.freeplan.FreePlanSteps;
import com.sysalor.router.service.AutoServiceUtil;
import com.sysalor.router.service.freeplan.FreePlanService;

import kotlin.Unit;

import localserver.LocalServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** FreePlanService's dialogs over the chat: spending a use with the reduce dialog, earning uses with the add one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class FreePlanServiceImplTest {
    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.shared();
    }

    @AfterClass
    public static void serveDefaults() throws Exception {
        // Resets the shared server after the class so its plan and config changes do not reach
        // later test classes.
        LocalServer.shared().reset();
    }

    @Test
    public void reduceDialogSpendsOneUseShowsWhatIsLeftAndCloseGrants() throws Exception {
        // A plan of 3 free uses, with is_week false.
        FreePlanSteps steps = new FreePlanSteps("{\"free_count\":3,\"is_week\":false}");
        steps.startAtHome(true);
        AppCompatActivity chat = (AppCompatActivity) steps.openChat();
        // A one-element array, so the callback lambda can record that it ran.
        boolean[] granted = {false};
        // reduceAndShowDialog spends one use and shows the dialog; the lambda is the grant
        // callback.
        FreePlanSteps.blocking((scope, cont) -> AutoServiceUtil.load(FreePlanService.class).reduceAndShowDialog(chat,
                () -> {
                    granted[0] = true;
                    return Unit.INSTANCE;
                }, cont));
        Dialog dialog = dialog(chat, "FreePlanReduceDialog");
        // Worked case: 3 uses minus 1 spent gives "2 free messages left", with "1 free message
        // used" as the title.
        assertTrue(steps.driver.runUntil(() -> text(dialog, R.id.tv_desc).equals("2 free messages left"), 5000));
        assertEquals("1 free message used", text(dialog, R.id.tv_title));
        // The server counted exactly one use.
        assertEquals(1, steps.serverUses());
        assertEquals("2 free messages left today", FreePlanSteps.header(chat));

        // Its buttons work once the loading bar is gone.
        assertTrue(steps.driver.runUntil(() -> loaded(dialog), 5000));
        // Closing the reduce dialog still calls the grant callback, then dismisses it.
        dialog.findViewById(R.id.iv_close).performClick();
        steps.driver.run(300);
        assertTrue(granted[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void addDialogGivesTheConfiguredRewardOnServerAndInRoom() throws Exception {
        FreePlanSteps steps = new FreePlanSteps("{\"free_count\":3,\"is_week\":false}");
        // Sets the reward to 4, which the add dialog's text shows.
        steps.server.setConfig("Benefit_ad_rewarding_Count", "4");
        steps.startAtHome(true);
        AppCompatActivity chat = (AppCompatActivity) steps.openChat();
        boolean[] granted = {false};
        FreePlanSteps.blocking((scope, cont) -> AutoServiceUtil.load(FreePlanService.class).addAndShowDialog(chat,
                () -> {
                    granted[0] = true;
                    return Unit.INSTANCE;
                }, cont));
        Dialog dialog = dialog(chat, "FreePlanAddDialog");
        assertEquals("Get 4 extra messages", text(dialog, R.id.tv_desc));
        // Waits until the local plan's excitationNumber is 4; the server's copy of the plan
        // matches.
        assertTrue(steps.driver.runUntil(() -> FreePlanSteps.plan().getExcitationNumber() == 4, 5000));
        assertEquals(4, steps.server.freePlan(steps.userId()).excitationNumber);
        steps.driver.run(300);
        // Worked case: 3 free plus 4 rewarded gives "7 free messages left today" in the header.
        assertEquals("7 free messages left today", FreePlanSteps.header(chat));

        assertTrue(steps.driver.runUntil(() -> loaded(dialog), 5000));
        // The cl_watch button calls the grant callback and closes the dialog.
        dialog.findViewById(R.id.cl_watch).performClick();
        steps.driver.run(300);
        assertTrue(granted[0]);
        assertFalse(dialog.isShowing());
    }

    private static Dialog dialog(AppCompatActivity activity, String tag) {
        // Runs committed fragment transactions now, so findFragmentByTag finds a dialog that was
        // just shown.
        activity.getSupportFragmentManager().executePendingTransactions();
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private static boolean loaded(Dialog dialog) {
        // The progress bar's id comes from the crop library's R, the resource class this dialog's
        // layout is looked up with.
        return dialog.findViewById(com.hilyfux.crop.R.id.progress_bar).getVisibility() == View.GONE;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}

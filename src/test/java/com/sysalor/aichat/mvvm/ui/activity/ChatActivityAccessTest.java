/*
 * Robolectric tests that open ChatActivity through ChatSteps against the shared LocalServer and
 * check what the chat offers for the free-plan switch and the rating-popup config. The server's
 * processing delay is set to zero for the whole class and put back to 2000 ms afterwards. After
 * each test, both configs are reset and the app's remote configs are reloaded, so one test's
 * switch cannot leak into the next. A test changes a config through config before it opens the
 * chat.
 */
package com.sysalor.aichat.mvvm.ui.activity;

import static com.sysalor.aichat.mvvm.ui.activity.ChatSteps.shown;
import static com.sysalor.aichat.mvvm.ui.activity.ChatSteps.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.enjoy.aichat.chatbot.mindchat.R;
import com.sysalor.aichat.AppDriver;
import com.sysalor.aichat.mvvm.model.bean.chat.ChatMessageBean;
import com.sysalor.aichat.mvvm.model.bean.expert.ExpertBean;
import com.sysalor.aichat.mvvm.ui.activity.vip.VipActivity;
import com.sysalor.aichat.remote.AppRemoteConfigs;

import localserver.LocalServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

/** What the chat offers by the user's access: the Pro bar, the paywall for a locked expert, the in-chat rating card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ChatActivityAccessTest {
    /**
     * Used to build the expected strings from resources, so the asserts follow the app's own
     * wording.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * A new ChatSteps for each test instance; the driver comes from it, so runUntil and current()
     * see the activities that steps opens.
     */
    private final ChatSteps steps = new ChatSteps();
    private final AppDriver driver = steps.driver;

    @BeforeClass
    public static void startServer() throws Exception {
        // With no processing delay the answers arrive well inside the runUntil timeouts used
        // below.
        LocalServer.shared().setProcessingMillis(0);
    }

    @AfterClass
    public static void restoreServer() throws Exception {
        // LocalServer.shared() is one server for the whole JVM, so later classes get back the 2000
        // ms delay.
        LocalServer.shared().setProcessingMillis(2000);
    }

    @After
    public void serverDefaults() throws Exception {
        // Resets the switch and removes the rating key (a null value), so the next test starts
        // from the server's plain config.
        config("mindchat_freeplan_switch", "false");
        config("rating_popup_mindchat", null);
    }

    /**
     * The new value is written to the server, then the app's remote configs are initialized again
     * and awaited, so the app holds the value before the test's next step.
     */
    private static void config(String key, String value) throws Exception {
        LocalServer.shared().setConfig(key, value);
        AppDriver.await((scope, cont) -> AppRemoteConfigs.Companion.getInstance().initialize(cont));
    }

    @Test
    public void lockedExpertWithoutAccessShowsTheProBarAndSendingOpensThePaywall() throws Exception {
        // With the switch on, access is gated, so the locked expert below is refused.
        config("mindchat_freeplan_switch", "true");
        ExpertBean open = ChatSteps.expert(0);
        // Same fields as expert 0 except the second constructor argument, which is set to 1; the
        // test expects this copy to be locked.
        ExpertBean locked = new ExpertBean(open.getExpertId(), 1, open.getExpertProfession(), open.getExpertDes(),
                open.getExpertPhotos(), open.getRoleIndex(), open.getExpertBg(), open.getExpertMask(),
                open.getDefaultTips());
        ChatActivity chat = steps.openChat(locked);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.cl_chat_vip).getVisibility());
        assertEquals(app.getString(R.string.z196, app.getString(R.string.g162)),
                ((TextView) chat.findViewById(R.id.tv_get_pro)).getText().toString());
        assertEquals(View.GONE, chat.findViewById(R.id.cl_freeplan_error).getVisibility());

        steps.send(chat, "Can we talk?");
        // Sending does not go through: VipActivity is started instead.
        assertTrue(driver.runUntil(() -> driver.current() instanceof VipActivity, 3000));
        // ChatFreePlanTest expects 10084 here when the free messages run out, so this extra tells
        // the two paywall paths apart.
        assertEquals(10083, driver.current().getIntent().getIntExtra("intent_click_position", 0));
        // The refused text never reaches Room for this expert.
        assertEquals(Collections.emptyList(), stored(locked.getExpertId()));
    }

    @Test
    public void ratingCardFollowsTheSecondAnswerWhenTheHomeRatingPromptIsOff() throws Exception {
        // Turning the Home rating prompt off is what moves the rating card into the chat.
        config("rating_popup_mindchat", "false");
        ChatActivity chat = steps.openChat(ChatSteps.expert(0));
        // Everyone has the plan's access while the free-plan switch is off: no Pro bar, no free-plan banner.
        assertEquals(View.GONE, chat.findViewById(R.id.cl_chat_vip).getVisibility());
        assertEquals(View.GONE, chat.findViewById(R.id.tv_chat_freeplan).getVisibility());

        steps.send(chat, "First question");
        assertTrue(driver.runUntil(() -> shown(chat, 1).size() == 1, 10000));
        // After one answer there is still no type-5 row.
        assertEquals(0, shown(chat, 5).size());
        steps.send(chat, "Second question");
        assertTrue(driver.runUntil(() -> shown(chat, 1).size() == 2, 10000));

        List<ChatMessageBean> rows = chat.getChatAdapter().getData();
        // The rating card is the row of type 5 and comes last, right after the second answer.
        assertEquals(5, rows.get(rows.size() - 1).getItemType());
        // Gives the RecyclerView time to bind the new last row before rowView reads its views.
        driver.run(200);
        assertEquals(app.getString(R.string.a275, app.getString(R.string.app_name)),
                ((TextView) ChatSteps.rowView(chat, rows.size() - 1, R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, ChatSteps.rowView(chat, rows.size() - 1, R.id.cl_filter).getVisibility());
    }
}

/*
 * Drives the chat screen under Robolectric against the shared local server and checks what the
 * chat shows and what lands in the message store, read back through ChatSteps' shown and stored
 * helpers. Each test seeds rows with store, opens the chat with steps.openChat, may send text, and
 * waits on steps.driver.runUntil before comparing. The class sets the server's processing time to
 * zero before its tests and back to 2000 ms after them, so answers come within the waits used
 * here.
 */
package com.sysalor.aichat.mvvm.viewmodel.chat;

import static com.sysalor.aichat.mvvm.ui.activity.ChatSteps.shown;
import static com.sysalor.aichat.mvvm.ui.activity.ChatSteps.store;
import static com.sysalor.aichat.mvvm.ui.activity.ChatSteps.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.enjoy.aichat.chatbot.mindchat.R;
import com.sysalor.aichat.mvvm.model.bean.expert.ExpertBean;
import com.sysalor.aichat.mvvm.model.db.entity.MessageBean;
import com.sysalor.aichat.mvvm.ui.activity.ChatActivity;
import com.sysalor.aichat.mvvm.ui.activity.ChatSteps;

import localserver.LocalServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

/** What the chat's view model shows for stored messages, sends with a message, and stores for each answer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ChatViewModelTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final ChatSteps steps = new ChatSteps();
    /**
     * The fixture expert used by every test except the guide-message one, which takes
     * ChatSteps.expert(1).
     */
    private final ExpertBean expert = ChatSteps.expert(0);

    @BeforeClass
    public static void startServer() throws Exception {
        // Zero processing time makes answers come at once; because it is set once for the class,
        // restoreServer undoes it once for the class.
        LocalServer.shared().setProcessingMillis(0);
    }

    @AfterClass
    public static void restoreServer() throws Exception {
        // Puts the 2000 ms processing time back so later test classes on the same
        // LocalServer.shared() server get it again.
        LocalServer.shared().setProcessingMillis(2000);
    }

    @Test
    public void storedSendsShowTheirStatusRowsAndWaitingOnesBecomeInterrupted() {
        // Timestamps start a minute back and step by one second, so the rows keep the array's
        // order by time.
        long start = System.currentTimeMillis() - 60_000;
        int[] statuses = {101, 103, 104, 105, 107, 108};
        for (int i = 0; i < statuses.length; i++) {
            // Every row has sender 2 and one status from the array; stored() reads each row back
            // as sender, status and text.
            store(new MessageBean(0, expert.getExpertId(), 0, start + i * 1000L, 2, "sent " + i, 0, "", 0f, statuses[i]));
        }
        ChatActivity chat = steps.openChat(expert);

        // One status row per message, in order: 101, 103, 104, 105, 107 and 108 show p693, p692,
        // a110, p265, p854 and p855.
        assertEquals(Arrays.asList(app.getString(R.string.p693), app.getString(R.string.p692),
                app.getString(R.string.a110), app.getString(R.string.p265), app.getString(R.string.p854),
                app.getString(R.string.p855)), shown(chat, 3));
        // Opening the chat changes only the first row, 101 becomes 106 in the store, while the
        // other five keep their status.
        assertEquals(Arrays.asList("2 106 sent 0", "2 103 sent 1", "2 104 sent 2", "2 105 sent 3", "2 107 sent 4",
                "2 108 sent 5"), stored(expert.getExpertId()));
        // Each status row stands right under its message.
        assertEquals(Arrays.asList("", "sent 0", app.getString(R.string.p693), "sent 1", app.getString(R.string.p692)),
                shown(chat, 0, 2, 3).subList(0, 5));
    }

    @Test
    public void requestCarriesTheNewestEightAsHistoryTrimmedFromTheOldest() {
        // Twelve stored messages, the user's first; of the eight newest, the oldest is too long to go along.
        long start = System.currentTimeMillis() - 60_000;
        // Senders alternate 2, 1, 2, … from row 0; sender 2 rows get status 102, sender 1 rows
        // 201, and row 4 holds 5990 "a"s.
        for (int i = 0; i < 12; i++) {
            int from = i % 2 == 0 ? 2 : 1;
            String text = i == 4 ? String.join("", Collections.nCopies(5990, "a")) : "stored " + i;
            store(new MessageBean(0, expert.getExpertId(), 0, start + i * 1000L, from, text, 0, "", 0f,
                    from == 2 ? 102 : 201));
        }
        ChatActivity chat = steps.openChat(expert);
        steps.send(chat, "What now?");
        // Fourteen rows means the 12 seeded ones, the question and one answer.
        assertTrue(steps.driver.runUntil(() -> stored(expert.getExpertId()).size() == 14, 10000));

        // The newest shown answer, type 1, is the echo that describes the history the request
        // carried.
        String reply = shown(chat, 1).get(shown(chat, 1).size() - 1);
        // Worked case: the newest eight are rows 4 to 11; row 4 is too long, so 7 go along (rows 5
        // to 11), and the sender 2 rows among them are 6, 8 and 10, which makes 3.
        assertTrue(reply, reply.endsWith("You said: \"What now?\" (2 words). This follows 7 earlier messages, 3 of them yours."));
    }

    @Test
    public void sensitiveTextGetsItsStatusAndWarningAndNoAnswer() throws Exception {
        LocalServer.shared().addSensitiveWord("zzforbidden");
        ChatActivity chat = steps.openChat(expert);
        steps.send(chat, "Tell me about zzforbidden things");
        // The wait ends on one status row, since no answer comes.
        assertTrue(steps.driver.runUntil(() -> shown(chat, 3).size() == 1, 10000));

        assertEquals(Arrays.asList(app.getString(R.string.p854)), shown(chat, 3));
        // The question is stored with 107, the status that shows p854 in the first test.
        assertEquals(Arrays.asList("2 107 Tell me about zzforbidden things"), stored(expert.getExpertId()));
        assertEquals(0, shown(chat, 1).size());
    }

    @Test
    public void emptyChatOfAnExpertWithoutTipsGetsItsGuideMessageOnce() {
        ExpertBean plain = ChatSteps.expert(1);
        // Copies expert 1 field by field but passes null as the last constructor argument, which
        // gives the expert no tips.
        ExpertBean withoutTips = new ExpertBean(plain.getExpertId(), plain.getLock(), plain.getExpertProfession(),
                plain.getExpertDes(), plain.getExpertPhotos(), plain.getRoleIndex(), plain.getExpertBg(),
                plain.getExpertMask(), null);
        ChatActivity chat = steps.openChat(withoutTips);
        // With no tips the iv_chat_msg_top view stays GONE.
        assertEquals(View.GONE, chat.findViewById(R.id.iv_chat_msg_top).getVisibility());
        assertEquals(Arrays.asList(app.getString(R.string.p694)), shown(chat, 1));

        // Going back and reopening checks that the guide message is added only once; run(500) lets
        // the back navigation finish before the second open.
        chat.onBackPressed();
        steps.driver.run(500);
        ChatActivity again = steps.openChat(withoutTips);
        assertEquals(Arrays.asList(app.getString(R.string.p694)), shown(again, 1));
        // The store holds a single guide row, sender 1 with status 202, even after two opens.
        assertEquals(Arrays.asList("1 202 " + app.getString(R.string.p694)), stored(plain.getExpertId()));
    }
}

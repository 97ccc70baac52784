/*
 * Robolectric tests of the conversation itself: texts answered by the AI service on LocalServer, a
 * send that fails against a closed port and its resend from the row, and stored history loaded
 * page by page. Each test checks both the rows on screen, through ChatSteps.shown, and what Room
 * holds, through ChatSteps.stored. The server's processing delay is zero for the class and 2000 ms
 * again afterwards. The failed-send test points the AI service at a closed port only for its first
 * send and puts the real address back in a finally block.
 */
package com.sysalor.aichat.mvvm.ui.activity;

import static com.sysalor.aichat.mvvm.ui.activity.ChatSteps.shown;
import static com.sysalor.aichat.mvvm.ui.activity.ChatSteps.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.enjoy.aichat.chatbot.mindchat.R;
import com.sysalor.aichat.AppDriver;
import com.sysalor.aichat.mvvm.model.bean.chat.ChatMessageBean;
import com.sysalor.aichat.mvvm.model.bean.expert.ExpertBean;
import com.sysalor.aichat.mvvm.model.db.entity.MessageBean;
import com.sysalor.aiservice.AIServiceLib;

import localserver.LocalServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Chatting with an expert: text sent and answered by the AI service, a failed send sent again, the stored history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ChatActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final ChatSteps steps = new ChatSteps();
    private final AppDriver driver = steps.driver;
    private final ExpertBean expert = ChatSteps.expert(0);

    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.shared().setProcessingMillis(0);
    }

    @AfterClass
    public static void restoreServer() throws Exception {
        LocalServer.shared().setProcessingMillis(2000);
    }

    @Test
    public void sentTextsGetTheirRepliesShownInOrderAndAllIsStored() {
        // Enters the chat from Home as a returning user, the way a user would.
        driver.launchReturning();
        driver.current().findViewById(R.id.cl_chat_now).performClick();
        driver.run(1000);
        ChatActivity chat = (ChatActivity) driver.current();

        steps.send(chat, "Hello there");
        // Each wait blocks until another reply row appears, so the second text is sent only after
        // the first answer.
        assertTrue(driver.runUntil(() -> shown(chat, 1).size() == 1, 10000));
        steps.send(chat, "And a second one");
        assertTrue(driver.runUntil(() -> shown(chat, 1).size() == 2, 10000));

        // The local server answers with the persona's first words, the text, and how much history came with it.
        String persona = "[" + expert.getExpertPhotos().get(expert.getRoleIndex()).getSystem().split("[。，]")[0] + "] ";
        // The word counts come from the sent text: "Hello there" has 2 and "And a second one" has
        // 4. The second request carries the first exchange as history: 2 earlier messages, 1 of
        // them the user's.
        List<String> replies = Arrays.asList(
                persona + "You said: \"Hello there\" (2 words).",
                persona + "You said: \"And a second one\" (4 words). This follows 2 earlier messages, 1 of them yours.");
        // Texts and replies are shown alternating in the order they were sent and answered.
        assertEquals(Arrays.asList("Hello there", replies.get(0), "And a second one", replies.get(1)), shown(chat, 1, 2));
        // Every stored row begins with two numbers before its text. The user's texts and the
        // replies carry different pairs, and the failed send below stores 103 where a sent text
        // has 102.
        assertEquals(Arrays.asList("2 102 Hello there", "1 201 " + replies.get(0),
                "2 102 And a second one", "1 201 " + replies.get(1)), stored(expert.getExpertId()));
        String screen = driver.screen();
        // In the screen dump, the first reply comes before the second text, which the dump shows
        // in brackets.
        assertTrue(screen.indexOf(replies.get(0)) < screen.indexOf("[And a second one]"));
        // After the reply the expert's name is drawn as plainly as before the send.
        assertTrue(Color.alpha(((TextView) chat.findViewById(R.id.tv_title)).getCurrentTextColor()) > 200);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void failedSendKeepsItsStatusAndIsSentAgainFromItsRow() {
        // The chat is opened before the address is changed, so only the send hits the closed port.
        ChatActivity chat = steps.openChat(expert);
        String text = "Are you there? My landlord kept the whole deposit and never mended the boiler or the windows.";
        String serverUrl = AIServiceLib.INSTANCE.getBaseUrl();
        // Connecting to a port that nothing listens on fails at once, so the send fails without
        // waiting for the server.
        AIServiceLib.INSTANCE.setBaseUrl("http://127.0.0.1:" + closedPort() + "/");
        try {
            steps.send(chat, text);
            assertTrue(driver.runUntil(() -> shown(chat, 3).size() == 1, 10000));
        } finally {
            // Puts the real address back even if the wait fails, so the resend below and later
            // tests reach LocalServer.
            AIServiceLib.INSTANCE.setBaseUrl(serverUrl);
        }
        // A single error row of type 3 shows the p692 text.
        assertEquals(Arrays.asList(app.getString(R.string.p692)), shown(chat, 3));
        // The failed text is stored once, with 103.
        assertEquals(Arrays.asList("2 103 " + text), stored(expert.getExpertId()));

        // The text fills its row's width; its Resend stays on the screen.
        int row = chat.getChatAdapter().getData().size() - 2;
        // The failed message is taken as the row before last, because its error row comes after
        // it. NATIVE graphics gives real text measurement, so a long text really fills the width.
        View resend = ChatSteps.rowView(chat, row, R.id.iv_send_error);
        int[] at = new int[2];
        resend.getLocationOnScreen(at);
        // The Resend icon must be visible, have a width and start at x 0 or more; a text that
        // pushed it off the left edge would fail this.
        assertTrue(resend.isShown() && resend.getWidth() > 0 && at[0] >= 0);
        // The address is restored by now, so the resend reaches LocalServer and is answered.
        resend.performClick();
        assertTrue(driver.runUntil(() -> shown(chat, 1).size() == 1, 10000));

        // The error row is gone after the resend.
        assertEquals(0, shown(chat, 3).size());
        List<String> stored = stored(expert.getExpertId());
        // The row is updated rather than added again: there are still two stored rows. The text
        // now has 102, and the reply quotes the whole text.
        assertEquals(2, stored.size());
        assertEquals("2 102 " + text, stored.get(0));
        assertTrue(stored.get(1).startsWith("1 201 ") && stored.get(1).contains("You said: \"" + text + "\""));
    }

    @Test
    public void historyShowsNewestPageAndOlderPagesLoadAtTheTopInTimeOrder() {
        // 25 messages 40 s apart end just before now: message 0 is 1,000 s ago and message 24 is
        // 40 s ago. Even indexes are the user's (from 2), odd ones are replies (from 1).
        long start = System.currentTimeMillis() - 25 * 40_000L;
        List<String> all = new ArrayList<>();
        for (int i = 0; i < 25; i++) {
            String text = String.format("message %02d", i);
            all.add(text);
            int from = i % 2 == 0 ? 2 : 1;
            // Written straight to Room before the chat opens, so the chat only loads them.
            ChatSteps.store(new MessageBean(0, expert.getExpertId(), 0, start + i * 40_000L, from, text, 0, "", 0f,
                    from == 2 ? 102 : 201));
        }
        ChatActivity chat = steps.openChat(expert);
        // The chat opens on the newest 10, messages 15 to 24.
        assertEquals(all.subList(15, 25), shown(chat, 1, 2));

        RecyclerView list = chat.findViewById(R.id.rv_chat);
        // Scrolling to the top loads the next older page, messages 5 to 14, above the rest. A
        // second scroll loads the last 5, messages 0 to 4, which gives all 25 in time order.
        list.scrollToPosition(0);
        assertTrue(driver.runUntil(() -> shown(chat, 1, 2).size() == 20, 3000));
        assertEquals(all.subList(5, 25), shown(chat, 1, 2));
        list.scrollToPosition(0);
        assertTrue(driver.runUntil(() -> shown(chat, 1, 2).size() == 25, 3000));
        assertEquals(all, shown(chat, 1, 2));

        // A time row opens the list and each page; each stands before a message of its time, 60 s or more after the
        // time row before it. Where a page ends less than 60 s before the newer page's first message, that page's
        // opening time row goes.
        List<ChatMessageBean> rows = chat.getChatAdapter().getData();
        // The list opens with a time row of type 0.
        assertEquals(0, rows.get(0).getItemType());
        // Starts 60 s before the first time row, so the first row passes the gap check.
        long lastTimeRow = rows.get(0).getTime() - 60_000;
        int joint = -1;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getItemType() == 0) {
                // A time row carries the time of the message right after it. This reads i + 1, so
                // a time row may never be last.
                assertEquals(rows.get(i).getTime(), rows.get(i + 1).getTime());
                // With messages 40 s apart, a time row can stand before at most every second
                // message, for example at 0 s and 80 s but not at 40 s.
                assertTrue(rows.get(i).getTime() - lastTimeRow >= 60_000);
                lastTimeRow = rows.get(i).getTime();
            } else if (rows.get(i).getMsgContent().equals("message 15")) {
                // Finds where the first loaded page, starting at message 15, joins the older one.
                joint = i;
            }
        }
        // Message 14 (560 s after start) is right before message 15 (600 s after start). They are
        // only 40 s apart, so no time row stands between them.
        assertEquals("message 14", rows.get(joint - 1).getMsgContent());
    }

    /** A port on this machine that nothing listens on: the AI service is down. */
    private static int closedPort() {
        // Port 0 binds a free port. Closing the socket when the block ends leaves the port
        // unbound, so a connection to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Stores three messages for two experts through MessageRepository, then opens Home's Expert tab,
 * which starts on its messages page. The first test checks one row per expert, newest first, each
 * row showing that expert's persona name and latest message, and checks that a tap opens that chat
 * with the stored expert id and role index. The second long-presses the writer's row: cancel keeps
 * everything, while "sure" deletes all of that expert's messages and leaves the coach's.
 * storeConversations must finish before messagesPage launches, because the page is filled at
 * launch.
 */
package com.sysalor.aichat.mvvm.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.enjoy.aichat.chatbot.mindchat.R;
import com.sysalor.aichat.AppDriver;
import com.sysalor.aichat.mvvm.model.bean.expert.ExpertBean;
import com.sysalor.aichat.mvvm.model.db.entity.MessageBean;
import com.sysalor.aichat.mvvm.model.repositorys.ExpertsRepository;
import com.sysalor.aichat.mvvm.model.repositorys.MessageRepository;
import com.sysalor.aichat.mvvm.ui.activity.ChatActivity;

import localserver.LocalServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

/** The messages page of Home's Expert tab: one row per expert with stored messages, opening and deleting them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class HomeExpertMessageFragmentTest {
    /**
     * Set in storeConversations before any test reads it.
     */
    private MessageRepository messages;
    private final List<ExpertBean> experts = ExpertsRepository.Companion.getInstance().getExperts();
    private final AppDriver driver = new AppDriver(null);

    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.shared();
    }

    /** Conversations stored by earlier chats: the writer (id 3) with its second persona, then the coach (id 6). */
    @Before
    public void storeConversations() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        messages = MessageRepository.Companion.getInstance();
        // The repository is cleared and awaited first so messages left by other tests add no rows.
        AppDriver.await((scope, continuation) -> messages.clearData(continuation));
        // Times are relative to now. The writer's messages sit at -60 s and -50 s and the coach's
        // at -10 s, so the coach's row is newest and comes first.
        long now = System.currentTimeMillis();
        store(3, 1, now - 60_000, "Write me a poem");
        store(3, 1, now - 50_000, "Here is a poem about the sea");
        store(6, 0, now - 10_000, "Plan a morning run");
    }

    /**
     * await blocks until the insert completes, so all three messages are stored before Home is
     * launched.
     */
    private void store(int expertId, int roleIndex, long time, String text) {
        MessageBean message = new MessageBean();
        message.setExpertId(expertId);
        message.setRoleIndex(roleIndex);
        message.setTimeStamp(time);
        message.setMsgContent(text);
        AppDriver.await((scope, continuation) -> messages.insertData(message, continuation));
    }

    /** Home's Expert tab, on its messages page. */
    private RecyclerView messagesPage() {
        Activity home = driver.launchReturning();
        home.findViewById(R.id.cl_home_expert).performClick();
        driver.run(1000);
        return home.findViewById(R.id.rv_expert_message);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, which makes
     * this throw, so only visible positions are read.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void storedConversationsShowNewestFirstAndATapOpensThatChat() {
        RecyclerView list = messagesPage();
        // Two rows and the footer.
        assertEquals(3, list.getAdapter().getItemCount());
        // The coach, id 6, is at index 5 of the list, and role index 0 picks its first photo's
        // name. The writer, id 3, is at index 2, and role index 1 picks its second.
        assertEquals(experts.get(5).getExpertPhotos().get(0).getExpertName(), text(list, 0, R.id.tv_name));
        assertEquals("Plan a morning run", text(list, 0, com.hilyfux.crop.R.id.tv_content));
        assertEquals(experts.get(2).getExpertPhotos().get(1).getExpertName(), text(list, 1, R.id.tv_name));
        // The writer's row shows the -50 s reply, not the -60 s prompt, so each row carries that
        // expert's latest message.
        assertEquals("Here is a poem about the sea", text(list, 1, com.hilyfux.crop.R.id.tv_content));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        driver.run(1000);
        Activity chat = driver.current();
        assertEquals(ChatActivity.class, chat.getClass());
        // Opening from the messages page passes click position 100004. The expert carries the
        // stored role index, 1, not the default persona.
        assertEquals(100004, chat.getIntent().getIntExtra("intent_click_position", 0));
        ExpertBean expert = (ExpertBean) chat.getIntent().getSerializableExtra("intent_expert");
        assertEquals(3, expert.getExpertId());
        assertEquals(1, expert.getRoleIndex());
    }

    @Test
    public void longPressCancelKeepsTheConversationAndSureDeletesThatExpertsWhole() {
        RecyclerView list = messagesPage();
        // The row view is kept and long-pressed again after the cancel, which works because the
        // list still has the same three items then.
        View writerRow = list.findViewHolderForAdapterPosition(1).itemView;

        writerRow.performLongClick();
        driver.run(300);
        // getLatestDialog returns the most recently shown dialog, the delete confirmation the long
        // press opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_cancel_delete).performClick();
        driver.run(500);
        assertFalse(dialog.isShowing());
        assertEquals(3, list.getAdapter().getItemCount());
        assertNotNull(AppDriver.await((scope, continuation) -> messages.querySingleMsgFromExpertId(3, continuation)));

        writerRow.performLongClick();
        driver.run(300);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_sure_delete).performClick();
        driver.run(1000);
        assertFalse(dialog.isShowing());
        // Both of the writer's messages are gone while the coach's remains. The list drops to one
        // row plus the footer, with the coach's row at position 0.
        assertEquals(0, ((List<?>) AppDriver.await((scope, continuation) -> messages.queryAllMsgFromExpertId(3, continuation))).size());
        assertNotNull(AppDriver.await((scope, continuation) -> messages.querySingleMsgFromExpertId(6, continuation)));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Plan a morning run", text(list, 0, com.hilyfux.crop.R.id.tv_content));
    }
}

/*
 * Robolectric tests of the chat screen's own behaviour, apart from access: the tips panel, the
 * send and receive sounds under the switch_sound preference, refusal to send offline, and Back
 * counting an exit in today's data. As in the other chat classes, the server's processing delay is
 * zero for the class and 2000 ms again afterwards. The first three tests open the chat straight
 * through ChatSteps. The last one launches the app as a returning user and enters the chat from
 * Home, so Back has a Home screen to return to.
 */
package com.sysalor.aichat.mvvm.ui.activity;

import static com.sysalor.aichat.mvvm.ui.activity.ChatSteps.shown;
import static com.sysalor.aichat.mvvm.ui.activity.ChatSteps.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.enjoy.aichat.chatbot.mindchat.R;
import com.sysalor.aichat.AppDriver;
import com.sysalor.aichat.mvvm.model.bean.expert.ExpertBean;
import com.sysalor.aichat.mvvm.model.repositorys.AppDataInfoManager;
import com.sysalor.common.util.SPUtil;

import entity.AppDataInfo;
import localserver.LocalServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The chat screen's own rules: preset tips, the send and receive sounds, sending offline, leaving with Back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class ChatActivityRulesTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final ChatSteps steps = new ChatSteps();
    private final AppDriver driver = steps.driver;
    /**
     * Expert 0 is used by every test, and its default tips give the expected tip text.
     */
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
    public void tipsShowOnAnEmptyChatHideAndShowAndATipFillsTheInput() {
        ChatActivity chat = steps.openChat(expert);
        View tips = chat.findViewById(R.id.cl_tips);
        // An empty chat opens with its tips shown.
        assertEquals(View.VISIBLE, tips.getVisibility());
        // The bottom arrow hides the panel and the top arrow shows it again; both clicks act on
        // the same cl_tips view.
        chat.findViewById(R.id.iv_chat_msg_bottom).performClick();
        assertEquals(View.GONE, tips.getVisibility());
        chat.findViewById(R.id.iv_chat_msg_top).performClick();
        assertEquals(View.VISIBLE, tips.getVisibility());
        // Lets the RecyclerView lay out its rows; before layout, findViewHolderForAdapterPosition
        // returns null.
        driver.run(200);

        RecyclerView list = chat.findViewById(R.id.rv_chat_tips);
        // Taps the third tip, position 2. The expected text below is read from the same index of
        // getDefaultTips, so the list has to keep that order.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        EditText input = chat.findViewById(R.id.et_content);
        String tip = app.getString(expert.getDefaultTips().get(2));
        assertEquals(tip, input.getText().toString());
        // The cursor goes to the end of the filled text, here tip.length().
        assertEquals(tip.length(), input.getSelectionStart());
        // The send button turns selected once the input holds text.
        assertTrue(chat.findViewById(R.id.iv_send).isSelected());
    }

    @Test
    public void sendAndReceiveSoundsPlayOnlyWithTheSoundSwitchOn() {
        List<ShadowMediaPlayer> players = Collections.synchronizedList(new ArrayList<>());
        // Records the shadow of each MediaPlayer in the order it is created. The test takes the
        // first as the send sound and the second as the receive sound, so it relies on the chat
        // creating them in that order.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Sound is turned off before the chat opens its players.
        SPUtil.setSP("switch_sound", false);
        ChatActivity chat = steps.openChat(expert);
        ShadowMediaPlayer send = players.get(0);
        ShadowMediaPlayer receive = players.get(1);

        steps.send(chat, "Quietly");
        assertTrue(driver.runUntil(() -> shown(chat, 1).size() == 1, 10000));
        // With sound off, both players stay PREPARED: they are set up but never started, even
        // after a full exchange.
        assertEquals(ShadowMediaPlayer.State.PREPARED, send.getState());
        assertEquals(ShadowMediaPlayer.State.PREPARED, receive.getState());

        // The preference is turned on while the chat is already open, so the chat must read it
        // again at each send.
        SPUtil.setSP("switch_sound", true);
        steps.send(chat, "Out loud");
        // The send sound starts with the click itself. PLAYBACK_COMPLETED is also accepted because
        // the shadow may have played the sound to its end already.
        assertTrue(send.getState() == ShadowMediaPlayer.State.STARTED
                || send.getState() == ShadowMediaPlayer.State.PLAYBACK_COMPLETED);
        // The receive sound waits for the answer, so it is still PREPARED right after the send.
        assertEquals(ShadowMediaPlayer.State.PREPARED, receive.getState());
        assertTrue(driver.runUntil(() -> shown(chat, 1).size() == 2, 10000));
        assertTrue(receive.getState() == ShadowMediaPlayer.State.STARTED
                || receive.getState() == ShadowMediaPlayer.State.PLAYBACK_COMPLETED);
    }

    @Test
    public void sendingOfflineIsRefusedWithANoticeAndStoresNothing() {
        ChatActivity chat = steps.openChat(expert);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        steps.send(chat, "Anyone?");

        // The send is refused with the p191 notice. Nothing is stored or shown as a sent row, and
        // the text stays in the input so it can be sent again.
        assertEquals(app.getString(R.string.p191), ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), stored(expert.getExpertId()));
        assertEquals(Collections.emptyList(), shown(chat, 2));
        assertEquals("Anyone?", ((EditText) chat.findViewById(R.id.et_content)).getText().toString());
    }

    @Test
    public void backLeavesTheChatAndCountsTheExitInTodaysData() {
        // Starts the app as a returning user on Home; today's row is read before entering the
        // chat, to be compared after Back.
        driver.launchReturning();
        AppDataInfoManager days = AppDataInfoManager.Companion.getInstance();
        AppDataInfo before = AppDriver.await((scope, cont) -> days.getTodayData(cont));
        driver.current().findViewById(R.id.cl_chat_now).performClick();
        // One second lets the chat activity start before it is cast from current().
        driver.run(1000);
        ChatActivity chat = (ChatActivity) driver.current();

        chat.findViewById(R.id.iv_back).performClick();
        assertTrue(driver.runUntil(() -> driver.current() instanceof HomeActivity, 5000));
        // Back finishes the chat, not only covers it, and Home is current again.
        assertTrue(chat.isFinishing());
        AppDataInfo after = AppDriver.await((scope, cont) -> days.getTodayData(cont));
        // Leaving by Back adds exactly one to today's exitChatCount.
        assertEquals(before.exitChatCount + 1, after.exitChatCount);
    }
}

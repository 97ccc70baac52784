/*
 * Launches the app as a returning user onto Home's Chat tab and checks it against the same expert
 * list the app reads from ExpertsRepository. The stored "home_role_index" picks the first expert
 * shown. The arrows move that index and write it back, an index past the list falls back to 0, and
 * "chat now" opens ChatActivity for the shown expert. The VIP test adds a lifetime purchase to the
 * billing client's test purchases partway through, and ownNothing clears them after each test so
 * the next one starts unpaid.
 */
package com.sysalor.aichat.mvvm.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.enjoy.aichat.chatbot.mindchat.R;
import com.sysalor.aichat.AppDriver;
import com.sysalor.aichat.mvvm.model.bean.expert.ExpertBean;
import com.sysalor.aichat.mvvm.model.repositorys.ExpertsRepository;
import com.sysalor.aichat.mvvm.ui.activity.ChatActivity;
import com.sysalor.aichat.mvvm.ui.activity.HomeActivity;
import com.sysalor.aichat.mvvm.ui.activity.vip.VipActivity;
import com.sysalor.common.util.SPUtil;

import localserver.LocalServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The Chat tab of Home: the expert carousel, its arrows and description, "chat now" and the VIP icon. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class HomeChatFragmentTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own driver and list.
     */
    private final AppDriver driver = new AppDriver(null);
    private final List<ExpertBean> experts = ExpertsRepository.Companion.getInstance().getExperts();

    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.shared();
    }

    @After
    public void ownNothing() {
        // Without this, a purchase added by the VIP test would make later tests in the run start
        // as paid.
        BillingClient.clearTestPurchases();
    }

    private String description(Activity home) {
        return ((TextView) home.findViewById(R.id.tv_des)).getText().toString();
    }

    @Test
    public void keptIndexIsShownArrowsMoveAndChatNowOpensTheShownExpert() {
        // The chat's sounds: Robolectric's player needs to be told what the sound files hold.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // The index is saved before launch because it is read when the Chat tab is built.
        SPUtil.setSP("home_role_index", 2);
        Activity home = driver.launchReturning();
        assertEquals(HomeActivity.class, home.getClass());
        assertEquals(home.getString(experts.get(2).getExpertDes()), description(home));

        home.findViewById(R.id.iv_chat_right).performClick();
        driver.run(300);
        home.findViewById(R.id.iv_chat_right).performClick();
        driver.run(300);
        home.findViewById(R.id.iv_chat_left).performClick();
        driver.run(300);
        // Right, right, left moves from 2 to 3 to 4 and back to 3, so both the description and the
        // stored index show 3.
        assertEquals(home.getString(experts.get(3).getExpertDes()), description(home));
        assertEquals(3, SPUtil.getSP("home_role_index", -1));

        home.findViewById(R.id.cl_chat_now).performClick();
        driver.run(1000);
        Activity chat = driver.current();
        assertEquals(ChatActivity.class, chat.getClass());
        // "Chat now" on this tab passes click position 100000 to the chat.
        assertEquals(100000, chat.getIntent().getIntExtra("intent_click_position", 0));
        assertEquals(experts.get(3).getExpertId(),
                ((ExpertBean) chat.getIntent().getSerializableExtra("intent_expert")).getExpertId());
    }

    @Test
    public void keptIndexBeyondTheListShowsTheFirstExpert() {
        // An index equal to the list's size is one past the last expert. With eight experts, 8 is
        // out of range, so expert 0 is shown and 0 is written back.
        SPUtil.setSP("home_role_index", experts.size());
        Activity home = driver.launchReturning();
        assertEquals(home.getString(experts.get(0).getExpertDes()), description(home));
        assertEquals(0, SPUtil.getSP("home_role_index", -1));
    }

    @Test
    public void vipIconOpensThePaywallWhileUnpaidAndOnlyTellsALifetimeOwner() throws Exception {
        // No test purchase exists yet, so the icon leads to the paywall.
        Activity home = driver.launchReturning();
        home.findViewById(R.id.iv_chat_vip).performClick();
        driver.run(1000);
        Activity paywall = driver.current();
        assertEquals(VipActivity.class, paywall.getClass());
        assertEquals(100000, paywall.getIntent().getIntExtra("intent_click_position", 0));

        // The person's Play account now holds lifetime access; back on Home its start reads the purchases again.
        BillingClient.addTestPurchase("inapp", new Purchase("{\"orderId\":\"GPA.home\",\"productId\":\"mindchat.permanent\","
                + "\"purchaseTime\":" + System.currentTimeMillis() + ",\"purchaseToken\":\"home-token\",\"purchaseState\":1,"
                + "\"acknowledged\":true}", "signature"));
        paywall.finish();
        driver.run(1500);
        assertSame(home, driver.current());
        home.findViewById(R.id.iv_chat_vip).performClick();
        driver.run(1500);
        assertSame(home, driver.current());
        // Once lifetime access is owned, the tap stays on Home and only shows the works_tips_2
        // toast.
        assertEquals(home.getString(com.sysalor.common.R.string.works_tips_2), ShadowToast.getTextOfLatestToast());
    }
}

package com.sysalor.aichat.mvvm.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.enjoy.aichat.chatbot.mindchat.R;
import com.sysalor.aichat.AppDriver;
import com.sysalor.aichat.mvvm.ui.activity.ChatActivity;
import com.sysalor.aichat.mvvm.ui.activity.HomeActivity;
import com.sysalor.aichat.mvvm.ui.activity.vip.VipActivity;
import com.sysalor.common.util.SPUtil;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Choosing a text bubble in Settings, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class TextBubbleActivityTest {
    /**
     * Built fresh in setUp for every test.
     */
    private AppDriver driver;

    /**
     * Gets the shared local server once, before any setUp resets it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.shared();
    }

    @Before
    public void setUp() throws Exception {
        // Clears whatever the previous test left on the shared server.
        LocalServer.shared().reset();
        // The chat's sounds: Robolectric's player needs to be told what the sound files hold.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // Created after the media player is prepared, so the chat's sounds find their info.
        driver = new AppDriver(null);
    }

    @After
    public void tearDown() {
        BillingClient.clearTestPurchases();
    }

    /** Settings tab, then the text bubble entry; returns the bubble screen. */
    private Activity openBubbles() {
        Activity home = driver.launchReturning();
        assertEquals(HomeActivity.class, home.getClass());
        home.findViewById(R.id.cl_home_setting).performClick();
        driver.run(1000);
        home.findViewById(R.id.cl_text_bubble).performClick();
        driver.run(1000);
        assertEquals(TextBubbleActivity.class, driver.current().getClass());
        return driver.current();
    }

    /**
     * Taps the list row at the adapter position (0-based) and waits 800 ms for the selection to
     * apply.
     */
    private void pick(Activity bubbles, int position) {
        RecyclerView list = bubbles.findViewById(R.id.rv_app_logo);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        driver.run(800);
    }

    /**
     * Only this test adds a subscription, so only here does saving stay free of the paywall.
     */
    @Test
    public void memberSavesBubbleUsedForTheirChatMessages() throws Exception {
        // A member: the store holds their subscription.
        BillingClient.addTestPurchase("subs",
                new Purchase("{\"productId\":\"vip_month\",\"purchaseToken\":\"bubble-test\",\"purchaseTime\":1}", "sig"));
        Activity bubbles = openBubbles();
        pick(bubbles, 1);
        bubbles.findViewById(R.id.tv_bubble_save).performClick();
        driver.run(1000);

        Activity home = driver.current();
        assertEquals(HomeActivity.class, home.getClass());
        // Picking position 1 stores 2, while the other test shows 0 when nothing was saved.
        assertEquals(2, SPUtil.getSP("text_bubble_select", 0));
        // Home's bubble row title reads the p716 string after the save.
        assertEquals(home.getString(com.sysalor.common.R.string.p716),
                ((TextView) home.findViewById(R.id.tv_bubble_title)).getText().toString());

        // Chat tab, then "chat now", opens the chat screen.
        home.findViewById(R.id.cl_home_chat).performClick();
        driver.run(500);
        home.findViewById(R.id.cl_chat_now).performClick();
        driver.run(1000);
        Activity chat = driver.current();
        assertEquals(ChatActivity.class, chat.getClass());
        ((EditText) chat.findViewById(R.id.et_content)).setText("Hello");
        chat.findViewById(R.id.iv_send).performClick();
        // Waits 1500 ms so the sent message and its row are laid out.
        driver.run(1500);
        // The user's text row (rv_item_chat_right_text) wears the chosen bubble.
        RecyclerView messages = chat.findViewById(R.id.rv_chat);
        View mine = null;
        for (int i = 0; i < messages.getChildCount(); i++) {
            View row = messages.getChildAt(i);
            // Rows without fl_content are skipped; the last row holding "Hello" wins.
            if (row.findViewById(R.id.fl_content) != null
                    && "Hello".contentEquals(((TextView) row.findViewById(R.id.tv_content)).getText())) {
                mine = row.findViewById(R.id.fl_content);
            }
        }
        // The shadow tells which drawable resource the background was created from.
        assertEquals(R.drawable.bg_text_bubble_1, shadowOf(mine.getBackground()).getCreatedFromResId());
    }

    @Test
    public void premiumBubbleSendsNonMembersToThePaywall() {
        Activity bubbles = openBubbles();
        // The third bubble is premium, and no purchase is held here.
        pick(bubbles, 2);
        bubbles.findViewById(R.id.tv_bubble_save).performClick();
        driver.run(1000);
        Activity vip = driver.current();
        assertEquals(VipActivity.class, vip.getClass());
        // The bubble screen marks where the paywall was opened from with 10054.
        assertEquals(10054, vip.getIntent().getIntExtra("intent_click_position", 0));

        vip.finish();
        driver.run(1000);
        // Closing the paywall returns to the same bubble screen instance.
        assertEquals(bubbles, driver.current());
        // Nothing was stored, so the 0 default comes back.
        assertEquals(0, SPUtil.getSP("text_bubble_select", 0));
    }
}

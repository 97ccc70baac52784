/*
 * Launches the app as a returning user, opens the Setting tab, and checks where each entry leads:
 * the version text, the share chooser, the privacy web page, subscription management, logo change,
 * the VIP card and the sound switch. tap() acts on whichever activity is in front, so a tap that
 * opens a page leaves the next tap aimed at that page. Intents leaving the app are read as the
 * last entry of driver.outsideIntents(). The subscription entry opens the store's page or the
 * paywall depending on the remote "subscription_manage_switch_mindchat" value, which setUp's
 * server reset returns to its default before each test.
 */
package com.sysalor.aichat.mvvm.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.enjoy.aichat.chatbot.mindchat.R;
import com.sysalor.aichat.AppDriver;
import com.sysalor.aichat.mvvm.ui.activity.ChatActivity;
import com.sysalor.aichat.mvvm.ui.activity.HomeActivity;
import com.sysalor.aichat.mvvm.ui.activity.setting.ChangeLogoActivity;
import com.sysalor.aichat.mvvm.ui.activity.setting.FestivalWebActivity;
import com.sysalor.aichat.mvvm.ui.activity.vip.VipActivity;
import com.sysalor.common.util.SPUtil;

import localserver.LocalServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

/** The Setting tab's entries, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class HomeSettingFragmentTest {
    private AppDriver driver;

    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.shared();
    }

    @Before
    public void setUp() throws Exception {
        LocalServer.shared().reset();
        driver = new AppDriver(null);
    }

    /** Home as a returning user, then the Setting tab. */
    private Activity openSettings() {
        Activity home = driver.launchReturning();
        assertEquals(HomeActivity.class, home.getClass());
        home.findViewById(R.id.cl_home_setting).performClick();
        driver.run(1000);
        return home;
    }

    /**
     * The view is looked up in driver.current(), not in Home, so the id must exist in the activity
     * in front at the time.
     */
    private void tap(int id) {
        driver.current().findViewById(id).performClick();
        driver.run(800);
    }

    @Test
    public void entriesShowVersionAndOpenTheirPages() throws Exception {
        Activity home = openSettings();
        // The expected version is read from the package manager, so the test follows the build's
        // versionName without naming it.
        String version = home.getPackageManager().getPackageInfo(home.getPackageName(), 0).versionName;
        assertEquals(version, ((TextView) home.findViewById(R.id.tv_version_info)).getText().toString());

        tap(R.id.cl_share_app);
        Intent chooser = driver.outsideIntents().get(driver.outsideIntents().size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the end of the text is checked: a newline and the store link built from the package
        // id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "\nhttps://play.google.com/store/apps/details?id=com.enjoy.aichat.chatbot.mindchat"));

        tap(R.id.cl_privacy_policy);
        Activity web = driver.current();
        assertEquals(FestivalWebActivity.class, web.getClass());
        assertEquals(web.getString(R.string.url_privacy_policy), web.getIntent().getStringExtra("URL"));
        assertTrue(driver.screen().contains(web.getString(com.sysalor.common.R.string.privacy_policy)));
        // Back from the web page must land on the same Home instance, so the later taps still
        // reach the Setting tab.
        web.findViewById(R.id.iv_back).performClick();
        driver.run(800);
        assertEquals(home, driver.current());

        // The remote switch is on by default: the store's subscription page opens.
        tap(R.id.cl_manage_sub);
        driver.run(1000);
        // The store intent is the last one recorded, after the share chooser from earlier in this
        // test.
        Intent store = driver.outsideIntents().get(driver.outsideIntents().size() - 1);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(home.getString(R.string.url_play_store_subscription), store.getDataString());

        tap(R.id.cl_logo_change);
        assertEquals(ChangeLogoActivity.class, driver.current().getClass());
    }

    @Test
    public void manageSubscriptionOpensPaywallWhenRemoteSwitchIsOff() throws Exception {
        LocalServer.shared().setConfig("subscription_manage_switch_mindchat", "false");
        openSettings();
        tap(R.id.cl_manage_sub);
        driver.run(1000);
        Activity vip = driver.current();
        assertEquals(VipActivity.class, vip.getClass());
        // With the switch off, the paywall opens instead, with click position 11002.
        assertEquals(11002, vip.getIntent().getIntExtra("intent_click_position", 0));
    }

    @Test
    public void vipCardOpensPaywallForNonMembersAndHidesOnReturn() throws Exception {
        // The free-plan switch is turned on so the VIP card is shown to a non-member.
        LocalServer.shared().setConfig("mindchat_freeplan_switch", "true");
        // No chat left today, so the start goes home rather than to the paywall.
        AppDriver.chatsLeftToday(0);
        Activity home = openSettings();
        View card = home.findViewById(R.id.cl_vip_sub);
        assertEquals(View.VISIBLE, card.getVisibility());
        // The tap goes to the text inside the card, and the paywall gets click position 100001.
        tap(R.id.tv_vip_sub);
        Activity vip = driver.current();
        assertEquals(VipActivity.class, vip.getClass());
        assertEquals(100001, vip.getIntent().getIntExtra("intent_click_position", 0));

        // Back from the paywall the card is gone.
        vip.finish();
        driver.run(800);
        assertEquals(home, driver.current());
        // The card view was kept from before the paywall, so this checks that the same view is now
        // GONE, not that it was removed.
        assertEquals(View.GONE, card.getVisibility());
    }

    @Test
    public void soundSwitchSilencesTheChat() throws Exception {
        // Each sound is made to last 600 000 ms, far longer than the 3000 ms wait after sending,
        // so isPlaying being false means no sound is playing rather than one having ended.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        Activity home = openSettings();
        ImageView icon = home.findViewById(R.id.iv_sound_switch);
        // getCreatedFromResId tells which drawable resource the icon shows, which is the only sign
        // of the switch state on screen.
        assertEquals(R.drawable.ic_switch_sound_select, shadowOf(icon.getDrawable()).getCreatedFromResId());
        tap(R.id.cl_sound_switch);
        assertEquals(R.drawable.ic_switch_sound_unselect, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // The default passed is true, so false here can only come from the switch writing it.
        assertFalse(SPUtil.getSP("switch_sound", true));

        // Because tap() follows the activity in front, this goes to Home's Chat tab and then taps
        // "chat now", which opens ChatActivity.
        tap(R.id.cl_home_chat);
        tap(R.id.cl_chat_now);
        Activity chat = driver.current();
        assertEquals(ChatActivity.class, chat.getClass());
        ((EditText) chat.findViewById(R.id.et_content)).setText("Hello");
        tap(R.id.iv_send);
        driver.run(3000);
        assertFalse(player(chat, "faMediaPlayer").isPlaying());
        assertFalse(player(chat, "shouMediaPlayer").isPlaying());
    }

    /**
     * Reads the chat's private player field by reflection. A renamed field throws
     * NoSuchFieldException, and a field of another type fails the cast.
     */
    private static MediaPlayer player(Activity chat, String name) throws Exception {
        Field field = ChatActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        return (MediaPlayer) field.get(chat);
    }
}

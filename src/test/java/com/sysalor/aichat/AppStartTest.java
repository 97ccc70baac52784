package com.sysalor.aichat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.enjoy.aichat.chatbot.mindchat.R;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.sysalor.aichat.application.App;
import com.sysalor.aichat.init.pay.PayHook;
import com.sysalor.aichat.init.pay.PaymentStrategyProvider;
import com.sysalor.aichat.mvvm.model.repositorys.AppDataInfoManager;
import com.sysalor.aichat.mvvm.model.repositorys.splash.SplashRepository;
import com.sysalor.aichat.mvvm.ui.activity.HomeActivity;
import com.sysalor.aichat.mvvm.ui.activity.HomeDemonstrationActivity;
import com.sysalor.aichat.mvvm.ui.activity.SplashActivity;
import com.sysalor.aichat.mvvm.ui.activity.vip.VipActivity;
import com.sysalor.aichat.mvvm.ui.fragment.splash.GuideFragment;
import com.sysalor.aichat.remote.AppRemoteConfigs;
import com.sysalor.aichat.utils.MessageLogger;
import com.sysalor.aiservice.AIServiceLib;
import com.sysalor.common.exception.manager.MainLooperExceptionHandler;
import com.sysalor.common.util.SPUtil;
import com.sysalor.net.NetConfig;
import com.xvideostudio.enjoystatisticssdk.EnjoyStaInternal;

import app.billing.log.GoogleBillingManager;
import entity.AppDataInfo;
import localserver.LocalServer;
import timber.log.Timber;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

/** The app's start from the launcher intent: App, Splash, the first-run guide, then Home (or the VIP page). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi", shadows = RealSleepSystemClock.class)
public class AppStartTest {
    private static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.shared();
    }

    @After
    public void serverDefaults() {
        // The app keeps the served config in memory: give it the default config back for the tests that follow.
        server.setConfig("mindchat_freeplan_switch", "false");
        server.setConfig("start_test_marker", null);
        BillingClient.clearTestPurchases();
        AppDriver.await((scope, continuation) -> AppRemoteConfigs.Companion.getInstance().initialize(continuation));
    }

    @Test
    public void appCreateRunsInitializersInOrderThenCrashHandler() {
        App app = ApplicationProvider.getApplicationContext();
        assertSame(app, App.getInstance());
        // Statistics first: the billing client takes its uuid.
        String uuid = EnjoyStaInternal.getInstance().getUuid(false);
        assertFalse(uuid.isEmpty());
        assertEquals(uuid, GoogleBillingManager.uuid);
        assertTrue(GoogleBillingManager.billingClient.getPurchaseHandler() instanceof PayHook);
        assertSame(PaymentStrategyProvider.Companion.getInstance(), GoogleBillingManager.billingClient.getProductStore());
        assertTrue(Timber.forest().stream().anyMatch(tree -> tree instanceof MessageLogger));
        assertEquals(server.baseUrl(), NetConfig.BASE_DOMAIN);
        assertEquals(server.baseUrl(), AIServiceLib.INSTANCE.getBaseUrl());
        // Firebase messaging's token reaches the push-token server under this device's uuid.
        assertTrue(new AppDriver(null).runUntil(() -> server.pushTokens().containsKey(uuid), 8000));
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof MainLooperExceptionHandler);
    }

    @Test
    public void firstStartShowsGuideThenHome() {
        String shots = System.getProperty("start.screens", "");
        AppDriver driver = new AppDriver(shots.isEmpty() ? null : new File(shots));
        Activity splash = driver.launch();
        assertEquals(SplashActivity.class, splash.getClass());
        System.out.println(driver.screen());
        assertTrue(driver.runUntil(() -> guide(driver.current()) != null, 10000));
        String[] texts = {"Hi! Welcome to MindChat, your team of AI experts.",
                "Ask about feelings, law, writing, code, travel, fitness, languages and daily life.",
                "Chat with MindChat by text or voice, any time."};
        String[] labels = {"Continue", "Next", "Start now"};
        for (int page = 0; page < 3; page++) {
            driver.run(800);
            System.out.println(driver.screen());
            assertEquals(texts[page], pageText(driver, page));
            TextView next = driver.current().findViewById(R.id.btn_next_guide);
            assertEquals(labels[page], next.getText().toString());
            next.performClick();
        }
        assertTrue(driver.runUntil(() -> driver.current() instanceof HomeDemonstrationActivity, 5000));
        System.out.println(driver.screen());
        assertFalse(SPUtil.getSP("SP_GUIDE_SHOW", true));
        driver.current().findViewById(R.id.tv_got_it).performClick();
        driver.run(500);
        System.out.println(driver.screen());
        assertEquals(HomeActivity.class, driver.current().getClass());
        assertFalse(((FragmentActivity) driver.current()).getSupportFragmentManager().findFragmentByTag("Chat").isHidden());
    }

    @Test
    public void recreatedGuideShowsEachPagesOwnText() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        AppDriver driver = new AppDriver(null);
        assertTrue(driver.runUntil(() -> splash.get().getGuideFragment() != null, 10000));
        driver.run(800);
        splash.get().findViewById(R.id.btn_next_guide).performClick();
        driver.run(800);
        // A turn of the screen on the second page: the pages come back from their saved state.
        splash.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager pages = splash.get().getSupportFragmentManager().findFragmentById(R.id.fl_guide_content).getChildFragmentManager();
        for (int page = 0; page < 2; page++) {
            TextView text = pages.findFragmentByTag("f" + page).getView().findViewById(R.id.tv_guide_page);
            assertEquals(SplashRepository.Companion.getInstance().getWelcomeMessages().get(page), text.getText().toString());
        }
    }

    @Test
    public void laterStartShowsSplashThreeSecondsPreloadsThenHomeWithoutGuide() throws Exception {
        SPUtil.setSP("SP_GUIDE_SHOW", false);
        SPUtil.setSP("home_demonstrated", true);
        server.setConfig("start_test_marker", "served");
        // The person's Play account holds a subscription.
        BillingClient.addTestPurchase("subs", new Purchase("{\"orderId\":\"GPA.start\",\"productId\":\"mindchat.vip.year\","
                + "\"purchaseTime\":" + System.currentTimeMillis() + ",\"purchaseToken\":\"start-token\",\"purchaseState\":1,"
                + "\"acknowledged\":true}", "signature"));
        AppDriver driver = new AppDriver(null);
        long started = System.nanoTime();
        driver.launch();
        assertTrue(driver.runUntil(() -> !(driver.current() instanceof SplashActivity), 10000));
        assertTrue((System.nanoTime() - started) / 1_000_000 >= 3000);
        assertEquals(HomeActivity.class, driver.current().getClass());
        assertNull(guide(driver.current()));
        assertTrue(logged("EnjoyStatistics", "active_device: "));
        assertTrue(logged("EnjoyStatistics", "normal: app_open"));
        // The preloads: today's usage row, the served config, the user id, the AI service uuid, the VIP state.
        AppDataInfo today = AppDriver.await((scope, continuation) -> AppDataInfoManager.Companion.getInstance().getTodayData(continuation));
        assertNotNull(today);
        assertTrue(driver.runUntil(() -> "served".equals(AppRemoteConfigs.Companion.getInstance().getString("start_test_marker", "")), 5000));
        assertTrue(driver.runUntil(() -> server.users().containsKey(SPUtil.getSP("userid", "")), 5000));
        assertTrue(driver.runUntil(() -> !SPUtil.getSP("ai_chat_uuid", "").isEmpty(), 5000));
        assertTrue(App.getInstance().isVip());
    }

    @Test
    public void vipPageOpensInsteadOfHomeWhenFreePlanSwitchOnAndUserNotEligible() {
        SPUtil.setSP("SP_GUIDE_SHOW", false);
        SPUtil.setSP("home_demonstrated", true);
        server.setConfig("mindchat_freeplan_switch", "true");
        AppDriver.chatsLeftToday(0);
        // No chat left today: the start goes home, and the served config now holds the switch.
        AppDriver driver = new AppDriver(null);
        driver.launch();
        assertTrue(driver.runUntil(() -> driver.current() instanceof HomeActivity, 10000));
        assertTrue(driver.runUntil(() -> !App.getInstance().isFreePlanEligible(), 5000));
        // The person leaves a chat, then the app through Back and the exit dialog, and starts it again.
        AppDriver.await((scope, continuation) -> AppDataInfoManager.Companion.getInstance().addExitChatCount(continuation));
        driver.current().onBackPressed();
        driver.run(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        driver.run(300);
        assertNull(driver.current());
        driver.launch();
        assertTrue(driver.runUntil(() -> !(driver.current() instanceof SplashActivity), 10000));
        assertEquals(VipActivity.class, driver.current().getClass());
        assertEquals(10053, driver.current().getIntent().getIntExtra("intent_click_position", 0));
    }

    /** The guide the splash added, or null. */
    private static GuideFragment guide(Activity activity) {
        return activity instanceof SplashActivity ? ((SplashActivity) activity).getGuideFragment() : null;
    }

    /** The text of the guide page the pager shows at the given position. */
    private static String pageText(AppDriver driver, int position) {
        ViewPager2 pager = driver.current().findViewById(R.id.view_pager2);
        assertEquals(position, pager.getCurrentItem());
        View page = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) page.findViewById(R.id.tv_guide_page)).getText().toString();
    }

    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
    }
}

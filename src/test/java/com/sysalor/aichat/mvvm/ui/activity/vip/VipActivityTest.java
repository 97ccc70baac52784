package com.sysalor.aichat.mvvm.ui.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.enjoy.aichat.chatbot.mindchat.R;
import com.sysalor.aichat.AppDriver;
import com.sysalor.aichat.application.App;
import com.sysalor.aichat.mvvm.model.repositorys.AppDataInfoManager;
import com.sysalor.aichat.mvvm.ui.activity.HomeActivity;
import com.sysalor.aichat.remote.AppRemoteConfigs;
import com.sysalor.common.util.DateUtil;
import com.sysalor.common.util.SPUtil;
import com.sysalor.googlepay.data.SubscriptionRepository;
import com.sysalor.googlepay.data.disk.LocalDataSource;
import com.sysalor.googlepay.data.disk.db.SubscriptionDatabase;

import entity.AppDataInfo;

import java.util.Collections;
import kotlin.Unit;

import localserver.LocalServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The paywall with the free-plan switch on, for a user the billing stand-in knows as unpaid (unless the test gives a
 * purchase): the plans, buying (ends cancelled), the discount and free-trial offers and their daily limits, an upgrade,
 * restore, the paywall Splash opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class VipActivityTest {
    private AppDriver driver;

    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.shared().setConfig("mindchat_freeplan_switch", "true");
    }

    @AfterClass
    public static void switchOff() throws Exception {
        LocalServer.shared().setConfig("mindchat_freeplan_switch", "false");
    }

    /** A returning user who has not been offered anything yet today; the backend config is fetched. */
    @Before
    public void returningUser() throws Exception {
        today(0, 0, 0);
        AppDriver.await((scope, cont) -> AppRemoteConfigs.Companion.getInstance().initialize(cont));
        driver = new AppDriver(null);
    }

    @After
    public void ownNothing() {
        BillingClient.clearTestPurchases();
        // The app's purchase store and its last verification are process-wide and outlive the test's app.
        AppDriver.await((scope, cont) -> LocalDataSource.Companion.getInstance(SubscriptionDatabase.getInstance(App.instance)
                .subscriptionDao()).updateSubscriptions(Collections.emptyList(), cont));
        SubscriptionRepository.SubscriptionRepositoryCompanion.getInstance().getSubscriptionStatus().setValue(Collections.emptyList());
    }

    /**
     * Today's usage row as the app keeps it (AppDataInfoManager): the chats left, free trials and discount offers shown
     * earlier today.
     */
    public static void today(int chatsLeft, int freeTrialsShown, int discountsShown) {
        AppDriver.await((scope, cont) -> {
            AppDataInfoManager manager = AppDataInfoManager.Companion.getInstance();
            manager.getDao().clear();
            AppDataInfo info = new AppDataInfo();
            info.entryTime = DateUtil.getTime(System.currentTimeMillis(), "yyyy-MM-dd");
            info.entryAppCount = 1;
            info.exitChatCount = chatsLeft;
            info.showFreeTrialCount = freeTrialsShown;
            info.showVipRetainCount = discountsShown;
            manager.saveAppDataInfo(info);
            return Unit.INSTANCE;
        });
    }

    /** An owned purchase of the product, as Play hands it out. */
    public static Purchase purchase(String productId) throws Exception {
        return new Purchase("{\"orderId\":\"GPA.0001\",\"productId\":\"" + productId + "\",\"purchaseTime\":"
                + System.currentTimeMillis() + ",\"purchaseToken\":\"token-" + productId + "\",\"purchaseState\":1,"
                + "\"acknowledged\":true}", "signature");
    }

    /** The paywall from the intent the app builds for it (RequestCodeContract), here for the chat tab's VIP icon. */
    private void paywall() {
        paywall("[Yearly]");
    }

    private void paywall(String awaited) {
        driver.start(new Intent(App.instance, VipActivity.class).putExtra("intent_click_position", 100000));
        assertTrue(driver.screen(), shows(awaited));
    }

    private boolean on(Class<?> screen) {
        return driver.runUntil(() -> driver.current() != null && driver.current().getClass() == screen, 5000);
    }

    private boolean shows(String text) {
        return driver.runUntil(() -> driver.current() != null && driver.screen().contains(text), 5000);
    }

    /** Back, then until the next screen (or none) is up. */
    private void back(Class<?> next) {
        driver.current().onBackPressed();
        if (next == null) {
            assertTrue(driver.runUntil(() -> driver.current() == null, 5000));
        } else {
            assertTrue(on(next));
        }
    }

    private void tap(int id) {
        driver.current().findViewById(id).performClick();
    }

    @Test
    public void buyingEndsCancelledAndOffersTheDiscount() {
        driver.launchReturning();
        assertTrue(on(HomeActivity.class));
        tap(R.id.iv_chat_vip);
        assertTrue(on(VipActivity.class));
        // The VIP plans with the catalogue's prices: yearly 59.99 (the guide plan, first), weekly 4.99, monthly 9.99.
        assertTrue(driver.screen(), shows("[Yearly] [$59.99]") && shows("[Weekly] [$4.99]") && shows("[Monthly] [$9.99]"));
        tap(R.id.cl_pay_1);
        // Cancelled: the discount page offers the monthly plan at half price for the first month.
        assertTrue(on(VipPayRedeemActivity.class));
        assertTrue(driver.screen(), shows("[$4.99 for the first month, then $9.99/month]"));
        assertFalse(App.instance.vip);
        // Leaving the offer unpaid goes back to the plans, not to a member page.
        back(VipActivity.class);
        driver.run(500);
        assertTrue(driver.screen(), driver.screen().contains("[Yearly] [$59.99]"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachTabsLastPlanIsReachedByScrollingDownAndStartsItsBillingFlow() {
        driver.launchReturning();
        assertTrue(on(HomeActivity.class));
        tap(R.id.iv_chat_vip);
        assertTrue(on(VipActivity.class));
        assertTrue(driver.screen(), shows("[Monthly] [$9.99]"));
        scrollDownAndTapTheLastPlan();
        // The flow ends cancelled: the discount page follows.
        assertTrue(on(VipPayRedeemActivity.class));
        back(VipActivity.class);
        tap(R.id.tv_svip);
        assertTrue(driver.screen(), shows("[Monthly] [$14.99]"));
        scrollDownAndTapTheLastPlan();
        assertTrue(on(SvipPayRedeemActivity.class));
        assertTrue(driver.screen(), shows("[$7.49 for the first month, then $14.99/month]"));
    }

    /** Swipes the plans up, held still before lifting (no fling), then taps the last plan's price, all of it on screen. */
    private void scrollDownAndTapTheLastPlan() {
        View decor = driver.current().getWindow().getDecorView();
        long start = SystemClock.uptimeMillis();
        for (int y = 600; y >= 150; y -= 50) {
            touch(decor, start, y == 600 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 180, y);
        }
        driver.run(500);
        touch(decor, start, MotionEvent.ACTION_MOVE, 180, 150);
        touch(decor, start, MotionEvent.ACTION_UP, 180, 150);
        driver.run(300);
        View price = driver.current().findViewById(R.id.tv_price_4);
        Rect seen = new Rect();
        assertTrue(price.getGlobalVisibleRect(seen) && seen.height() == price.getHeight());
        touch(decor, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, seen.centerX(), seen.centerY());
        touch(decor, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, seen.centerX(), seen.centerY());
    }

    private static void touch(View decor, long downTime, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        decor.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void theDiscountIsOfferedTwiceADay() {
        today(0, 0, 1);
        paywall();
        tap(R.id.cl_pay_2);
        assertTrue(on(VipPayRedeemActivity.class));
        back(VipActivity.class);
        // The third cancel today stays on the plans.
        tap(R.id.cl_pay_2);
        driver.run(1500);
        assertEquals(VipActivity.class, driver.current().getClass());
    }

    @Test
    public void leavingOffersTheFreeTrialFiveTimesADay() {
        today(0, 4, 0);
        paywall();
        back(VipFreeTrialActivity.class);
        assertTrue(driver.screen(), shows("[3 days free trial]"));
        back(null);
        // The sixth time today the paywall just closes.
        paywall();
        back(null);
    }

    @Test
    public void svipTabOffersTheSvipPagesOnCancelAndLeave() {
        paywall();
        tap(R.id.tv_svip);
        assertTrue(driver.screen(), shows("[Yearly] [$89.99]"));
        tap(R.id.cl_pay_1);
        assertTrue(on(SvipPayRedeemActivity.class));
        back(VipActivity.class);
        back(SvipFreeTrialActivity.class);
        back(null);
    }

    @Test
    public void aVipMemberUpgradingToSvipEndsCancelledAndIsOfferedTheSvipDiscount() throws Exception {
        BillingClient.addTestPurchase(BillingClient.ProductType.SUBS, purchase("mindchat.vip.month"));
        // The member starts the app: the splash reads the purchases billing reports.
        driver.launchReturning();
        assertTrue(driver.runUntil(() -> App.instance.vip, 5000));
        paywall("[You are a VIP member]");
        tap(R.id.tv_svip);
        // The plans are tapped once they are loaded (a tap before that does nothing).
        assertTrue(driver.screen(), shows("[Upgrade your VIP plan] [Offer for the first] [year] [$44.99]"));
        tap(R.id.cl_pay_1);
        assertTrue(on(SvipPayRedeemActivity.class));
        assertTrue(driver.screen(), shows("[$7.49 for the first month, then $14.99/month]"));
    }

    @Test
    public void aPaidPurchaseIsVerifiedOnHomeAndAnAccountHoldIsNoticedOncePerToken() throws Exception {
        LocalServer.shared().setAccountHold("token-held");
        BillingClient.payNextFlow("token-held");
        paywall();
        tap(R.id.cl_pay_1);
        assertTrue(driver.runUntil(() -> App.instance.vip, 5000));
        // Home posts the stored purchase to the verification server, which answers that the subscription is on hold.
        SPUtil.setSP("home_demonstrated", true);
        driver.start(new Intent(App.instance, HomeActivity.class));
        assertTrue(driver.runUntil(() -> holdTips() != null, 5000));
        String hold = App.instance.getString(com.sysalor.common.R.string.p104);
        TextView tipsText = holdTips().requireDialog().findViewById(R.id.tv_common_tips_content);
        assertEquals(hold, tipsText.getText().toString());
        assertTrue(LocalServer.shared().verifications().stream().anyMatch(v -> "token-held".equals(v.get("purchaseToken"))));
        NotificationManager notifications = App.instance.getSystemService(NotificationManager.class);
        assertEquals(hold, shadowOf(notifications).getNotification(882).extras.getString(Notification.EXTRA_TEXT));
        // Update payment opens the subscription's page in Play.
        holdTips().requireDialog().findViewById(R.id.tv_common_tips_sure).performClick();
        driver.run(300);
        assertTrue(driver.outsideIntents().toString(), driver.outsideIntents().stream()
                .anyMatch(intent -> String.valueOf(intent.getData()).contains("sku=mindchat.vip.permanent")));
        // Home again: the same hold is not shown twice.
        notifications.cancelAll();
        driver.start(new Intent(App.instance, HomeActivity.class));
        driver.run(1500);
        assertNull(holdTips());
        assertNull(shadowOf(notifications).getNotification(882));
    }

    /** The account-hold tips the current screen shows, if any. */
    private DialogFragment holdTips() {
        return (DialogFragment) ((FragmentActivity) driver.current()).getSupportFragmentManager()
                .findFragmentByTag("accountHoldTipsDialog");
    }

    @Test
    public void restoreWithNoPurchaseSaysSoAndLeavesTheUserUnpaid() {
        paywall();
        tap(R.id.tv_restore);
        String noPurchase = App.instance.getString(com.sysalor.common.R.string.p849);
        assertTrue(driver.runUntil(() -> noPurchase.equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(App.instance.vip);
        assertFalse(App.instance.hasAccess());
    }

    @Test
    public void splashOpensThePaywallAfterAChatTodayAndLeavingGoesHome() {
        // Earlier today the user left a chat.
        today(1, 0, 0);
        driver.launchReturning();
        assertTrue(on(VipActivity.class));
        assertEquals(10053, driver.current().getIntent().getIntExtra("intent_click_position", 0));
        back(VipFreeTrialActivity.class);
        back(HomeActivity.class);
    }
}

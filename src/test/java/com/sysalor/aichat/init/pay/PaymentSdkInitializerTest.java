/*
 * Checks that App's vip and freePlanEligible flags and the paywall's member pages follow the
 * subscriptions BillingClient reports, both at launch and each time Home is shown again. The class
 * turns the server's free-plan switch on before its tests and off after them. Each test begins
 * with a fresh usage row for today and a new AppDriver, and ends by clearing the test purchases. A
 * test adds its purchase before launching, then drives the screens and polls with runUntil,
 * because the flags change asynchronously.
 */
package com.sysalor.aichat.init.pay;

import static com.sysalor.aichat.mvvm.ui.activity.vip.VipActivityTest.purchase;
import static com.sysalor.aichat.mvvm.ui.activity.vip.VipActivityTest.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.enjoy.aichat.chatbot.mindchat.R;
import com.sysalor.aichat.AppDriver;
import com.sysalor.aichat.application.App;
import com.sysalor.aichat.mvvm.ui.activity.HomeActivity;
import com.sysalor.aichat.mvvm.ui.activity.vip.VipActivity;

import localserver.LocalServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Billing start-up in App.onCreate and the entitlement it feeds: App's vip and SVIP flags follow the purchases the
 * billing stand-in reports (only the test gives it one), and the paywall shows the member pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class PaymentSdkInitializerTest {
    private AppDriver driver;

    @BeforeClass
    public static void startServer() throws Exception {
        // With the switch on, a VIP purchase makes freePlanEligible false while an SVIP one leaves
        // it true, as the first two tests assert.
        LocalServer.shared().setConfig("mindchat_freeplan_switch", "true");
    }

    @AfterClass
    public static void switchOff() throws Exception {
        // LocalServer.shared() is one server for the whole run, so the switch is put back for
        // later test classes.
        LocalServer.shared().setConfig("mindchat_freeplan_switch", "false");
    }

    @Before
    public void returningUser() throws Exception {
        // No chat left and no offers shown earlier today, so launchReturning lands on Home rather
        // than on the paywall the splash opens after a chat.
        today(0, 0, 0);
        driver = new AppDriver(null);
    }

    @After
    public void ownNothing() {
        // Test purchases stay with BillingClient beyond the test, so clearing them lets the next
        // test start unpaid.
        BillingClient.clearTestPurchases();
    }

    private boolean on(Class<?> screen) {
        // Polls up to 5000 ms and needs the exact class, so a subclass of the screen does not
        // count.
        return driver.runUntil(() -> driver.current() != null && driver.current().getClass() == screen, 5000);
    }

    /** Starts the app and opens the paywall from the chat tab's VIP icon; gives what the paywall shows. */
    private String startAndOpenPaywall(String awaited) {
        driver.launchReturning();
        assertTrue(on(HomeActivity.class));
        driver.current().findViewById(R.id.iv_chat_vip).performClick();
        assertTrue(on(VipActivity.class));
        // The page text fills in after VipActivity is up, so this waits for the expected text
        // before reading the screen.
        assertTrue(driver.runUntil(() -> driver.screen().contains(awaited), 5000));
        return driver.screen();
    }

    @Test
    public void aVipSubscriptionOwnedAtStartMakesAppVipAndShowsTheMemberPage() throws Exception {
        BillingClient.addTestPurchase(BillingClient.ProductType.SUBS, purchase("mindchat.vip.year"));
        // "[Renews on" only appears once the member page is built, which is why it is what the
        // helper waits for.
        String page = startAndOpenPaywall("[Renews on");
        assertTrue(App.instance.vip);
        assertFalse(App.instance.freePlanEligible);
        assertTrue(page, page.contains("[You are a VIP member] [Renews on"));
        // A member leaves the paywall without a free-trial offer.
        driver.current().onBackPressed();
        assertTrue(on(HomeActivity.class));
    }

    @Test
    public void anSvipSubscriptionOwnedAtStartShowsTheSvipMemberPage() throws Exception {
        BillingClient.addTestPurchase(BillingClient.ProductType.SUBS, purchase("mindchat.svip.month"));
        String page = startAndOpenPaywall("[You are an SVIP member]");
        assertTrue(App.instance.freePlanEligible);
        assertFalse(page, page.contains("[Restore]"));
    }

    @Test
    public void theFlagsFollowPurchasesWhenHomeComesBack() throws Exception {
        driver.launchReturning();
        assertTrue(on(HomeActivity.class));
        // ownNothing cleared the purchases of any earlier test, so the user starts with no access.
        assertFalse(App.instance.hasAccess());
        // Bought elsewhere: picked up when Home is shown again (here after the language page).
        BillingClient.addTestPurchase(BillingClient.ProductType.SUBS, purchase("mindchat.vip.week"));
        // The purchase is added after launch, so only Home's check on being shown again can pick
        // it up.
        visitLanguagePage();
        assertTrue(driver.runUntil(() -> App.instance.vip, 3000));
        assertTrue(App.instance.hasAccess());
        // Ended (refunded or expired): dropped the same way.
        BillingClient.clearTestPurchases();
        visitLanguagePage();
        assertTrue(driver.runUntil(() -> !App.instance.vip, 3000));
        assertFalse(App.instance.hasAccess());
    }

    private void visitLanguagePage() {
        driver.current().findViewById(R.id.cl_home_setting).performClick();
        // Gives the Setting tab 300 ms to appear before its language row is tapped.
        driver.run(300);
        driver.current().findViewById(R.id.cl_language).performClick();
        // Waits for the language page to replace Home, so that the back press leaves that page and
        // not Home.
        assertTrue(driver.runUntil(() -> !(driver.current() instanceof HomeActivity), 5000));
        driver.current().onBackPressed();
        assertTrue(on(HomeActivity.class));
    }
}

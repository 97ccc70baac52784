package com.sysalor.aichat.mvvm.ui.activity.vip;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.enjoy.aichat.chatbot.mindchat.R;
import com.sysalor.aichat.AppDriver;
import com.sysalor.aichat.application.App;

import localserver.LocalServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class VipExploreTest {
    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.shared().setConfig("mindchat_freeplan_switch", "true");
    }

    @After
    public void clear() {
        BillingClient.clearTestPurchases();
    }

    private AppDriver home() {
        AppDriver driver = new AppDriver(null);
        driver.launch();
        driver.run(3500);
        for (int page = 0; page < 3; page++) {
            driver.current().findViewById(R.id.btn_next_guide).performClick();
            driver.run(800);
        }
        driver.run(2000);
        driver.current().onBackPressed();
        driver.run(500);
        System.out.println("HOME " + driver.screen() + " vip=" + App.instance.vip + " svip=" + App.instance.freePlanEligible + " access=" + App.instance.hasAccess());
        return driver;
    }

    @Test
    public void leaveSix() {
        AppDriver driver = home();
        for (int i = 0; i < 6; i++) {
            driver.current().findViewById(R.id.iv_chat_vip).performClick();
            driver.run(1500);
            System.out.println("L" + i + "a " + driver.screen());
            driver.current().onBackPressed();
            driver.run(1500);
            System.out.println("L" + i + "b " + driver.screen());
            if (!(driver.current() instanceof com.sysalor.aichat.mvvm.ui.activity.HomeActivity)) {
                driver.current().onBackPressed();
                driver.run(1500);
                System.out.println("L" + i + "c " + driver.screen());
            }
        }
    }

    @Test
    public void given() throws Exception {
        BillingClient.addTestPurchase("subs", new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"mindchat.vip.year\",\"purchaseTime\":" + System.currentTimeMillis() + ",\"purchaseToken\":\"tok-1\",\"purchaseState\":1,\"acknowledged\":true}", "sig"));
        AppDriver driver = home();
        driver.current().findViewById(R.id.iv_chat_vip).performClick();
        driver.run(2500);
        System.out.println("G1 " + driver.screen());
        driver.current().findViewById(R.id.tv_svip).performClick();
        driver.run(2500);
        System.out.println("G2 " + driver.screen());
    }

    @Test
    public void restoreAndSvip() {
        AppDriver driver = home();
        driver.current().findViewById(R.id.iv_chat_vip).performClick();
        driver.run(1500);
        driver.current().findViewById(R.id.tv_restore).performClick();
        driver.run(4000);
        System.out.println("R1 " + driver.screen() + " toast=" + ShadowToast.getTextOfLatestToast() + " vip=" + App.instance.vip);
        driver.current().findViewById(R.id.tv_svip).performClick();
        driver.run(2500);
        System.out.println("R2 " + driver.screen());
        driver.current().findViewById(R.id.cl_pay_1).performClick();
        driver.run(3000);
        System.out.println("R3 " + driver.screen());
        driver.current().onBackPressed();
        driver.run(1500);
        System.out.println("R4 " + driver.screen());
        driver.current().onBackPressed();
        driver.run(1500);
        System.out.println("R5 " + driver.screen());
        driver.current().onBackPressed();
        driver.run(1500);
        System.out.println("R6 " + driver.screen());
    }
}

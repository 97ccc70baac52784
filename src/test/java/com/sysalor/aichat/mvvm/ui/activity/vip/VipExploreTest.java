package com.sysalor.aichat.mvvm.ui.activity.vip;

import com.android.billingclient.api.BillingClient;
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

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class VipExploreTest {
    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.shared().setConfig("mindchat_freeplan_switch", "true");
        LocalServer.shared().setConfig("subscription_manage_switch_mindchat", "false");
    }

    @After
    public void clear() throws Exception {
        BillingClient.clearTestPurchases();
        LocalServer.shared().setConfig("subscription_manage_switch_mindchat", null);
    }

    @Test
    public void upgradeAndManage() throws Exception {
        VipActivityTest.today(0, 0, 0);
        BillingClient.addTestPurchase("subs", VipActivityTest.purchase("mindchat.vip.month"));
        AppDriver driver = new AppDriver(null);
        driver.launchReturning();
        System.out.println("U0 " + driver.screen() + " vip=" + App.instance.vip);
        driver.current().findViewById(R.id.cl_home_setting).performClick();
        driver.run(500);
        System.out.println("U1 " + driver.screen());
        driver.current().findViewById(R.id.cl_manage_sub).performClick();
        driver.run(2000);
        System.out.println("U2 " + driver.screen() + " outside=" + driver.outsideIntents());
        driver.current().findViewById(R.id.tv_svip).performClick();
        driver.run(2000);
        System.out.println("U3 " + driver.screen());
        long t = System.currentTimeMillis();
        driver.current().findViewById(R.id.cl_pay_1).performClick();
        driver.run(2000);
        System.out.println("U4 " + (System.currentTimeMillis() - t) + " " + driver.screen());
    }
}

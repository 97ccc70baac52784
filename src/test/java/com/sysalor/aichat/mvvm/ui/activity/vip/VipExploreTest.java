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

    private void leave(AppDriver driver, String tag) {
        for (int i = 0; i < 3 && driver.current() != null; i++) {
            String name = driver.current().getClass().getSimpleName();
            if (name.equals("HomeActivity") || name.equals("ChatActivity") || name.equals("TextBubbleActivity")) break;
            driver.current().onBackPressed();
            driver.run(1500);
            System.out.println(tag + "-back " + driver.screen());
        }
    }

    @Test
    public void entries() {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(ds -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(300, 0));
        AppDriver driver = home();
        driver.current().findViewById(R.id.cl_chat_now).performClick();
        driver.run(3000);
        System.out.println("C0 " + driver.screen());
        driver.current().findViewById(R.id.cl_chat_vip).performClick();
        driver.run(2000);
        System.out.println("C1 " + driver.screen());
        leave(driver, "C1");
        driver.current().findViewById(R.id.btn_recorder).performLongClick();
        driver.run(2000);
        System.out.println("C2 " + driver.screen());
        leave(driver, "C2");
        for (int i = 0; i < 5; i++) {
            ((android.widget.EditText) driver.current().findViewById(R.id.et_content)).setText("hello " + i);
            driver.current().findViewById(R.id.iv_send).performClick();
            driver.run(4000);
            System.out.println("C3-" + i + " " + driver.screen());
            if (!driver.current().getClass().getSimpleName().equals("ChatActivity")) { leave(driver, "C3"); break; }
        }
        driver.current().findViewById(R.id.iv_back).performClick();
        driver.run(2000);
        System.out.println("C4 " + driver.screen());
        driver.current().findViewById(R.id.cl_home_setting).performClick();
        driver.run(1000);
        System.out.println("S0 " + driver.screen());
        driver.current().findViewById(R.id.cl_vip_sub).performClick();
        driver.run(2000);
        System.out.println("S1 " + driver.screen());
        leave(driver, "S1");
        driver.current().findViewById(R.id.cl_text_bubble).performClick();
        driver.run(2000);
        System.out.println("T0 " + driver.screen());
        driver.launch();
        driver.run(5000);
        System.out.println("P0 " + driver.screen());
        leave(driver, "P0");
        System.out.println("P1 " + driver.screen());
    }
}

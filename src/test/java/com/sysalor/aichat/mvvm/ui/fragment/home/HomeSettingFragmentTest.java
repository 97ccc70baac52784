package com.sysalor.aichat.mvvm.ui.fragment.home;

import android.app.Activity;

import com.enjoy.aichat.chatbot.mindchat.R;
import com.sysalor.aichat.AppDriver;
import com.sysalor.common.util.SPUtil;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class HomeSettingFragmentTest {
    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.shared();
    }

    @Test
    public void explore() {
        SPUtil.setSP("SP_GUIDE_SHOW", false);
        SPUtil.setSP("home_demonstrated", true);
        AppDriver driver = new AppDriver(null);
        driver.launch();
        driver.run(3500);
        System.out.println(driver.screen());
        Activity home = driver.current();
        home.findViewById(R.id.cl_home_setting).performClick();
        driver.run(1000);
        System.out.println(driver.screen());
    }
}

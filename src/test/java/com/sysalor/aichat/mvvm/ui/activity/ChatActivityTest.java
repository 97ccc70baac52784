package com.sysalor.aichat.mvvm.ui.activity;

import android.app.Activity;
import android.widget.EditText;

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
public class ChatActivityTest {
    private static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.shared();
    }

    @Test
    public void explore() {
        server.setProcessingMillis(0);
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(ds -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(300, 0));
        SPUtil.setSP("SP_GUIDE_SHOW", false);
        SPUtil.setSP("home_demonstrated", true);
        AppDriver driver = new AppDriver(null);
        driver.launch();
        driver.run(3500);
        System.out.println(driver.screen());
        driver.current().findViewById(R.id.cl_chat_now).performClick();
        driver.run(1000);
        System.out.println(driver.screen());
        Activity chat = driver.current();
        ((EditText) chat.findViewById(R.id.et_content)).setText("Hello there");
        chat.findViewById(R.id.iv_send).performClick();
        driver.run(4000);
        System.out.println(driver.screen());
        ((EditText) chat.findViewById(R.id.et_content)).setText("And a second one");
        chat.findViewById(R.id.iv_send).performClick();
        driver.run(4000);
        System.out.println(driver.screen());
    }

    @Test
    public void explore2() {
        explore();
    }
}

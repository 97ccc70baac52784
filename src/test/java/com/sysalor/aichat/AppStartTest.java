package com.sysalor.aichat;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.sysalor.aichat.mvvm.ui.activity.HomeActivity;
import com.sysalor.aichat.mvvm.ui.activity.SplashActivity;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** The app's start from the launcher intent: Splash, the first-run guide, then Home. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppStartTest {
    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.shared();
    }

    @Test
    public void firstStartShowsGuideThenHome() {
        String shots = System.getProperty("start.screens", "");
        AppDriver driver = new AppDriver(shots.isEmpty() ? null : new File(shots));
        Activity splash = driver.launch();
        assertEquals(SplashActivity.class, splash.getClass());
        System.out.println(driver.screen());
        driver.run(3500);
        System.out.println(driver.screen());
        for (int page = 0; page < 3; page++) {
            driver.current().findViewById(com.enjoy.aichat.chatbot.mindchat.R.id.btn_next_guide).performClick();
            driver.run(800);
            System.out.println(driver.screen());
        }
        driver.run(2000);
        System.out.println(driver.screen());
        assertEquals(HomeActivity.class, driver.current().getClass());
    }
}

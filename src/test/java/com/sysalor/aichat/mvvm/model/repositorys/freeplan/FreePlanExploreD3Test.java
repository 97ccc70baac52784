package com.sysalor.aichat.mvvm.model.repositorys.freeplan;

import android.app.Activity;
import android.widget.EditText;

import com.enjoy.aichat.chatbot.mindchat.R;
import com.sysalor.aichat.AppDriver;
import com.sysalor.aichat.application.App;
import com.sysalor.aichat.mvvm.model.db.AppDatabase;
import com.sysalor.common.util.SPUtil;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class FreePlanExploreD3Test {
    private static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.shared();
    }

    private static String room() throws Exception {
        return kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> FreePlanInfoRepository.Companion.getInstance().getFreePlanInfoData((kotlin.coroutines.Continuation) cont))
                + " records=" + kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> UsageRecordRepository.Companion.getInstance().getAllRecords((kotlin.coroutines.Continuation) cont));
    }

    @Test
    public void explore() throws Exception {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(ds -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(300, 0));
        server.reset();
        server.setProcessingMillis(0);
        server.setConfig("mindchat_freeplan_switch", "true");
        SPUtil.setSP("SP_GUIDE_SHOW", false);
        SPUtil.setSP("home_demonstrated", true);
        AppDriver driver = new AppDriver(null);
        driver.launch();
        driver.run(3500);
        System.out.println("S1 " + driver.screen());
        String user = SPUtil.getSP("userid", "");
        System.out.println("user=" + user + " plan=" + server.freePlan(user) + " room=" + room());
        System.out.println("access=" + App.instance.hasAccess());
        driver.current().findViewById(R.id.cl_chat_now).performClick();
        driver.run(1000);
        System.out.println("S2 " + driver.screen());
        Activity chat = driver.current();
        for (int i = 0; i < 4; i++) {
            ((EditText) chat.findViewById(R.id.et_content)).setText("Hello there " + i);
            chat.findViewById(R.id.iv_send).performClick();
            driver.run(3000);
            System.out.println("S3." + i + " " + driver.screen());
            System.out.println("plan=" + new com.google.gson.Gson().toJson(server.freePlan(user)) + " room=" + room());
        }
    }
}

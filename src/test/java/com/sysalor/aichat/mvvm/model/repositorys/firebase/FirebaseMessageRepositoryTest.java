package com.sysalor.aichat.mvvm.model.repositorys.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.firebase.FirebaseApp;
import com.sysalor.aichat.AppDriver;
import com.sysalor.aichat.service.push.AiChatFirebaseMessageService;
import com.sysalor.common.util.SPUtil;
import com.xvideostudio.enjoystatisticssdk.EnjoyStaInternal;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;
import java.util.Set;

/** The push token: registered with the push server at the app's start and again when FCM hands out a new one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class FirebaseMessageRepositoryTest {
    private static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.shared();
    }

    /** FCM hands the app's messaging service a new token. */
    private static void newToken(String token) {
        Robolectric.buildService(AiChatFirebaseMessageService.class,
                new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token)).create().startCommand(0, 1);
    }

    @Test
    public void startRegistersTheTokenAndTopicsAndANewTokenReachesTheServerOnce() {
        AppDriver driver = new AppDriver(null);
        String device = EnjoyStaInternal.getInstance().getUuid(false);
        // The token is stored once its upload is done.
        assertTrue(driver.runUntil(() -> !SPUtil.getSP("sp_firebase_message_token", "").isEmpty(), 8000));
        String first = SPUtil.getSP("sp_firebase_message_token", "");
        assertEquals(first, server.pushTokens().get(device).get("pushId"));
        Set<String> topics = FirebaseApp.getInstance().getApplicationContext()
                .getSharedPreferences("firebase_messaging_stand_in", 0).getStringSet("topics", null);
        // The language topic and the version topic of versionName 1.0.0.
        assertTrue(topics.contains("en_US"));
        assertTrue(topics.contains("1000000"));

        newToken("fresh-token");
        assertTrue(driver.runUntil(() -> "fresh-token".equals(server.pushTokens().get(device).get("pushId")), 5000));
        Map<String, String> registered = server.pushTokens().get(device);
        assertEquals(first, registered.get("oldPushId"));
        assertEquals("fresh-token", SPUtil.getSP("sp_firebase_message_token", ""));

        // The same token again: version, language and device are unchanged, so nothing is sent.
        newToken("fresh-token");
        assertFalse(driver.runUntil(() -> !first.equals(server.pushTokens().get(device).get("oldPushId")), 3000));
    }
}

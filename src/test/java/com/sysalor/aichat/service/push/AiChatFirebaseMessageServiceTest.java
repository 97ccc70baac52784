/*
 * Delivers push messages to the app's messaging service the way FCM would and checks the posted
 * notification and what tapping it does. deliver finds the service declared in the manifest for
 * the MESSAGING_EVENT action, starts it with the message extras and returns the single posted
 * notification; tap sends its content intent and runs the driver for 300 ms. Clearing the
 * ActivityManager's process list makes the app count as not in the foreground, and that decides
 * whether a tap opens anything.
 */
package com.sysalor.aichat.service.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.sysalor.aichat.AppDriver;
import com.sysalor.aichat.mvvm.ui.activity.HomeActivity;
import com.sysalor.aichat.mvvm.ui.activity.RouterActivity;
import com.sysalor.aichat.mvvm.ui.activity.SplashActivity;
import com.sysalor.common.util.SPUtil;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A push message delivered to the app's messaging service: its notification and what a tap on it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AiChatFirebaseMessageServiceTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * One driver per test, used to run the main looper and read the top activity after a tap.
     */
    private final AppDriver driver = new AppDriver(null);

    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.shared();
    }

    /** Delivers a message to the service the manifest declares for FCM's MESSAGING_EVENT, as FCM does. */
    private Notification deliver(Intent message) {
        // Looks the service up through the package manager, so the manifest's declaration is
        // tested along with the class.
        Intent query = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        String service = app.getPackageManager().queryIntentServices(query, 0).get(0).serviceInfo.name;
        assertEquals(AiChatFirebaseMessageService.class.getName(), service);
        // The message goes in as the start intent, with the MESSAGING_EVENT action added to it.
        Robolectric.buildService(AiChatFirebaseMessageService.class, message.setAction(query.getAction()))
                .create().startCommand(0, 1);
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        // Exactly one notification must be posted per delivered message.
        assertEquals(1, posted.size());
        return posted.get(0);
    }

    /** The person taps the notification: its content intent is sent. */
    private void tap(Notification notification) throws PendingIntent.CanceledException {
        // Sending the content intent is what a tap on the notification does.
        notification.contentIntent.send();
        driver.run(300);
    }

    @Test
    public void messageShowsNotificationWhoseTapOpensRouterThenSplash() throws Exception {
        SPUtil.setSP("SP_GUIDE_SHOW", false);
        SPUtil.setSP("home_demonstrated", true);
        // The app is not in the foreground when the message comes.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(new ArrayList<>());
        // gcm.n.title and gcm.n.body are FCM's keys for a notification payload's title and body.
        Notification notification = deliver(new Intent()
                .putExtra("gcm.n.title", "New experts").putExtra("gcm.n.body", "Meet the travel master"));
        assertEquals("New experts", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Meet the travel master", notification.extras.getString(Notification.EXTRA_TEXT));
        // The notification is posted on the channel named by default_notification_channel_id.
        assertEquals(app.getString(com.enjoy.aichat.chatbot.mindchat.R.string.default_notification_channel_id),
                notification.getChannelId());

        tap(notification);
        assertEquals(SplashActivity.class, driver.current().getClass());
        // A push tap opens the splash with only_show false, unlike the re-entry splash.
        assertFalse(driver.current().getIntent().getBooleanExtra("only_show", true));
        // Running 3.5 s lets the splash move on to Home.
        driver.run(3500);
        assertEquals(HomeActivity.class, driver.current().getClass());
    }

    @Test
    public void tapOnlyClosesWhenPostedInTheForegroundOrForAnotherAction() throws Exception {
        // Robolectric's process is in the foreground.
        tap(deliver(new Intent().putExtra("gcm.n.title", "Hello").putExtra("gcm.n.body", "Come back")));
        // Posted while in the foreground, the tap opens no activity.
        assertTrue(driver.current() == null);

        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(new ArrayList<>());
        Notification notification = deliver(new Intent().putExtra("gcm.n.title", "Offer").putExtra("gcm.n.body", "Half price")
                .putExtra("custom_action", "open_material").putExtra("material_id", "42").putExtra("material_single", "true"));
        // The saved intent shows where the tap would lead: RouterActivity with the message's
        // extras copied onto it.
        Intent router = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(RouterActivity.class.getName(), router.getComponent().getClassName());
        assertEquals("open_material", router.getStringExtra("custom_action"));
        assertEquals("42", router.getStringExtra("material_id"));
        // The "true" string from the message is read here as a boolean extra.
        assertTrue(router.getBooleanExtra("material_single", false));
        tap(notification);
        // With the custom action open_material, the tap still leaves no activity open.
        assertTrue(driver.current() == null);
    }
}

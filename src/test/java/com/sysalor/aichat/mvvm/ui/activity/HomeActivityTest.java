/*
 * Opens HomeActivity through AppDriver with the splash's intent. It checks the bottom-bar
 * fragments, the first-run demo activity, the back-press exit dialog, the notification permission
 * request and the fragments after a recreate. Four of the five tests set the home_demonstrated
 * preference first, so the demo does not take over from Home. The demo test leaves it unset and
 * then shows that a later Home opens without the demo. assertShown checks, for each of the three
 * tab tags and icons, that only the expected tab is shown and selected.
 */
package com.sysalor.aichat.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;
import androidx.test.core.app.ApplicationProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.enjoy.aichat.chatbot.mindchat.R;
import com.sysalor.aichat.AppDriver;
import com.sysalor.aichat.RealSleepSystemClock;
import com.sysalor.common.util.SPUtil;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Home as the splash opens it: the bottom bar, the first-run gesture demo, the exit dialog, the notification permission. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi", shadows = RealSleepSystemClock.class)
public class HomeActivityTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // Getting the shared instance makes the server exist before any test opens Home.
        LocalServer.shared();
    }

    /** Home, opened the way SplashActivity opens it. */
    private static Activity openHome(AppDriver driver) {
        return driver.start(new Intent(ApplicationProvider.getApplicationContext(), HomeActivity.class));
    }

    @Test
    public void bottomBarSwitchesTabsChatFirst() {
        // Setting the preference skips the first-run demo, so Home stays the current activity.
        SPUtil.setSP("home_demonstrated", true);
        AppDriver driver = new AppDriver(null);
        Activity home = openHome(driver);
        assertShown(home, "Chat", R.id.iv_home_chat);
        home.findViewById(R.id.cl_home_expert).performClick();
        // 400 ms lets the fragment transaction run before the tab state is read.
        driver.run(400);
        assertShown(home, "topics", R.id.iv_home_expert);
        home.findViewById(R.id.cl_home_setting).performClick();
        driver.run(400);
        assertShown(home, "Setting", R.id.iv_home_setting);
        home.findViewById(R.id.cl_home_chat).performClick();
        driver.run(400);
        assertShown(home, "Chat", R.id.iv_home_chat);
    }

    @Test
    public void gestureDemoShowsOnceAndGotItClosesIt() {
        AppDriver driver = new AppDriver(null);
        openHome(driver);
        driver.run(300);
        // With the preference unset, Home opens the demo within 300 ms.
        assertEquals(HomeDemonstrationActivity.class, driver.current().getClass());
        LottieAnimationView gesture = driver.current().findViewById(R.id.lottie_gesture);
        // The test waits for Lottie to load the gesture animation before it taps "got it".
        assertTrue(driver.runUntil(() -> gesture.getComposition() != null, 3000));
        driver.current().findViewById(R.id.tv_got_it).performClick();
        driver.run(300);
        assertEquals(HomeActivity.class, driver.current().getClass());
        // Remembered: Home opened again shows no demo.
        driver.current().finish();
        driver.run(300);
        openHome(driver);
        driver.run(300);
        assertEquals(HomeActivity.class, driver.current().getClass());
    }

    @Test
    public void backOpensExitDialogCancelStaysSureLeaves() {
        SPUtil.setSP("home_demonstrated", true);
        AppDriver driver = new AppDriver(null);
        Activity home = openHome(driver);
        // onBackPressed is called directly on Home.
        home.onBackPressed();
        driver.run(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_cancel).performClick();
        driver.run(300);
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        driver.run(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        driver.run(300);
        assertTrue(home.isFinishing());
        // Once Home has finished, no activity is left.
        assertNull(driver.current());
    }

    @Test
    public void homeAsksForNotificationPermissionUntilGranted() {
        SPUtil.setSP("home_demonstrated", true);
        AppDriver driver = new AppDriver(null);
        Activity home = openHome(driver);
        // Opening Home asks for POST_NOTIFICATIONS first.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        // The person allows it; a later Home asks no more.
        driver.answerPermissions(true);
        home.finish();
        driver.run(300);
        // A new Home asks for nothing once the permission is granted.
        assertNull(shadowOf(openHome(driver)).getLastRequestedPermission());
    }

    @Test
    public void rotatedHomeKeepsOnePageOfEachTab() {
        SPUtil.setSP("home_demonstrated", true);
        // Robolectric's controller is used here rather than AppDriver, because recreate() rebuilds
        // the activity as a configuration change does.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        HomeActivity home = controller.get();
        // Exactly three fragments sit in fl_home, so recreating reuses the restored tab fragments
        // instead of adding a second set.
        assertEquals(3, home.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.fl_home).count());
        assertShown(home, "Chat", R.id.iv_home_chat);
    }

    private static void assertShown(Activity home, String tag, int iconId) {
        FragmentManager fragments = ((HomeActivity) home).getSupportFragmentManager();
        for (String other : new String[]{"topics", "Chat", "Setting"}) {
            // The tag doubles as the assertion message, and only the expected tab's fragment is
            // not hidden.
            assertEquals(other, !other.equals(tag), fragments.findFragmentByTag(other).isHidden());
        }
        for (int icon : new int[]{R.id.iv_home_expert, R.id.iv_home_chat, R.id.iv_home_setting}) {
            // Exactly one icon, the expected tab's, is selected.
            assertEquals(icon == iconId, home.findViewById(icon).isSelected());
        }
    }
}

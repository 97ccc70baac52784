/*
 * Drives a tap on the avatar through GallerySteps under Robolectric and checks what follows when
 * READ_MEDIA_IMAGES is refused. With the rationale flag set, RequestPermissionDialog appears, and
 * allowing it and then granting opens GalleryActivity. Without the flag, AppSettingDialog appears,
 * and its confirm button sends an app-details settings intent for this package.
 */
package com.sysalor.aichat.utils.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.enjoy.aichat.chatbot.mindchat.R;
import com.sysalor.aichat.mvvm.ui.activity.setting.GalleryActivity;
import com.sysalor.aichat.mvvm.ui.activity.setting.GallerySteps;

import localserver.LocalServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Asking for a permission the avatar needs: the system prompt, the app's explanation, the settings page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class PermissionUtilTest {
    /**
     * Created anew in setUp, so no driver state carries over between tests.
     */
    private GallerySteps steps;

    @BeforeClass
    public static void startServer() throws Exception {
        // Gets the shared LocalServer once for the class. setUp then resets it before every test.
        LocalServer.shared();
    }

    @Before
    public void setUp() throws Exception {
        LocalServer.shared().reset();
        steps = new GallerySteps();
    }

    /**
     * Gives null when no fragment has that tag. The cast assumes the activity is a
     * FragmentActivity.
     */
    private static DialogFragment dialog(Activity home, String tag) {
        return (DialogFragment) ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void refusalThatMayBeAskedAgainIsExplainedThenAllowed() {
        // Robolectric's package manager now reports that the rationale should be shown, which is
        // the case that brings up the explanation dialog.
        shadowOf(steps.app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, true);
        Activity home = steps.tapAvatar();
        steps.driver.answerPermissions(false);

        DialogFragment explain = dialog(home, "RequestPermissionDialog");
        assertNotNull(explain);
        explain.requireView().findViewById(R.id.tv_allow).performClick();
        steps.driver.run(300);
        // The second prompt comes from tapping allow and is granted this time.
        steps.driver.answerPermissions(true);
        steps.driver.run(800);
        assertEquals(GalleryActivity.class, steps.driver.current().getClass());
    }

    @Test
    public void refusalForGoodOffersTheAppsSettingsPage() {
        // The rationale flag is left unset, so the refusal leads to AppSettingDialog.
        Activity home = steps.tapAvatar();
        steps.driver.answerPermissions(false);

        DialogFragment settings = dialog(home, "AppSettingDialog");
        assertNotNull(settings);
        settings.requireView().findViewById(com.sysalor.router.R.id.tv_sure).performClick();
        steps.driver.run(300);
        // The newest intent sent outside the app is taken as the one the settings button fired.
        Intent page = steps.driver.outsideIntents().get(steps.driver.outsideIntents().size() - 1);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, page.getAction());
        assertEquals("package:" + home.getPackageName(), page.getDataString());
        // The app stays on the home activity.
        assertEquals(home, steps.driver.current());
    }
}

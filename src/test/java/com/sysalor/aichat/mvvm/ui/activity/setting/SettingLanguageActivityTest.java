/*
 * Drives a returning user's Home through the Setting tab into the language list, picks a row, and
 * checks what follows. Home is started again as a new instance, and the saved language code and
 * the locale of both the application and the new Home change. The list then marks the pick. A
 * second test picks the third row and reads the Setting tab's language row in the new language.
 * Each test resets the shared local server and builds its own AppDriver first.
 */
package com.sysalor.aichat.mvvm.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.enjoy.aichat.chatbot.mindchat.R;
import com.sysalor.aichat.AppDriver;
import com.sysalor.aichat.mvvm.ui.activity.HomeActivity;
import com.sysalor.common.util.LanguageConfig;

import localserver.LocalServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

/** Picking the app's language in Settings, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class SettingLanguageActivityTest {
    /**
     * Replaced in setUp before every test, so no test sees another's activities.
     */
    private AppDriver driver;

    /**
     * Gets the shared local server once for the class, so it exists before setUp resets it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.shared();
    }

    @Before
    public void setUp() throws Exception {
        LocalServer.shared().reset();
        driver = new AppDriver(null);
    }

    /**
     * Needs Home as the given activity; waits 1000 ms after each tap so the tab switch and the new
     * screen settle, then returns the language screen.
     */
    private Activity openLanguages(Activity home) {
        assertEquals(HomeActivity.class, home.getClass());
        home.findViewById(R.id.cl_home_setting).performClick();
        driver.run(1000);
        home.findViewById(R.id.cl_language).performClick();
        driver.run(1000);
        assertEquals(SettingLanguageActivity.class, driver.current().getClass());
        return driver.current();
    }

    @Test
    public void pickedLanguageAppliesToAppAndHomeRestartsInIt() {
        // The device speaks French, which the app's strings don't carry.
        RuntimeEnvironment.setQualifiers("+fr-rFR");
        Activity home = driver.launchReturning();
        Activity languages = openLanguages(home);
        RecyclerView list = languages.findViewById(R.id.rv_language);
        // Three languages, the first English; none of them matches the French device.
        assertEquals(3, list.getAdapter().getItemCount());
        android.view.View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("English", ((TextView) row.findViewById(R.id.tv_language)).getText().toString());
        // With the device in French, the English row starts unselected.
        assertFalse(row.findViewById(R.id.iv_select).isSelected());

        row.performClick();
        driver.run(1000);
        Activity newHome = driver.current();
        assertEquals(HomeActivity.class, newHome.getClass());
        // Picking a language replaces Home with a new instance rather than updating the old one.
        assertNotSame(home, newHome);
        // The stored code is "en-US"; the "" default is what an empty store would return.
        assertEquals("en-US", LanguageConfig.INSTANCE.getLanguageCode(newHome, ""));
        // Both the application's resources and the new Home's own resources must carry the picked
        // locale.
        assertEquals(Locale.US, newHome.getApplication().getResources().getConfiguration().getLocales().get(0));
        assertEquals(Locale.US, newHome.getResources().getConfiguration().getLocales().get(0));

        // The list marks the language now in use.
        RecyclerView again = openLanguages(newHome).findViewById(R.id.rv_language);
        // Row 0, English, now shows as selected.
        assertTrue(again.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_select).isSelected());
    }

    @Test
    public void pickingTraditionalChineseTranslatesSettingRows() {
        Activity home = driver.launchReturning();
        RecyclerView list = openLanguages(home).findViewById(R.id.rv_language);
        // The third row is Traditional Chinese.
        android.view.View row = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("繁體中文", ((TextView) row.findViewById(R.id.tv_language)).getText().toString());
        row.performClick();
        driver.run(1000);
        Activity newHome = driver.current();
        assertEquals(HomeActivity.class, newHome.getClass());
        newHome.findViewById(R.id.cl_home_setting).performClick();
        driver.run(1000);
        // The row's first child is its title; this cast needs that child to be a TextView.
        android.view.ViewGroup language = newHome.findViewById(R.id.cl_language);
        assertEquals("語言", ((TextView) language.getChildAt(0)).getText().toString());
    }
}

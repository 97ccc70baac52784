/*
 * Fills the device's media with images through GallerySteps, opens the gallery from Settings, and
 * reads back its folder tabs and the number of images shown. The first test mixes folders and
 * types to check which folders become tabs, and the second adds 45 images to check the paging.
 */
package com.sysalor.aichat.mvvm.ui.fragment.gallery;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.enjoy.aichat.chatbot.mindchat.R;
import com.sysalor.aichat.mvvm.ui.activity.setting.GallerySteps;

import localserver.LocalServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The gallery's folder tabs and image pages, opened from Settings' avatar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class GalleryFolderFragmentTest {
    private GallerySteps steps;

    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.shared();
    }

    @Before
    public void setUp() throws Exception {
        LocalServer.shared().reset();
        // Steps are rebuilt after the server reset so images added by one test are not seen by the
        // next.
        steps = new GallerySteps();
    }

    @Test
    public void tabsListTheFoldersThatHoldImagesOfTheGallerysTypes() throws Exception {
        steps.addImage("Pictures/", "sea.png", "image/png", Color.RED, 1000, 30, 20);
        steps.addImage("Pictures/", "hill.jpg", "image/jpeg", Color.GREEN, 1100, 30, 20);
        steps.addImage("DCIM/", "moving.gif", "image/gif", Color.BLUE, 2000, 30, 20);
        Activity gallery = steps.openGallery();
        // The DCIM folder holds only a GIF and gets no tab, so only the PNG and JPEG in Pictures
        // are shown, which makes two.
        assertEquals(List.of("Pictures"), GallerySteps.tabs(gallery));
        assertEquals(2, GallerySteps.shownImages(gallery));
    }

    @Test
    public void imagesComeFortyAPage() throws Exception {
        // 45 images make one full page of 40 plus a second page of 5.
        for (int i = 0; i < 45; i++) {
            steps.addImage("Pictures/", "p" + i + ".png", "image/png", Color.GRAY, 1000 + i, 30, 20);
        }
        Activity gallery = steps.openGallery();
        assertEquals(40, GallerySteps.shownImages(gallery));
        RecyclerView images = gallery.findViewById(R.id.recycler_view);
        // Scrolling to index 39, the last item of the first page, makes the next page load.
        // runUntil's result is not asserted, and the count check that follows does the failing.
        images.scrollToPosition(39);
        steps.driver.runUntil(() -> GallerySteps.shownImages(gallery) > 40, 3000);
        assertEquals(45, GallerySteps.shownImages(gallery));
    }
}

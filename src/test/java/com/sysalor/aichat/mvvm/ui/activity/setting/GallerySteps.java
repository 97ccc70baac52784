package com.sysalor.aichat.mvvm.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.canhub.cropper.BitmapUtils;
import com.enjoy.aichat.chatbot.mindchat.R;
import com.google.android.material.tabs.TabLayout;
import com.sysalor.aichat.AppDriver;
import com.sysalor.aichat.mvvm.ui.activity.HomeActivity;
import com.sysalor.aichat.mvvm.ui.adapter.gallery.GalleryImageAdapter;

import org.robolectric.Robolectric;
import org.robolectric.fakes.FakeMediaProvider;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Steps the avatar tests share: the device's images in Robolectric's MediaStore (its FakeMediaProvider), the gallery
 * opened from Settings' avatar, what its tabs and pages show.
 */
public final class GallerySteps {
    public final Application app = ApplicationProvider.getApplicationContext();
    public final AppDriver driver = new AppDriver(null);

    public GallerySteps() throws Exception {
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        // Robolectric has no GPU to ask: the cropper gets the texture limit a phone's GPU reports.
        Field maxTextureSize = BitmapUtils.class.getDeclaredField("mMaxTextureSize");
        maxTextureSize.setAccessible(true);
        maxTextureSize.setInt(null, 4096);
    }

    /** Puts a one-colour image into the device's MediaStore, in the given folder ("Pictures/"). */
    public Uri addImage(String folder, String name, String type, int color, long modified, int width, int height)
            throws Exception {
        ContentResolver resolver = app.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, type);
        values.put(MediaStore.Images.Media.RELATIVE_PATH, folder);
        values.put(MediaStore.Images.Media.BUCKET_ID, String.valueOf(folder.toLowerCase().hashCode()));
        values.put(MediaStore.Images.Media.DATE_MODIFIED, modified);
        values.put(MediaStore.Images.Media.WIDTH, width);
        values.put(MediaStore.Images.Media.HEIGHT, height);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        writeImage(uri, color, width, height);
        return uri;
    }

    public void writeImage(Uri uri, int color, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = app.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Home as a returning user, its Setting tab, the avatar tapped. */
    public Activity tapAvatar() {
        Activity home = driver.launchReturning();
        assertEquals(HomeActivity.class, home.getClass());
        home.findViewById(R.id.cl_home_setting).performClick();
        driver.run(500);
        home.findViewById(R.id.cl_avatar).performClick();
        driver.run(500);
        return home;
    }

    /** The avatar tapped with the image permission held: the gallery, once its first page is shown. */
    public Activity openGallery() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        tapAvatar();
        driver.runUntil(() -> driver.current() instanceof GalleryActivity && shownImages(driver.current()) > 0, 3000);
        assertEquals(GalleryActivity.class, driver.current().getClass());
        return driver.current();
    }

    public static List<String> tabs(Activity gallery) {
        TabLayout tabLayout = gallery.findViewById(R.id.tab_layout);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            names.add(String.valueOf(tabLayout.getTabAt(i).getText()));
        }
        return names;
    }

    /** How many images the shown folder page holds. */
    public static int shownImages(Activity gallery) {
        RecyclerView images = gallery.findViewById(R.id.recycler_view);
        return images == null || images.getAdapter() == null ? 0 : ((GalleryImageAdapter) images.getAdapter()).getData().size();
    }
}

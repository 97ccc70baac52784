package com.sysalor.aichat.mvvm.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.canhub.cropper.BitmapUtils;
import com.enjoy.aichat.chatbot.mindchat.R;
import com.google.android.material.tabs.TabLayout;
import com.sysalor.aichat.AppDriver;
import com.sysalor.aichat.constant.UserManager;
import com.sysalor.aichat.mvvm.ui.activity.HomeActivity;

import localserver.LocalServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.FakeMediaProvider;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The avatar in Settings: the gallery of the device's images, the crop, the saved icon. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class GalleryActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();
    private AppDriver driver;

    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.shared();
    }

    @Before
    public void setUp() throws Exception {
        LocalServer.shared().reset();
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        // Robolectric has no GPU to ask: the cropper gets the texture limit a phone's GPU reports.
        Field maxTextureSize = BitmapUtils.class.getDeclaredField("mMaxTextureSize");
        maxTextureSize.setAccessible(true);
        maxTextureSize.setInt(null, 4096);
        driver = new AppDriver(null);
        Thread.UncaughtExceptionHandler h = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> { e.printStackTrace(); h.uncaughtException(t, e); });
        io.reactivex.functions.Consumer<? super Throwable> rx = io.reactivex.plugins.RxJavaPlugins.getErrorHandler();
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(e -> { e.printStackTrace(); rx.accept(e); });
    }

    /** Puts a one-colour PNG image into the device's MediaStore, in the given folder ("Pictures/Trips/"). */
    private Uri addImage(String folder, String name, int color, long modified) throws Exception {
        ContentResolver resolver = app.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, folder);
        values.put(MediaStore.Images.Media.BUCKET_ID, String.valueOf(folder.toLowerCase().hashCode()));
        values.put(MediaStore.Images.Media.DATE_MODIFIED, modified);
        values.put(MediaStore.Images.Media.WIDTH, 300);
        values.put(MediaStore.Images.Media.HEIGHT, 200);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri;
    }

    /** Home's Setting tab, the avatar tapped with the image permission held: the gallery. */
    private Activity openGallery() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Activity home = driver.launchReturning();
        assertEquals(HomeActivity.class, home.getClass());
        home.findViewById(R.id.cl_home_setting).performClick();
        driver.run(1000);
        home.findViewById(R.id.cl_avatar).performClick();
        driver.run(1500);
        assertEquals(GalleryActivity.class, driver.current().getClass());
        return driver.current();
    }

    private static List<String> tabs(Activity gallery) {
        TabLayout tabLayout = gallery.findViewById(R.id.tab_layout);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            names.add(String.valueOf(tabLayout.getTabAt(i).getText()));
        }
        return names;
    }

    @Test
    public void pickedImageIsCroppedSquareSavedAndShownAsTheAvatar() throws Exception {
        addImage("Pictures/Trips/", "sea.png", Color.RED, 1000);
        Activity home = null;
        Activity gallery = openGallery();
        RecyclerView images = gallery.findViewById(R.id.recycler_view);
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_image).performClick();
        driver.run(1500);

        Activity crop = driver.current();
        assertEquals(CropActivity.class, crop.getClass());
        crop.findViewById(R.id.tv_start).performClick();
        driver.run(2000);

        home = driver.current();
        assertEquals(HomeActivity.class, home.getClass());
        File icon = new File(UserManager.Companion.getInstance().getUserIconPath());
        assertTrue(icon.exists());
        Bitmap saved = BitmapFactory.decodeFile(icon.getPath());
        assertEquals(400, saved.getWidth());
        assertEquals(400, saved.getHeight());
        assertEquals(Color.RED, saved.getPixel(200, 200));

        ImageView avatar = home.findViewById(R.id.iv_avatar);
        Drawable shown = avatar.getDrawable();
        assertTrue(shown instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) shown).getBitmap();
        assertEquals(Color.RED, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
    }

    @Test
    public void cameraPhotoGoesToTheCrop() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        Activity gallery = openGallery();
        gallery.findViewById(R.id.iv_camera).performClick();
        driver.run(1000);
        Intent capture = driver.outsideIntents().get(driver.outsideIntents().size() - 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        // The camera app writes its photo and answers OK.
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (OutputStream out = app.getContentResolver().openOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(gallery).receiveResult(capture, Activity.RESULT_OK, null);
        driver.run(1500);
        assertEquals(CropActivity.class, driver.current().getClass());
        assertEquals(photo, driver.current().getIntent().getData());
    }

    @Test
    public void folderTabsListTheFoldersThatHoldImages() throws Exception {
        addImage("Pictures/Trips/", "sea.png", Color.RED, 1000);
        addImage("Pictures/Trips/", "hill.png", Color.GREEN, 1100);
        addImage("DCIM/Camera/", "cat.png", Color.BLUE, 2000);
        Activity gallery = openGallery();
        assertEquals(List.of("Camera", "Trips"), tabs(gallery));
        RecyclerView images = gallery.findViewById(R.id.recycler_view);
        assertEquals(1, images.getAdapter().getItemCount() - 1);
    }
}

/*
 * Follows the Settings avatar flow: GallerySteps adds images to the device's store and opens the
 * gallery, and the app goes from the picked source to CropActivity and back to Home. The checks
 * decode the saved avatar from UserManager's path and read its size and centre pixel colour.
 * NATIVE graphics mode gives bitmaps real pixels to read. The search test serves its own PNGs from
 * a cache folder named through a system property. The camera test registers a capture activity and
 * hands the app its result by hand.
 */
package com.sysalor.aichat.mvvm.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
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
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.enjoy.aichat.chatbot.mindchat.R;
import com.sysalor.aichat.constant.UserManager;
import com.sysalor.aichat.mvvm.ui.activity.HomeActivity;
import com.sysalor.aichat.mvvm.ui.dialog.gallery.GallerySearchDialog;

import localserver.LocalServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** The avatar in Settings: an image of the device picked in the gallery or taken with the camera, cropped, saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class GalleryActivityTest {
    /**
     * A new GallerySteps is made for each test in setUp.
     */
    private GallerySteps steps;

    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.shared();
    }

    @Before
    public void setUp() throws Exception {
        // The server state is reset before each test makes its steps.
        LocalServer.shared().reset();
        steps = new GallerySteps();
    }

    @Test
    public void pickedImageIsCroppedSquareSavedAndShownAsTheAvatar() throws Exception {
        steps.addImage("Pictures/", "sea.png", "image/png", Color.RED, 1000, 900, 600);
        Activity gallery = steps.openGallery();
        RecyclerView images = gallery.findViewById(R.id.recycler_view);
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_image).performClick();
        // 1500 ms lets the pick open the crop screen.
        steps.driver.run(1500);

        Activity crop = steps.driver.current();
        assertEquals(CropActivity.class, crop.getClass());
        // tv_start confirms the crop.
        crop.findViewById(R.id.tv_start).performClick();
        steps.driver.run(1500);

        Activity home = steps.driver.current();
        assertEquals(HomeActivity.class, home.getClass());
        File icon = new File(UserManager.Companion.getInstance().getUserIconPath());
        Bitmap saved = BitmapFactory.decodeFile(icon.getPath());
        // The crop saves a 400 by 400 square, and its centre pixel at (200, 200) keeps the
        // source's red.
        assertEquals(400, saved.getWidth());
        assertEquals(400, saved.getHeight());
        assertEquals(Color.RED, saved.getPixel(200, 200));

        Drawable shown = ((ImageView) home.findViewById(R.id.iv_avatar)).getDrawable();
        assertTrue(shown instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) shown).getBitmap();
        // Home's avatar is checked at its own centre, since the shown bitmap's size is not
        // asserted.
        assertEquals(Color.RED, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
    }

    @Test
    public void onlineSearchPagesItsHitsAndAPickedHitBecomesTheAvatar() throws Exception {
        File folder = new File(steps.app.getCacheDir(), "own-images");
        folder.mkdirs();
        // There are 25 matching files and one that does not match. %02d names them 01 to 25, and
        // only 01 is green, so a green avatar shows the first hit was downloaded.
        for (int i = 1; i <= 25; i++) {
            writeFile(new File(folder, String.format("Lighthouse at dusk %02d.png", i)), i == 1 ? Color.GREEN : Color.GRAY);
        }
        writeFile(new File(folder, "Harbour at dawn.png"), Color.GRAY);
        // The local server serves search images from the folder named by this property.
        System.setProperty(LocalServer.IMAGES_PROPERTY, folder.getPath());
        steps.addImage("Pictures/", "sea.png", "image/png", Color.RED, 1000, 90, 60);
        Activity gallery = steps.openGallery();

        ((EditText) gallery.findViewById(R.id.et_search)).setText("lighthouse dusk");
        gallery.findViewById(R.id.iv_search).performClick();
        RecyclerView hits = gallery.findViewById(R.id.rv_search_image);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) hits.getAdapter();
        // The first page brings 20 hits; scrolling to the last row loads the other 5 (25 = 20 +
        // 5), and loading then ends.
        assertTrue(steps.driver.runUntil(() -> adapter.getData().size() == 20, 5000));
        hits.scrollToPosition(adapter.getItemCount() - 1);
        assertTrue(steps.driver.runUntil(() -> adapter.getData().size() == 25, 5000));
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());

        hits.scrollToPosition(0);
        steps.driver.run(300);
        // A download that fails closes its progress dialog, and the hit can be picked again.
        File moved = new File(folder.getPath() + "-away");
        // The folder is renamed away so the next download fails.
        assertTrue(folder.renameTo(moved));
        hits.findViewHolderForAdapterPosition(0).itemView.performClick();
        steps.driver.run(1500);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The folder is put back so the hit can be downloaded later.
        assertTrue(moved.renameTo(folder));
        // Back on a download's dialog closes it once: its dismiss listener is told once.
        GallerySearchDialog back = GallerySearchDialog.newInstance(false);
        int[] dismissed = {0};
        back.setDismissListener(dialog -> dismissed[0]++);
        back.show(((FragmentActivity) gallery).getSupportFragmentManager(), "back");
        steps.driver.run(300);
        // Back is pressed on the dialog itself, not on the activity.
        back.getDialog().onBackPressed();
        steps.driver.run(300);
        assertEquals(1, dismissed[0]);
        hits.findViewHolderForAdapterPosition(0).itemView.performClick();
        // With the folder back, the same hit downloads and opens the crop.
        assertTrue(steps.driver.runUntil(() -> steps.driver.current() instanceof CropActivity, 5000));
        steps.driver.current().findViewById(R.id.tv_start).performClick();
        steps.driver.run(1500);
        Bitmap saved = BitmapFactory.decodeFile(UserManager.Companion.getInstance().getUserIconPath());
        // Green proves the avatar came from the first search hit, not from the red device image.
        assertEquals(Color.GREEN, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }

    private static void writeFile(File file, int color) throws Exception {
        // Each served image is a 64 by 48 PNG filled with one colour, so any pixel shows which
        // file was served.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void cameraPhotoGoesToTheCrop() throws Exception {
        shadowOf(steps.app).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        // A made-up camera activity is registered so ACTION_IMAGE_CAPTURE resolves in
        // Robolectric's package manager.
        shadowOf(steps.app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        steps.addImage("Pictures/", "sea.png", "image/png", Color.RED, 1000, 90, 60);
        Activity gallery = steps.openGallery();
        gallery.findViewById(R.id.iv_camera).performClick();
        steps.driver.run(800);
        // The last intent sent outside the app is the capture request, and its EXTRA_OUTPUT is the
        // entry the photo is to go into.
        Intent capture = steps.driver.outsideIntents().get(steps.driver.outsideIntents().size() - 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

        // The camera app writes its photo into the entry it was handed and answers OK.
        steps.writeImage(photo, Color.BLUE, 900, 600);
        // receiveResult delivers RESULT_OK to the gallery as the camera's answer, with no data
        // intent.
        shadowOf(gallery).receiveResult(capture, Activity.RESULT_OK, null);
        steps.driver.run(800);
        assertEquals(CropActivity.class, steps.driver.current().getClass());
        // The crop receives the same Uri the camera wrote into.
        assertEquals(photo, steps.driver.current().getIntent().getData());
    }
}

/*
 * Declares gallery operations whose implementations live elsewhere: RxJava streams for folders and
 * paged images, a suspend lookup, and helpers for permissions, the camera, colour picking and
 * saving. A selection can come back in two ways: through request-code based starts, or through
 * BaseActivityResultLauncher instances typed by their result.
 */
package com.sysalor.router.service.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCaller;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.sysalor.common.bean.gallery.GalleryFolder;
import com.sysalor.common.bean.gallery.GalleryImage;
import com.sysalor.router.bean.GalleryRequest;
import com.sysalor.router.launcher.BaseActivityResultLauncher;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GalleryService {
    void commonRequestPermission(@NotNull FragmentActivity activity, @NotNull String permission, @NotNull Function0<Unit> callback);

    int freeMaterialsCount();

    @NotNull
    Observable<List<GalleryFolder>> getGalleryFolderList();

    /**
     * The Observable carries the images as a List, and page and pageSize are passed on each call.
     */
    @NotNull
    Observable<List<GalleryImage>> getGalleryImagesByFolderName(@NotNull String folderName, int page, int pageSize);

    @NotNull
    Uri getOpenCameraUri(@NotNull Activity activity);

    /**
     * This is a suspend function, so the Object it returns is the ArrayList result or the
     * suspension marker.
     */
    @Nullable
    Object getSimpleImagesByClickPos(int clickPos, @NotNull Continuation<? super ArrayList<GalleryImage>> continuation);

    void openColorPicker(@NotNull FragmentManager fragmentManager, @NotNull Function1<? super Integer, Unit> callback);

    void requestCameraPermission(@NotNull FragmentActivity activity, @Nullable Uri uri, int requestCode);

    /**
     * The result is nullable, so callers must handle a missing Uri.
     */
    @Nullable
    Uri saveImageToPublicDirectory(@NotNull Context context, @NotNull String path);

    void startMaterialImageSingleSelectActivity(@NotNull Activity activity, int type, boolean flag, int requestCode);

    void startMaterialImageSingleSelectActivity(@NotNull Fragment fragment, int type, boolean flag, int requestCode);

    void startMultipleGalleryActivity(@NotNull Activity activity);

    /**
     * The three Fragment overloads differ only in what shapes the request: nothing extra, a
     * maxCount, or a prepared Intent.
     */
    void startMultipleGalleryActivityForResult(@NotNull Fragment fragment, int requestCode);

    void startMultipleGalleryActivityForResult(@NotNull Fragment fragment, int maxCount, int requestCode);

    void startMultipleGalleryActivityForResult(@NotNull Fragment fragment, @NotNull Intent intent, int requestCode);

    /**
     * The returned Disposable lets the caller stop the update by disposing it.
     */
    @NotNull
    Disposable updateMaterialsCount();

    /**
     * BaseActivityResultLauncher registers with the caller in its constructor, so call these
     * factories before the caller is STARTED. Their results are a Uri, a GalleryImage, or an
     * ArrayList of Uri.
     */
    @NotNull
    BaseActivityResultLauncher<GalleryRequest, Uri> galleryLauncherReqUri(@NotNull ActivityResultCaller caller);

    @NotNull
    BaseActivityResultLauncher<GalleryRequest, GalleryImage> galleryLauncherReqGallery(@NotNull ActivityResultCaller caller);

    @NotNull
    BaseActivityResultLauncher<GalleryRequest, ArrayList<Uri>> galleryLauncherReqUris(@NotNull ActivityResultCaller caller);
}

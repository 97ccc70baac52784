/*
 * Supplies the app's implementation of the router's GalleryService contract, registered through
 * AutoService so it can be found at runtime without a direct reference to this class. The working
 * entry points hand back activity-result launchers built around the caller's ActivityResultCaller.
 * GalleryReqUriLauncher is used when one Uri comes back and GalleryReqUrisLauncher when a list of
 * Uris comes back. Both launchers take a GalleryRequest as input, and the class keeps no state
 * between calls.
 */
package app.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCaller;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.sysalor.aichat.mvvm.ui.launcher.gallery.GalleryReqUriLauncher;
import com.sysalor.aichat.mvvm.ui.launcher.gallery.GalleryReqUrisLauncher;
import com.sysalor.common.bean.gallery.GalleryFolder;
import com.sysalor.common.bean.gallery.GalleryImage;
import com.sysalor.router.bean.GalleryRequest;
import com.sysalor.router.launcher.BaseActivityResultLauncher;
import com.sysalor.router.service.gallery.GalleryService;
import com.google.auto.service.AutoService;

import java.util.ArrayList;
import java.util.List;

import kotlin.NotImplementedError;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The AutoService annotation processor writes a META-INF/services entry for GalleryService naming
 * this class, so java.util.ServiceLoader lookups of GalleryService can create it through the
 * implicit public no-argument constructor.
 */
@AutoService(GalleryService.class)
public final class GalleryServiceImpl implements GalleryService {

    @Override
    public int freeMaterialsCount() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void commonRequestPermission(@NotNull FragmentActivity activity, @NotNull String permission, @NotNull Function0<Unit> granted) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @NotNull
    @Override
    public Uri getOpenCameraUri(@NotNull Activity activity) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Nullable
    @Override
    public Uri saveImageToPublicDirectory(@NotNull Context context, @NotNull String filePath) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void startMultipleGalleryActivity(@NotNull Activity activity) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void requestCameraPermission(@NotNull FragmentActivity activity, @Nullable Uri uri, int type) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void startMultipleGalleryActivityForResult(@NotNull Fragment fragment, @NotNull Intent intent, int maxCount) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void startMultipleGalleryActivityForResult(@NotNull Fragment fragment, int requestCode, int maxCount) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void startMultipleGalleryActivityForResult(@NotNull Fragment fragment, int maxCount) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void openColorPicker(@NotNull FragmentManager fragmentManager, @NotNull Function1<? super Integer, Unit> colorListener) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    @NotNull
    public Observable<List<GalleryFolder>> getGalleryFolderList() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Nullable
    @Override
    public Object getSimpleImagesByClickPos(int clickPos, @NotNull Continuation<? super ArrayList<GalleryImage>> $completion) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @NotNull
    @Override
    public Observable<List<GalleryImage>> getGalleryImagesByFolderName(@NotNull String folderName, int page, int clickPos) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void startMaterialImageSingleSelectActivity(@NotNull Activity activity, int maxSelectCount, boolean showOriginalLabel, int requestCode) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public void startMaterialImageSingleSelectActivity(@NotNull Fragment fragment, int maxSelectCount, boolean showOriginalLabel, int requestCode) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    @NotNull
    public Disposable updateMaterialsCount() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    /**
     * Builds a new GalleryReqUriLauncher around the given caller on every call, without caching,
     * typed so the request is a GalleryRequest and the result is a single Uri; a caller that needs
     * the same launcher across events must keep the returned instance itself.
     */
    @Override
    @NotNull
    public BaseActivityResultLauncher<GalleryRequest, Uri> galleryLauncherReqUri(@NotNull ActivityResultCaller caller) {
        return new GalleryReqUriLauncher(caller);
    }

    /**
     * Same pattern as galleryLauncherReqUri, but wraps the caller in GalleryReqUrisLauncher, whose
     * result type is an ArrayList of Uri, for flows that return several picked items at once.
     */
    @Override
    @NotNull
    public BaseActivityResultLauncher<GalleryRequest, ArrayList<Uri>> galleryLauncherReqUris(@NotNull ActivityResultCaller caller) {
        return new GalleryReqUrisLauncher(caller);
    }

    @Override
    @NotNull
    public BaseActivityResultLauncher<GalleryRequest, GalleryImage> galleryLauncherReqGallery(@NotNull ActivityResultCaller caller) {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }
}

/*
 * Exposes gallery, camera, permission and colour-picker features through one object that passes
 * every call on to a GalleryService obtained from AutoServiceUtil. The service is looked up lazily
 * on first use and may be null. When it is null, each method either does nothing or returns a
 * neutral value: an empty Observable, an empty list, Uri.EMPTY or a null launcher. Callers need no
 * null checks, but they must treat these fallback results as the feature being unavailable.
 */
package com.sysalor.router.service.gallery.wrap

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResultCaller
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.sysalor.common.bean.gallery.GalleryFolder
import com.sysalor.common.bean.gallery.GalleryImage
import com.sysalor.router.bean.GalleryRequest
import com.sysalor.router.launcher.BaseActivityResultLauncher
import com.sysalor.router.service.AutoServiceUtil
import com.sysalor.router.service.gallery.GalleryService
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

object GalleryServiceWrap {
    /**
     * Kotlin's lazy delegate runs the lookup only once, so a null result is cached too and never
     * retried.
     */
    private val service: GalleryService? by lazy { AutoServiceUtil.load(GalleryService::class.java) }

    fun commonRequestPermission(
        activity: FragmentActivity,
        permission: String,
        granted: () -> Unit
    ) {
        // Without a service the granted callback is never invoked.
        service?.commonRequestPermission(activity, permission, granted)
    }

    fun freeMaterialsCount(): Int {
        return service?.freeMaterialsCount() ?: 3
    }

    fun getGalleryFolderList(): Observable<List<GalleryFolder>> {
        // Observable.empty completes without emitting, so subscribers get onComplete but no folder
        // list.
        return service?.getGalleryFolderList() ?: Observable.empty()
    }

    fun getGalleryImagesByFolderName(
        folderName: String,
        page: Int,
        limit: Int
    ): Observable<List<GalleryImage>> {
        return service?.getGalleryImagesByFolderName(folderName, page, limit)
            ?: Observable.empty()
    }

    suspend fun getSimpleImagesByClickPos(position: Int): ArrayList<GalleryImage> {
        return service?.getSimpleImagesByClickPos(position)
            ?: ArrayList()
    }

    /**
     * Without a service, subscribing to an empty Observable completes at once and still yields a
     * Disposable, which keeps the return type non-null.
     */
    fun updateMaterialsCount(): Disposable = service?.updateMaterialsCount()
        ?: Observable.empty<String>().subscribe()

    /**
     * Null when no service is loaded, so callers must check the result before launching.
     */
    fun galleryLauncherReqGallery(caller: ActivityResultCaller): BaseActivityResultLauncher<GalleryRequest, GalleryImage>? {
        return service?.galleryLauncherReqGallery(caller)
    }

    fun galleryLauncherReqUri(caller: ActivityResultCaller): BaseActivityResultLauncher<GalleryRequest, Uri>? {
        return service?.galleryLauncherReqUri(caller)
    }

    fun galleryLauncherReqUris(caller: ActivityResultCaller): BaseActivityResultLauncher<GalleryRequest, ArrayList<Uri>>? {
        return service?.galleryLauncherReqUris(caller)
    }

    /**
     * Returns Uri.EMPTY when no service is loaded, so callers can compare against it before
     * passing the Uri on.
     */
    fun getOpenCameraUri(activity: Activity): Uri = service?.getOpenCameraUri(activity)
        ?: Uri.EMPTY

    fun requestCameraPermission(activity: FragmentActivity, uri: Uri?, requestCode: Int) {
        service?.requestCameraPermission(activity, uri, requestCode)
    }

    fun startMultipleGalleryActivity(activity: Activity) {
        service?.startMultipleGalleryActivity(activity)
    }

    fun startMultipleGalleryActivityForResult(
        fragment: Fragment,
        maxCount: Int,
        requestCode: Int
    ) {
        service?.startMultipleGalleryActivityForResult(fragment, maxCount, requestCode)
    }

    fun startMaterialImageSingleSelectActivity(
        activity: Activity,
        requestCode: Int,
        cropMode: Boolean,
        aspectRetio: Int
    ) {
        // The service takes aspectRetio and cropMode before requestCode, the reverse of this
        // wrapper's parameter order, so the arguments are reordered here.
        service?.startMaterialImageSingleSelectActivity(
            activity, aspectRetio, cropMode, requestCode
        )
    }

    fun startMaterialImageSingleSelectActivity(
        fragment: Fragment,
        requestCode: Int,
        cropMode: Boolean,
        aspectRetio: Int
    ) {
        service?.startMaterialImageSingleSelectActivity(
            fragment, aspectRetio, cropMode, requestCode
        )
    }

    fun openColorPicker(fragmentManager: FragmentManager, colorListener: (Int) -> Unit) {
        service?.openColorPicker(fragmentManager, colorListener)
    }
}

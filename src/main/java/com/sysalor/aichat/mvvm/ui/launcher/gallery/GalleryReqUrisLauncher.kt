/*
 * Puts a storage-permission request in front of a multi-image gallery pick. For Fragment and
 * AppCompatActivity callers, launch stores the request and callback in a granted holder, which
 * calls launchRequest when invoked. Any other caller launches at once. The nested Contract passes
 * the request's own selection bounds and reads the picked Uris back as a list.
 */
package com.sysalor.aichat.mvvm.ui.launcher.gallery

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.sysalor.aichat.mvvm.ui.activity.setting.GalleryActivity
import com.sysalor.router.bean.GalleryRequest
import com.sysalor.router.launcher.BaseActivityResultLauncher
import com.sysalor.router.service.permission.wrap.PermissionServiceWrap
import java.util.ArrayList

/**
 * Opens GalleryActivity for maxSelect images once the storage permission is held; the callback
 * gets the picked images' Uris in their order, empty when the pick was cancelled.
 */
class GalleryReqUrisLauncher(private val caller: ActivityResultCaller) :
    BaseActivityResultLauncher<GalleryRequest, ArrayList<Uri>>(caller, Contract()) {

    override fun launch(input: GalleryRequest, callback: ActivityResultCallback<ArrayList<Uri>>) {
        // The holders keep this launcher, input and callback, so the launch can run after the
        // permission answer arrives. The refusal objects are no-ops.
        when (caller) {
            is Fragment -> PermissionServiceWrap.requestWriteExternalStoragePermission(
                caller, GalleryReqUrisLauncherFragmentGranted(this, input, callback), GalleryReqUrisLauncherFragmentRefused
            )
            is AppCompatActivity -> PermissionServiceWrap.requestWriteExternalStoragePermission(
                caller, GalleryReqUrisLauncherActivityGranted(this, input, callback), GalleryReqUrisLauncherActivityRefused
            )
            else -> launchRequest(input, callback)
        }
    }

    /**
     * Starts the base launch with no permission check. The granted holders call this.
     */
    fun launchRequest(input: GalleryRequest, callback: ActivityResultCallback<ArrayList<Uri>>) {
        super.launch(input, callback)
    }

    class Contract : ActivityResultContract<GalleryRequest, ArrayList<Uri>>() {
        /**
         * Bounds come from the request: minSelect 1 with maxSelect 9 lets the user pick from one
         * to nine images.
         */
        override fun createIntent(context: Context, input: GalleryRequest): Intent =
            Intent(context, GalleryActivity::class.java)
                .putExtra("intent_click_position", input.requestCode)
                .putExtra("intent_select_max", input.maxSelect)
                .putExtra("intent_select_min", input.minSelect)

        /**
         * Never returns null, so callers can iterate the result without a check.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): ArrayList<Uri> =
            if (resultCode == Activity.RESULT_OK) {
                // RESULT_OK with no intent, or with no RESULT_IMAGES extra, also gives an empty
                // list. An empty result therefore does not by itself mean cancellation.
                intent?.getParcelableArrayListExtra<Uri>(GalleryActivity.RESULT_IMAGES) ?: ArrayList()
            } else {
                ArrayList()
            }
    }
}

/*
 * Puts a storage-permission request in front of a one-image gallery pick. launch asks
 * PermissionServiceWrap for the permission when the caller is a Fragment or an AppCompatActivity,
 * and only the grant lambda reaches launchRequest, which goes straight to the base launcher. Any
 * other caller launches at once. The nested Contract builds the GalleryActivity intent and turns
 * its result into a single Uri.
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

/**
 * Opens GalleryActivity for one image once the storage permission is held; the callback gets the
 * picked image's Uri, or null when the pick was cancelled.
 */
class GalleryReqUriLauncher(private val caller: ActivityResultCaller) :
    BaseActivityResultLauncher<GalleryRequest, Uri?>(caller, Contract()) {

    override fun launch(input: GalleryRequest, callback: ActivityResultCallback<Uri?>) {
        // Fragment is tested before AppCompatActivity. The refusal handler passed in either branch
        // does nothing, so this launcher starts nothing on refusal.
        when (caller) {
            is Fragment -> PermissionServiceWrap.requestWriteExternalStoragePermission(
                caller, { launchRequest(input, callback) }, GalleryReqUriLauncherFragmentRefused
            )
            is AppCompatActivity -> PermissionServiceWrap.requestWriteExternalStoragePermission(
                caller, { launchRequest(input, callback) }, GalleryReqUriLauncherActivityRefused
            )
            else -> launchRequest(input, callback)
        }
    }

    fun launchRequest(input: GalleryRequest, callback: ActivityResultCallback<Uri?>) {
        super.launch(input, callback)
    }

    class Contract : ActivityResultContract<GalleryRequest, Uri?>() {
        /**
         * requestCode travels as the click position extra. Min and max are both fixed at 1,
         * whatever bounds the request carries.
         */
        override fun createIntent(context: Context, input: GalleryRequest): Intent =
            Intent(context, GalleryActivity::class.java)
                .putExtra("intent_click_position", input.requestCode)
                .putExtra("intent_select_max", 1)
                .putExtra("intent_select_min", 1)

        /**
         * Any result code other than RESULT_OK gives null, and so does a RESULT_OK with no intent
         * or no data Uri.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
            if (resultCode == Activity.RESULT_OK) intent?.data else null
    }
}

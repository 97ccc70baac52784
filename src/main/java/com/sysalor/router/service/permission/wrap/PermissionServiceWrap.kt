/*
 * Passes camera and storage permission requests from an activity or a fragment to a lazily loaded
 * PermissionService, with one overload for each host type.
 */
package com.sysalor.router.service.permission.wrap

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.sysalor.router.service.AutoServiceUtil
import com.sysalor.router.service.permission.PermissionService

object PermissionServiceWrap {
    private val service: PermissionService? by lazy { AutoServiceUtil.load(PermissionService::class.java) }

    fun requestCameraPermission(
        activity: AppCompatActivity,
        granted: () -> Unit,
        refuse: () -> Unit
    ) {
        // When no service is loaded, neither granted nor refuse runs, so a caller waiting on
        // either callback gets no answer.
        service?.requestCameraPermission(activity, granted, refuse)
    }

    fun requestCameraPermission(activity: Fragment, granted: () -> Unit, refuse: () -> Unit) {
        service?.requestCameraPermission(activity, granted, refuse)
    }

    fun requestWriteExternalStoragePermission(
        activity: AppCompatActivity,
        granted: () -> Unit,
        refuse: () -> Unit
    ) {
        service?.requestWriteExternalStoragePermission(activity, granted, refuse)
    }

    /**
     * The same silent no-op happens in every overload here when the service is missing.
     */
    fun requestWriteExternalStoragePermission(activity: Fragment, granted: () -> Unit, refuse: () -> Unit) {
        service?.requestWriteExternalStoragePermission(activity, granted, refuse)
    }
}

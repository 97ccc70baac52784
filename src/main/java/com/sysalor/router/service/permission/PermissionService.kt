/*
 * Declares camera and storage-write permission requests, each callable from an activity or a
 * fragment, with the outcome passed to the granted or refuse callback.
 */
package com.sysalor.router.service.permission

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Router service for runtime permissions; found through ServiceLoader by PermissionServiceWrap.
 */
interface PermissionService {
    /**
     * Nothing is returned, so a caller learns the result only through the two callbacks.
     */
    fun requestCameraPermission(activity: AppCompatActivity, granted: () -> Unit, refuse: () -> Unit)

    fun requestCameraPermission(activity: Fragment, granted: () -> Unit, refuse: () -> Unit)

    fun requestWriteExternalStoragePermission(activity: AppCompatActivity, granted: () -> Unit, refuse: () -> Unit)

    fun requestWriteExternalStoragePermission(activity: Fragment, granted: () -> Unit, refuse: () -> Unit)
}

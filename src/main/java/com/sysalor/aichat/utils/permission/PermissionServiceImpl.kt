/*
 * Registers, through @AutoService, a PermissionService implementation that ServiceLoader can find.
 * Each request is mapped onto PermissionUtil: AppCompatActivity overloads go to
 * requestActivityPermissionWithRefusal, and Fragment overloads go to
 * requestFragmentPermissionWithRefusal. Each passes the matching camera or storage PermissionBean
 * and hands the granted and refuse lambdas through unchanged.
 */
package com.sysalor.aichat.utils.permission

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.auto.service.AutoService
import com.sysalor.aichat.mvvm.model.bean.permission.PermissionBean
import com.sysalor.router.service.permission.PermissionService

/**
 * The router's permission service (PermissionServiceWrap), done by PermissionUtil.
 */
@AutoService(PermissionService::class)
class PermissionServiceImpl : PermissionService {
    override fun requestCameraPermission(activity: AppCompatActivity, granted: () -> Unit, refuse: () -> Unit) =
        PermissionUtil.requestActivityPermissionWithRefusal(activity, PermissionBean.cameraPermission(), granted, refuse)

    /**
     * The parameter is named activity here too, but its type is Fragment. Overloads are chosen by
     * the argument's static type.
     */
    override fun requestCameraPermission(activity: Fragment, granted: () -> Unit, refuse: () -> Unit) =
        PermissionUtil.requestFragmentPermissionWithRefusal(activity, PermissionBean.cameraPermission(), granted, refuse)

    override fun requestWriteExternalStoragePermission(activity: AppCompatActivity, granted: () -> Unit, refuse: () -> Unit) =
        PermissionUtil.requestActivityPermissionWithRefusal(activity, PermissionBean.storagePermission(), granted, refuse)

    override fun requestWriteExternalStoragePermission(activity: Fragment, granted: () -> Unit, refuse: () -> Unit) =
        PermissionUtil.requestFragmentPermissionWithRefusal(activity, PermissionBean.storagePermission(), granted, refuse)
}

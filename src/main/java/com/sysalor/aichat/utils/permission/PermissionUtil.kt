/*
 * Checks and requests Android runtime permissions for a small set of named features, from either a
 * Fragment or a FragmentActivity, and reports the outcome through the caller's onGranted and
 * refused lambdas. A feature name is first mapped to a granted check, and if that passes,
 * onGranted runs at once. Otherwise the same name is mapped to manifest permissions, which are
 * requested together through RxPermissions. The combined result then grants, opens a rationale
 * dialog when the system still allows asking, or opens a dialog that leads to the app's system
 * settings page. Names not listed count as granted and need nothing.
 */
package com.sysalor.aichat.utils.permission

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import callback.PermissionCallback
import com.sysalor.aichat.mvvm.ui.activity.setting.DispatchCallback
import com.sysalor.aichat.mvvm.model.bean.permission.PermissionBean
import com.sysalor.aichat.mvvm.ui.dialog.permission.AppSettingDialog
import com.sysalor.aichat.mvvm.ui.dialog.permission.RequestPermissionDialog
import com.sysalor.common.constans.Constants
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable

object PermissionUtil {

    /**
     * Fragment 版权限请求（带拒绝回调）
     * @param refused 权限被拒绝时执行的回调
     */
    @JvmStatic
    fun requestFragmentPermissionWithRefusal(
        fragment: Fragment,
        permission: PermissionBean,
        onGranted: () -> Unit,
        refused: () -> Unit,
    ) {
        // This is the same per-name, per-API-level table as isPermissionGranted, written out for
        // the Fragment. Both must stay in step with getRequiredPermissions, because a false here
        // leads to requesting that function's array. Example: "storage" on API 33 counts as
        // granted only if both images and video are granted.
        val granted = when (permission.permissionName) {
            "record_audio" -> RxPermissions(fragment).isGranted(Manifest.permission.RECORD_AUDIO)
            "camera" -> RxPermissions(fragment).isGranted(Manifest.permission.CAMERA)
            "notification" -> {
                // Below API 33, notifications need no runtime grant, so this counts as granted,
                // and getRequiredPermissions returns an empty array for the same case.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    true
                } else {
                    RxPermissions(fragment).isGranted(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
            "storage" -> {
                // Android 13+ uses granular media permissions
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    RxPermissions(fragment).isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                } else {
                    RxPermissions(fragment).isGranted(Manifest.permission.READ_MEDIA_IMAGES) &&
                            RxPermissions(fragment).isGranted(Manifest.permission.READ_MEDIA_VIDEO)
                }
            }
            "write_storage" -> {
                // Android 11+ (API 30) doesn't need WRITE_EXTERNAL_STORAGE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    true
                } else {
                    RxPermissions(fragment).isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
            else -> true
        }
        // When the permission is already held, onGranted runs synchronously, with no request and
        // no dialog.
        if(granted) {
            onGranted()
        }else{
            // Whenever granted is false, the matching array here is non-empty, because each case
            // above that can return false lists at least one permission.
            val permissions = getRequiredPermissions(permission.permissionName)
            requestPermissionsForFragment(fragment, object : PermissionCallback {
                override fun permission(p: Permission) {
                    // p is the single combined result. It is granted only when every requested
                    // permission was granted, for example both media permissions on API 33.
                    if (p.granted) {
                        onGranted()
                    } else if (p.shouldShowRequestPermissionRationale) {
                        // The permission was denied, but the system would still show its prompt
                        // again. A rationale dialog is shown, and the caller's lambdas are handed
                        // to it so it can report the outcome.
                        val requestPermissionDialog = RequestPermissionDialog.newInstance(permission)
                        requestPermissionDialog.onGranted = onGranted
                        requestPermissionDialog.onRefused = refused
                        // parentFragmentManager requires the fragment to still be attached when
                        // this callback runs; otherwise it throws IllegalStateException.
                        requestPermissionDialog.show(fragment.parentFragmentManager, "RequestPermissionDialog")
                    } else {
                        // The permission was denied and no rationale is allowed. The remaining
                        // route is the app's system settings page, offered through this dialog.
                        val appSettingDialog = AppSettingDialog()
                        val args = Bundle()
                        // The dialog receives the bean's Int desc under the key "tips".
                        args.putInt("tips", permission.desc)
                        appSettingDialog.setArguments(args)
                        appSettingDialog.setOnPositiveListener {
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            // Because the context access is null-safe, a detached fragment gives a
                            // null package part in the URI.
                            val uri = Uri.fromParts("package", fragment.context?.packageName, null)
                            intent.data = uri
                            // refused() fires as soon as the settings screen opens, not after the
                            // user returns. The caller is told it was refused even if the user
                            // grants it there. Any result arrives in this fragment's
                            // onActivityResult with request code REQUEST_PERMISSION_SETTING (2000).
                            fragment.startActivityForResult(intent, Constants.REQUEST_PERMISSION_SETTING)
                            refused()
                        }
                        // Dismissing with the negative button reports a refusal without opening
                        // settings.
                        appSettingDialog.setOnNegativeListener { refused.invoke() }
                        appSettingDialog.show(fragment.parentFragmentManager, "AppSettingDialog")
                    }
                }
            }, *permissions)
        }
    }

    /**
     * Activity 版权限请求（带拒绝回调）
     */
    @JvmStatic
    fun requestActivityPermissionWithRefusal(
        activity: FragmentActivity,
        permission: PermissionBean,
        onGranted: () -> Unit,
        refused: () -> Unit,
    ) {
        // Unlike the Fragment version, this delegates the check to isPermissionGranted, which
        // holds the same table.
        val granted = isPermissionGranted(activity, permission.permissionName)
        if (granted) {
            onGranted()
        } else {
            val permissions = getRequiredPermissions(permission.permissionName)
            requestPermissionsForActivity(activity, object : PermissionCallback {
                override fun permission(p: Permission) {
                    if (p.granted) {
                        onGranted()
                    } else if (p.shouldShowRequestPermissionRationale) {
                        val requestPermissionDialog = RequestPermissionDialog.newInstance(permission)
                        requestPermissionDialog.onGranted = onGranted
                        requestPermissionDialog.onRefused = refused
                        requestPermissionDialog.show(
                            activity.supportFragmentManager,
                            "RequestPermissionDialog"
                        )
                    } else {
                        val appSettingDialog = AppSettingDialog()
                        val args = Bundle()
                        args.putInt("tips", permission.desc)
                        appSettingDialog.setArguments(args)
                        appSettingDialog.setOnPositiveListener {
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            val uri = Uri.fromParts("package", activity.packageName, null)
                            intent.data = uri
                            // Here the settings result returns to the activity's onActivityResult,
                            // and refused() again runs right after the screen is launched, before
                            // the user comes back.
                            activity.startActivityForResult(intent, Constants.REQUEST_PERMISSION_SETTING)
                            refused()
                        }
                        appSettingDialog.setOnNegativeListener { refused.invoke() }
                        appSettingDialog.show(
                            activity.supportFragmentManager,
                            "AppSettingDialog"
                        )
                    }
                }
            }, *permissions)
        }
    }

    /**
     * Fragment 版权限请求（不带拒绝回调的简化版本）
     */
    @JvmStatic
    fun requestFragmentPermission(
        fragment: Fragment,
        permission: PermissionBean,
        onGranted: () -> Unit,
    ) {
        // Passing an empty lambda means the refused paths do nothing extra for the caller. These
        // are the rationale dialog's refusal and both settings-dialog buttons.
        requestFragmentPermissionWithRefusal(fragment, permission, onGranted, {})
    }

    /**
     * Activity 版权限请求（不带拒绝回调的简化版本）
     */
    @JvmStatic
    fun requestActivityPermission(
        activity: FragmentActivity,
        permission: PermissionBean,
        onGranted: () -> Unit,
    ) {
        // As in the Fragment wrapper, refusals are absorbed by the empty lambda.
        requestActivityPermissionWithRefusal(activity, permission, onGranted, {})
    }

    /**
     * Maps a feature name to whether its permissions are held at the running API level. Any
     * unknown name returns true, so an unrecognised bean goes straight to onGranted.
     */
    fun isPermissionGranted(activity: FragmentActivity, permissionName: String): Boolean {
        return when (permissionName) {
            "record_audio" -> RxPermissions(activity).isGranted(Manifest.permission.RECORD_AUDIO)
            "camera" -> RxPermissions(activity).isGranted(Manifest.permission.CAMERA)
            "notification" -> {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    true
                } else {
                    RxPermissions(activity).isGranted(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
            "storage" -> {
                // Android 13+ uses granular media permissions
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    RxPermissions(activity).isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                } else {
                    RxPermissions(activity).isGranted(Manifest.permission.READ_MEDIA_IMAGES) &&
                            RxPermissions(activity).isGranted(Manifest.permission.READ_MEDIA_VIDEO)
                }
            }
            "write_storage" -> {
                // Android 11+ (API 30) doesn't need WRITE_EXTERNAL_STORAGE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    true
                } else {
                    RxPermissions(activity).isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
            else -> true
        }
    }

    /**
     * Lists the manifest permissions to request for a feature name at the running API level. An
     * empty array means nothing needs asking. That happens for unknown names, for "notification"
     * below API 33 and for "write_storage" on API 30 and up.
     */
    fun getRequiredPermissions(permissionName: String): Array<String> {
        return when (permissionName) {
            "record_audio" -> arrayOf(Manifest.permission.RECORD_AUDIO)
            "camera" -> arrayOf(Manifest.permission.CAMERA)
            "notification" -> {
                // Android 13+ (API 33) requires POST_NOTIFICATIONS permission
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    emptyArray()
                } else {
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
            "storage" -> {
                // Android 13+ uses granular media permissions
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                } else {
                    // Both media permissions go into one request, so the combined result is
                    // granted only if the user allows both.
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO
                    )
                }
            }
            "write_storage" -> {
                // Android 11+ (API 30) doesn't need WRITE_EXTERNAL_STORAGE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    emptyArray()
                } else {
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
            else -> emptyArray()
        }
    }

    /**
     * Shortcut for the notification feature on an activity. On API 33 and up it asks for
     * POST_NOTIFICATIONS if that is missing; below that it calls onGranted at once. The result
     * goes to PermissionRequestCallback with onGranted and two empty lambdas, not to the inline
     * callback that the bean-based methods use.
     */
    fun requestNotificationPermission(activity: FragmentActivity, onGranted: () -> Unit) {
        val granted = isPermissionGranted(activity, "notification")
        if (granted) {
            onGranted()
        } else {
            val permissions = getRequiredPermissions("notification")
            requestPermissionsForActivity(
                activity, PermissionRequestCallback(onGranted, {}, {}), *permissions
            )
        }
    }

    fun requestPermissionsForFragment(
        fragment: Fragment,
        callback: PermissionCallback,
        vararg permissions: String,
    ): Disposable {
        // requestEachCombined emits one Permission for the whole set, and DispatchCallback passes
        // it on to callback. The subscription's Disposable is returned to the caller.
        return RxPermissions(fragment)
            .requestEachCombined(*permissions)
            .subscribe(DispatchCallback(callback, 4))
    }

    fun requestPermissionsForActivity(
        activity: FragmentActivity,
        callback: PermissionCallback,
        vararg permissions: String,
    ): Disposable {
        // Activity counterpart of requestPermissionsForFragment, identical apart from the
        // RxPermissions owner.
        return RxPermissions(activity)
            .requestEachCombined(*permissions)
            .subscribe(DispatchCallback(callback, 4))
    }

}

package com.sysalor.aichat.utils.permission

import callback.PermissionCallback
import com.tbruyelle.rxpermissions2.Permission

/**
 * Routes a permission answer: granted, denied while the system may still ask again, or denied
 * for good ("don't ask again").
 */
class PermissionRequestCallback(
    private val onGranted: () -> Unit,
    private val onDenied: () -> Unit,
    private val onDeniedForever: () -> Unit
) : PermissionCallback {
    override fun permission(p: Permission) {
        when {
            p.granted -> onGranted()
            p.shouldShowRequestPermissionRationale -> onDenied()
            else -> onDeniedForever()
        }
    }
}

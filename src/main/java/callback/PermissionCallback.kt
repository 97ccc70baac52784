package callback

import com.tbruyelle.rxpermissions2.Permission

/**
 * Receives the combined answer to one runtime permission request.
 */
fun interface PermissionCallback {
    fun permission(p: Permission)
}

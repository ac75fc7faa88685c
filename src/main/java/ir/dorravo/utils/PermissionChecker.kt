/*
 * Wraps runtime permission checks against the calling or own process, and exposes as constants the
 * permission names used elsewhere.
 */
package ir.dorravo.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

@Suppress("MemberVisibilityCanBePrivate")
object PermissionChecker {
    val ACCESS_NETWORK_STATE = Manifest.permission.ACCESS_NETWORK_STATE
    val READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE
    val ACCESS_COARSE_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION
    val ACCESS_FINE_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION
    val ACCESS_WIFI_STATE = Manifest.permission.ACCESS_WIFI_STATE

    fun hasPermission(context: Context, permission: String): Boolean =
        context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Checks every permission without stopping early; an empty list returns true.
     */
    fun hasPermissions(context: Context, vararg permissions: String): Boolean {
        var granted = true
        for (permission in permissions) {
            if (!hasPermission(context, permission)) {
                granted = false
            }
        }
        return granted
    }

    /**
     * Runs the block only when the permission is granted; because the function is inline, a return
     * inside the block returns from the caller.
     */
    inline fun ifHasPermission(context: Context, permission: String, toDo: () -> Unit) {
        if (hasPermission(context, permission)) toDo()
    }
}

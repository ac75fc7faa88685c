package com.cytario.core.presentation

import android.content.Context
import android.content.pm.PackageManager

/**
 * The store the app was installed from, as the login and sign-up requests name it ("" when the
 * system does not know this package's install source).
 */
fun Util.getAppStoreName(context: Context): String = try {
    getInstallationSource(context)
} catch (e: PackageManager.NameNotFoundException) {
    ""
}

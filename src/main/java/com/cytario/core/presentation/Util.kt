package com.cytario.core.presentation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build

/** App-wide helpers that need a Context. */
object Util {

    /**
     * The package of the store that installed the app ("" for a side-loaded install or when the
     * system does not say).
     */
    fun getInstallationSource(context: Context): String {
        val packageManager = context.packageManager
        val installer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            packageManager.getInstallSourceInfo(context.packageName).installingPackageName
        } else {
            @Suppress("DEPRECATION")
            packageManager.getInstallerPackageName(context.packageName)
        }
        return installer.orEmpty()
    }

    /** Puts [text] on the system clipboard. */
    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    }
}

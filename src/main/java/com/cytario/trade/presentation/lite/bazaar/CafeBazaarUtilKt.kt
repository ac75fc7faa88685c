/*
 * Opens this app's details page in the Bazaar store through an ACTION_EDIT intent bound to the
 * store's package, and reports any launch failure instead of throwing it.
 */
package com.cytario.trade.presentation.lite.bazaar

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.cytario.analytics.sentry.reportException

import java.util.Locale

fun Activity.openInBazaar() {
    val myPackageName = application.packageName

    val uri = String.format(Locale.US, "bazaar://details?id=%s", myPackageName)

    if (myPackageName != null) {
        try {
            startActivity(
                Intent(Intent.ACTION_EDIT).apply {
                    data = Uri.parse(uri)
                    `package` = "com.farsitel.bazaar"
                },
            )
        } catch (e: Exception) {
            // If the store app is not installed, startActivity throws ActivityNotFoundException,
            // which is caught here.
            e.reportException()
        }
    }
}

package com.cytario.security.presentation.pages.download_google_auth

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.cytario.core.ui.viewmodel.UiModel

/** The first step of turning Google Authenticator on holds no data: the screen is fixed text. */
data object DownloadGoogleAuthModel : UiModel

private const val GOOGLE_AUTHENTICATOR_PACKAGE = "com.google.android.apps.authenticator2"

/**
 * Opens Google Authenticator's page in the store app; without a store app, its web page.
 */
fun Context.openGoogleAuthApp() {
    val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$GOOGLE_AUTHENTICATOR_PACKAGE"))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        startActivity(store)
    } catch (_: ActivityNotFoundException) {
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$GOOGLE_AUTHENTICATOR_PACKAGE"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}

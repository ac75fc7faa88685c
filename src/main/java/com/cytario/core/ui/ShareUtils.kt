package com.cytario.core.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import com.cytario.core.presentation.Util

/** The link a friend signs up through with invite [code]. */
fun referralLink(code: String): String = "https://exchange.example/r/$code"

/**
 * Shares the invite [referralCode] (its link and the inviter's [name]) through [appName]'s app; the
 * copy entry puts the link on the clipboard. [onAppNotInstalled] runs when that app is missing.
 */
fun Context.shareInvite(referralCode: String, appName: AppName, name: String?, onAppNotInstalled: () -> Unit) {
    val link = referralLink(referralCode)
    if (appName == AppName.CopyLink) {
        Util.copyToClipboard(this, link)
        return
    }
    val text = listOfNotNull(name?.takeIf { it.isNotBlank() }, link).joinToString("\n")
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    appName.packageName?.let { intent.setPackage(it) }
    // A named app gets the text directly; the message entry lets the user pick the app.
    val launch = if (appName.packageName == null) Intent.createChooser(intent, null) else intent
    try {
        startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (_: ActivityNotFoundException) {
        onAppNotInstalled()
    }
}

/** Shares [bitmap] as an image named after [name] (kept in the media store, from which apps read it). */
fun Context.shareImage(name: String?, bitmap: Bitmap) {
    @Suppress("DEPRECATION")
    val uri = MediaStore.Images.Media.insertImage(contentResolver, bitmap, name ?: "invite", null) ?: return
    val intent = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.parse(uri))
    startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

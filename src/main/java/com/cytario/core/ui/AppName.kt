/*
 * Sealed set of seven share and messaging targets, each pairing a nullable package name with a
 * drawable icon.
 */
package com.cytario.core.ui

import androidx.annotation.DrawableRes
import ir.myter.bit24.R

sealed class AppName(val packageName: String?, @DrawableRes val iconRes: Int) {
    data object Facebook : AppName("com.facebook.orca", R.drawable.ic_facebook)
    data object Instagram : AppName("com.instagram.android", R.drawable.instagram)
    data object Telegram : AppName("org.telegram.messenger", R.drawable.ic_telegram)
    data object WhatsApp : AppName("com.whatsapp", R.drawable.ic_whatsapp)
    data object X : AppName("com.twitter.android", R.drawable.x_app)
    /**
     * This and Message have no package name and use the same icon.
     */
    data object CopyLink : AppName(null, R.drawable.link)
    data object Message : AppName(null, R.drawable.link)

}

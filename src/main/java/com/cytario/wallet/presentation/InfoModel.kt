/*
 * Holds one info line: a title given as a string resource or as text, an optional link, and a
 * warning flag.
 */
package com.cytario.wallet.presentation

import androidx.annotation.StringRes

data class InfoModel(
    @StringRes
    val title: Int? = null,
    val titleString: String? = null,
    val clickable: Boolean = false,
    val url: String? = null,
    val isWarning:Boolean = false
)

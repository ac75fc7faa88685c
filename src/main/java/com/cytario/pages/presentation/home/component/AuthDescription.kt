/*
 * Pairs an availability flag with a string resource that describes it.
 */
package com.cytario.pages.presentation.home.component

import androidx.annotation.StringRes

data class AuthDescription(
    val isAvailable: Boolean,
    @StringRes val description: Int,
)

/*
 * Maps each toast kind to an optional drawable icon; each of the three data classes passes its own
 * icon id, which defaults to a matching drawable, up to iconResId.
 */
package com.cytario.core.ui.component

import androidx.annotation.DrawableRes
import ir.myter.bit24.R

sealed class ToastType(@param:DrawableRes val iconResId: Int? = null) {
    data class Success(
        @param:DrawableRes
        val successIcon: Int = R.drawable.toast_success
    ) : ToastType(successIcon)

    data class Error(
        @param:DrawableRes
        val errorIcon: Int = R.drawable.toast_error
    ) : ToastType(errorIcon)

    data class Warning(
        @param:DrawableRes
        val warningIcon: Int = R.drawable.toast_warning
    ) : ToastType(warningIcon)

    /**
     * Passes no argument, so iconResId stays null.
     */
    data object Normal : ToastType()
}

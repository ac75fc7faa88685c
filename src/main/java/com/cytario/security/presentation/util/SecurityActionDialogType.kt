/*
 * Defines five warning dialogs for security actions. Each one has a title string resource and an
 * optional description resource.
 */
package com.cytario.security.presentation.util

import androidx.annotation.StringRes
import ir.myter.bit24.R

sealed class SecurityActionDialogType(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int?
) {

    data object LimitWarning : SecurityActionDialogType(
        titleRes = R.string.disableLimit,
        descriptionRes = R.string.disableLimitDescription
    )

    data object EmailAuthChange : SecurityActionDialogType(
        titleRes = R.string.changeEmailAuthWarning,
        descriptionRes = R.string.changeEmailAuthWarningDescription
    )

    /**
     * EmailAuthDelete and both Google entries have no description, so the dialog must handle a
     * null descriptionRes.
     */
    data object EmailAuthDelete : SecurityActionDialogType(
        titleRes = R.string.deleteEmailAuthWarning,
        descriptionRes = null
    )

    data object GoogleAuthChange : SecurityActionDialogType(
        titleRes = R.string.changeGoogleAuthWarning,
        descriptionRes = null
    )

    data object GoogleAuthDelete : SecurityActionDialogType(
        titleRes = R.string.deleteGoogleAuthWarning,
        descriptionRes = null
    )
}

/*
 * Moves focus by the loading flag: the requester gets focus when not loading, and focus is cleared
 * while loading; requestFocus needs the requester attached to a composable.
 */
package com.cytario.security.presentation.pages.antiPhishing.validate_otp_sheet

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester

class ValidateOtpSheetFocusEffect(
    private val uiModel: ValidateOtpSheetUiModel,
    private val focusManager: FocusManager,
    private val focusRequester: FocusRequester,

    ) {
    fun perform() {
        if (uiModel.isLoading.not())
            focusRequester.requestFocus()
        else
            focusManager.clearFocus()
    }
}

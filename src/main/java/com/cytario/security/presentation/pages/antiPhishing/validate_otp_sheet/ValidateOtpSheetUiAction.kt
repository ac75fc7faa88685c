/*
 * Defines the actions the OTP validation sheet sends to its view model: asking for and typing a
 * code, setting a phrase or toggling protection, routing a verify choice to one of those, and
 * resetting.
 */
package com.cytario.security.presentation.pages.antiPhishing.validate_otp_sheet

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.security.presentation.pages.antiPhishing.types.OtpValidationType

sealed interface ValidateOtpSheetUiAction : UiAction {
    data object SendOtpCode : ValidateOtpSheetUiAction
    data class OtpChanged(val code: String) : ValidateOtpSheetUiAction

    data class ToggleAntiPhishingSwitch(val toggle: Boolean) : ValidateOtpSheetUiAction
    data class SetAntiPhishingPhrase(val phrase: String) : ValidateOtpSheetUiAction
    data class HandleVerifyChanges(val otpValidationType: OtpValidationType) :
        ValidateOtpSheetUiAction

    data object ResetData : ValidateOtpSheetUiAction
}

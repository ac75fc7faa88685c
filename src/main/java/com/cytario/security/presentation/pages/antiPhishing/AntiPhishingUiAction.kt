/*
 * Declares the actions the anti-phishing screen can send, as a sealed interface, so a when over
 * them can be exhaustive. Object actions carry no data. Data-class actions carry a phrase, an OTP
 * validation type, a toast message with its error flag, or a focus flag.
 */
package com.cytario.security.presentation.pages.antiPhishing

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.security.presentation.pages.antiPhishing.types.OtpValidationType

sealed interface AntiPhishingUiAction : UiAction {
    data object GoBack : AntiPhishingUiAction
    data object ToggleEditMode : AntiPhishingUiAction
    data object HandleAntiPhishingPhraseErrors : AntiPhishingUiAction
    data object GetAntiPhishingPhrase : AntiPhishingUiAction
    data class OnAntiPhishingPhraseChanged(val phrase : String) : AntiPhishingUiAction
    data object CheckAntiPhishingPhraseValidation : AntiPhishingUiAction
    data class OpenValidateOtpSheet(val validationType: OtpValidationType) : AntiPhishingUiAction
    data object CloseValidateOtpSheet : AntiPhishingUiAction
    data class HandleChangeResult(val change : OtpValidationType) : AntiPhishingUiAction
    /**
     * equals is still generated from both fields, so equal instances keep equal hash codes; copy
     * and component functions follow the declared order, with message first.
     */
    data class ShowResultMessageAsToast(val message : String , val isError: Boolean) : AntiPhishingUiAction {
        // isError comes first in hashing and in the text form
        override fun hashCode(): Int = isError.hashCode() * 31 + message.hashCode()

        override fun toString(): String = "ShowResultMessageAsToast(isError=$isError, message=$message)"
    }
    /**
     * isFocus reports whether the phrase edit field has focus.
     */
    data class ChangeEditPhraseTextFieldStatus(val isFocus: Boolean) : AntiPhishingUiAction
}

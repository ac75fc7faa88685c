/*
 * Screen state for Google two-factor verification: the typed code and password, whether a full
 * code submits itself, the verify button and password field states, a code error text, and whether
 * the withdraw password sheet is shown.
 */
package com.cytario.security.presentation.pages.verify_google_two_fa

import com.cytario.core.domain.UiText
import com.cytario.core.domain.model.VerificationFor
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel

data class VerifyGoogleTwoFaModel(
    val verificationFor: VerificationFor,
    val otp: String = "",
    val password: String = "",
    val autoVerify: Boolean = true,
    val buttonState: ViewState = ViewState.Content,
    val codeDescription: UiText? = null,

    val passwordFieldViewState: ViewState = ViewState.Content,
    val passwordFieldInfoType: InfoType? = null,
    val descriptionArg: String = "",
    val showPasswordSheetForWithdraw: Boolean = false
) : UiModel {
    /**
     * Lets callers build the model from verificationFor alone, with otp set empty and every other
     * field at its default.
     */
    constructor(verificationFor: VerificationFor) : this(verificationFor = verificationFor, otp = "")
}

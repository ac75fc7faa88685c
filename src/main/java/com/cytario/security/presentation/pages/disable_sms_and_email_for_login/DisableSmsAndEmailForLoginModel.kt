/*
 * Holds the state of the screen that turns off login confirmation by SMS or email. It keeps the
 * entered code, the contact the code went to, the resend timer, the confirm button state, and an
 * optional error per field.
 */
package com.cytario.security.presentation.pages.disable_sms_and_email_for_login

import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.TimerViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.security.presentation.util.ChangeTwoFaType

data class DisableSmsAndEmailForLoginModel(
    val otp: String,
    val twoFaType: ChangeTwoFaType,
    val mobile: String,
    val email: String,
    val expirationTime: Long,
    val buttonState: ViewState,
    val timerState: TimerViewState,
    val codeDescription: InfoType?,
    val emailDescription: InfoType?,
    val googleDescription: InfoType?,
) : UiModel {
    /**
     * Builds a fresh screen state with an empty code, no errors, a content button state, a default
     * TimerViewState and expirationTime 150. twoFaType defaults to DeActiveEmail and both contacts
     * default to empty strings.
     */
    constructor(
        twoFaType: ChangeTwoFaType = ChangeTwoFaType.DeActiveEmail,
        mobile: String = "",
        email: String = ""
    ) : this(
        otp = "",
        twoFaType = twoFaType,
        mobile = mobile,
        email = email,
        expirationTime = 150,
        buttonState = ViewState.Content,
        timerState = TimerViewState(),
        codeDescription = null,
        emailDescription = null,
        googleDescription = null
    )

}

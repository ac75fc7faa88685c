/*
 * Holds the immutable state of the email activation screen: the entered email and code, dialog and
 * button state, messages and a timer. Every field has a default, so ActivateEmailModel() is the
 * starting state and changes are made through copy.
 */
package com.cytario.security.presentation.pages.activate_email

import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.TimerViewState
import com.cytario.core.ui.viewmodel.UiModel

data class ActivateEmailModel(

    val email : String = "",
    val showOtp : Boolean = false,
    val otp : String = "",
    val showDialog : Boolean = false,
    val isChanging : Boolean = false,
    val dataToken : String = "",

    val buttonState : ViewState = ViewState.Content,

    val emailError: InfoType? = null,
    val otpDescription: InfoType? = null,

    val timerState : TimerViewState = TimerViewState(

    )

) : UiModel

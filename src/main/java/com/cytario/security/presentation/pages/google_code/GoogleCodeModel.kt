/*
 * Holds the immutable state that the authenticator-code screen draws: the entered codes, the
 * mobile shown with the SMS field, the current two-factor change, button loading, field messages
 * and resend countdown.
 */
package com.cytario.security.presentation.pages.google_code

import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.TimerViewState
import com.cytario.core.ui.viewmodel.UiModel

data class GoogleCodeModel(
    val mobile: String = "",
    val googleOtp: String = "",
    val smsOtp: String = "",
    val actionType: GoogleTwoFaAction = GoogleTwoFaAction.Enable,
    val buttonState: ViewState = ViewState.Content,
    val googleCodeDescription: InfoType? = null,
    val smsFieldInfoType: InfoType? = null,
    val timerState: TimerViewState = TimerViewState(),
) : UiModel

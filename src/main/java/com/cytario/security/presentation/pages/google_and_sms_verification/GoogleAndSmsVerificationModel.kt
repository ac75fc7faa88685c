/*
 * Immutable state that the verification screen renders. Every field has a default, so a blank
 * model exists before any data loads.
 */
package com.cytario.security.presentation.pages.google_and_sms_verification

import com.cytario.core.domain.model.VerificationForGoogleAndSms
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.TimerViewState
import com.cytario.core.ui.viewmodel.UiModel

/**
 * actionType is nullable, so the toolbar title stays unset until it is known, because the screen
 * reads actionType?.stringRes.
 */
data class GoogleAndSmsVerificationModel(
    val mobile: String = "",
    val googleOtp: String = "",
    val smsOtp: String = "",
    val actionType: VerificationForGoogleAndSms? = null,
    val buttonState: ViewState = ViewState.Content,
    val googleCodeDescription: InfoType? = null,
    val smsFieldInfoType: InfoType? = null,
    val timerState: TimerViewState = TimerViewState(),
) : UiModel

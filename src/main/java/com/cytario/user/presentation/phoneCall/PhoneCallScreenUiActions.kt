/*
 * Lists the intents the phone-call view model reduces: loading support times, picking a date or an
 * hour, submitting the request and leaving the screen.
 */
package com.cytario.user.presentation.phoneCall

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.sso.users.domain.entity.phone_call.HourInfo

sealed interface PhoneCallScreenUiActions : UiAction {
    data object GetSupportCallTimes : PhoneCallScreenUiActions
    data class SelectedDate(val date: String) : PhoneCallScreenUiActions
    data class SelectedTime(val time: HourInfo) : PhoneCallScreenUiActions
    data object SubmitPhoneCallRequest : PhoneCallScreenUiActions
    data object NavigateBack : PhoneCallScreenUiActions
}

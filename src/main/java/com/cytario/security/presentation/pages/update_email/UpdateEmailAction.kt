/*
 * Names the events the email code screen sends to UpdateEmailViewModel. Only OnEnteredOtp carries
 * data: the whole code typed so far.
 */
package com.cytario.security.presentation.pages.update_email

import com.cytario.core.ui.viewmodel.UiAction

sealed class UpdateEmailAction : UiAction {
    data object OnSendCode : UpdateEmailAction()
    data class OnEnteredOtp(val otp: String) : UpdateEmailAction()
    data object OnConfirm : UpdateEmailAction()
    data object NavigateBack : UpdateEmailAction()
}

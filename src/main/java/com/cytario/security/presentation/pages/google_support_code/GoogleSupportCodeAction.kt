/*
 * Lists every user action the support-code screen can send to its view model, from retrying and
 * moving between steps to copying the secret.
 */
package com.cytario.security.presentation.pages.google_support_code

import com.cytario.core.ui.viewmodel.UiAction

sealed class GoogleSupportCodeAction : UiAction {
    data object OnRetry : GoogleSupportCodeAction()
    data object OnNextStep : GoogleSupportCodeAction()
    data object OnPreviousStep : GoogleSupportCodeAction()
    data class OnCopyClicked(val text: String) : GoogleSupportCodeAction()
    data object NavigateBack : GoogleSupportCodeAction()
}

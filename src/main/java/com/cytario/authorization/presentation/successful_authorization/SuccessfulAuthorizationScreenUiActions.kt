/*
 * These are the actions the success screen sends to its view model; BackToHome is the only one.
 */
package com.cytario.authorization.presentation.successful_authorization

import com.cytario.core.ui.viewmodel.UiAction

sealed interface SuccessfulAuthorizationScreenUiActions : UiAction {

    data object BackToHome : SuccessfulAuthorizationScreenUiActions
}

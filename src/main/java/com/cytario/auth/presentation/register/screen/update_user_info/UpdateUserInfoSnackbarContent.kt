/*
 * Shows the screen's main content only once a ui model exists, passing the view model's sendAction
 * as the action sink along with the coroutine scope. When the model is null, it renders nothing.
 */
package com.cytario.auth.presentation.register.screen.update_user_info

import androidx.compose.runtime.Composable

import kotlinx.coroutines.CoroutineScope

@Composable
internal fun UpdateUserInfoSnackbarContent(
    uiModel: RegisterUpdateUserInfoScreenUiModel?,
    viewModel: RegisterUpdateUserInfoScreenViewModel,
    coroutineScope: CoroutineScope
) {
    if (uiModel != null) {
        RegisterUpdateUserInfoScreenContent(uiModel, viewModel::sendAction, coroutineScope)
    }
}

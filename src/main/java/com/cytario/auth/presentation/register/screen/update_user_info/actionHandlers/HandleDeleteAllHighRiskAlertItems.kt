/*
 * Lets the view model clear all high risk alert items by running the given use case in a coroutine
 * on its viewModelScope.
 */
package com.cytario.auth.presentation.register.screen.update_user_info.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.auth.presentation.register.screen.update_user_info.RegisterUpdateUserInfoScreenViewModel
import com.cytario.services.lite.core.domain.usecase.DeleteAllHighRiskAlertItemsUseCase
import kotlinx.coroutines.launch

internal fun RegisterUpdateUserInfoScreenViewModel.handleDeleteAllHighRiskAlertItems(
    deleteAllHighRiskAlertItemsUseCase: DeleteAllHighRiskAlertItemsUseCase
) {
    // This returns before the deletion ends, and clearing the view model cancels it.
    viewModelScope.launch {
        deleteAllHighRiskAlertItemsUseCase()
    }
}

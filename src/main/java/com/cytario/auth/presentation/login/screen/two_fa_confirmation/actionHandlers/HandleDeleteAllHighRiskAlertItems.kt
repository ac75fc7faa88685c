/*
 * Lets the two-factor confirmation view model clear every high-risk alert item through the
 * supplied use case, without blocking the caller.
 */
package com.cytario.auth.presentation.login.screen.two_fa_confirmation.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.auth.presentation.login.screen.two_fa_confirmation.LoginTwoFaConfirmationScreenViewModel
import com.cytario.services.lite.core.domain.usecase.DeleteAllHighRiskAlertItemsUseCase
import kotlinx.coroutines.launch

fun LoginTwoFaConfirmationScreenViewModel.handleDeleteAllHighRiskAlertItems(
    deleteAllHighRiskAlertItemsUseCase: DeleteAllHighRiskAlertItemsUseCase
){
    // Runs in viewModelScope, so the deletion is cancelled if the view model is cleared first.
    viewModelScope.launch {
        deleteAllHighRiskAlertItemsUseCase()
    }
}

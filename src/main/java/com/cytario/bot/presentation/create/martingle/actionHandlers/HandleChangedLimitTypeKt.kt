/*
 * Stores a newly chosen loss limit type in the create form and refreshes whether the form is
 * enabled.
 */
package com.cytario.bot.presentation.create.martingle.actionHandlers

import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiAction
import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiModel
import com.cytario.bot.presentation.create.martingle.CreateMartingaleViewModel

internal fun CreateMartingaleViewModel.handleChangedLimitType(action: CreateMartingaleUiAction.ChangedLimitType) {
    // Reads uiState.value directly and skips the update when it is not a CreateMartingaleUiModel.
    val uiModel = uiState.value as? CreateMartingaleUiModel ?: return
    updateUiState {
        // isEnabled comes from isAmountsValid on the model before the new type is set.
        uiModel.copy(selectedLossLimitType = action.newType, isEnabled = uiModel.isAmountsValid())
    }
}

package com.cytario.bot.presentation.details.spot_grid

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Runs after a successful deactivation. It clears the state and then loads the bot's details
 * again.
 */
internal fun SpotGridBotsDetailsViewModel.refreshBotDetails() {
    viewModelScope.launch {
        // The copied model is not applied; the refresh rebuilds the state
        uiState.uiModel?.copy(
            finishBotDialogData = null
        )
        // OnRefresh replaces the model, so the dialog is already cleared by this step.
        dispatch(SpotGridBotsDetailsUiAction.OnRefresh)
    }
}

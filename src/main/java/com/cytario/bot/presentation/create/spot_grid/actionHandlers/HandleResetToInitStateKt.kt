/*
 * Clears every user input on the create screen while keeping the loaded market, then restarts the
 * login check from that fresh model.
 */
package com.cytario.bot.presentation.create.spot_grid.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotUiAction
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotUiModel
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotsViewModel
import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.launch

internal fun CreateSpotGridBotsViewModel.handleResetToInitState() {
    // With no market loaded yet there is nothing to keep, so nothing is reset.
    val marketInformation = currentState.uiModel?.marketInformation ?: return

    viewModelScope.launch {
        setState(StickyState.Success(CreateSpotGridBotUiModel(marketInformation = marketInformation)))
        // This is read after the reset, so it comes from the fresh model.
        val profitableBotId = currentState.uiModel?.generalStates?.profitableBotId
        sendAction(CreateSpotGridBotUiAction.CheckUserLoggedIn(profitableBotId = profitableBotId))
    }
}

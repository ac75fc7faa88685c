package com.cytario.bot.presentation.create.spot_grid.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotUiAction
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotsViewModel
import kotlinx.coroutines.launch

/**
 * Runs once market details load: moves the socket subscription from the previous market to the
 * loaded one, then fetches balance for logged-in users.
 */
internal fun CreateSpotGridBotsViewModel.handleMarketDetailsSuccess() {
    viewModelScope.launch {
        // The reference and quote codes name the market subscribed so far and become the
        // "previous" pair to unsubscribe; each falls back to a fixed default when absent.
        val referenceCoinCode = currentState.uiModel?.marketInformation?.referenceCoinCode
            ?: "USDT"
        val quoteCoinCode = currentState.uiModel?.marketInformation?.quoteCoinCode ?: "IRT"
        // The loaded market's own coin symbols become the new subscription pair, with the same
        // defaults when missing.
        val baseCoinSymbol = currentState.uiModel?.marketInformation?.marketDetails?.market?.baseCoin?.symbol
            ?: "USDT"
        val quoteCoinSymbol = currentState.uiModel?.marketInformation?.marketDetails?.market?.quoteCoin?.symbol
            ?: "IRT"
        sendAction(
            CreateSpotGridBotUiAction.SubscribeToNewMarketUpdates(
                previousBaseCoinSymbol = referenceCoinCode,
                previousQuoteCoinSymbol = quoteCoinCode,
                baseCoinSymbol = baseCoinSymbol,
                quoteCoinSymbol = quoteCoinSymbol
            ),
        )
        // If user is logged in then get user's balance
        if (currentState.uiModel?.generalStates?.isUserLoggedIn == true) {
            // Balance is requested only when the login flag is exactly true; a null flag counts as
            // logged out.
            sendAction(CreateSpotGridBotUiAction.GetUserBalance)
        }
    }
}

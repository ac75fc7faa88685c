package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel

/**
 * Requests the user balance when logged in, subscribes to updates of the current market
 * and reloads the profitable bot details when a bot ID is set.
 */
internal suspend fun CreateSmartReBalanceViewModel.handleLoadCoinInfo() {
    val uiModel = uiState.uiModel

    // Check if user is logged in and fetch balance
    if (uiModel?.generalStates?.isUserLoggedIn == true) {
        // Only dispatched for a logged-in user; a null model counts as logged out.
        sendAction(CreateSmartReBalanceUiAction.GetUserBalance)
    }

    // Falls back to USDT/IRT whenever the stored symbols are null, so the previous market is never
    // null.
    val currentBase = uiState.uiModel?.baseCoinSymbol ?: "USDT"
    val currentQuote = uiState.uiModel?.quoteCoinSymbol ?: "IRT"

    // The new pair comes from the loaded market details and uses the same fallbacks, so both pairs
    // can be equal when details are missing.
    val newBase = uiState.uiModel?.marketInformation?.marketDetails?.market?.baseCoin?.symbol ?: "USDT"
    val newQuote = uiState.uiModel?.marketInformation?.marketDetails?.market?.quoteCoin?.symbol ?: "IRT"

    // Subscribe to real-time market updates
    sendAction(
        CreateSmartReBalanceUiAction.SubscribeToNewMarketUpdates(
            previousBaseCoinSymbol = currentBase,
            previousQuoteCoinSymbol = currentQuote,
            baseCoin = newBase,
            quoteCoin = newQuote
        )
    )

    // Re-fetches details only for a bot ID stored earlier, for example by
    // handleGetProfitableBotDetails.
    val profitableBotId = uiState.uiModel?.generalStates?.profitableBotId
    if (profitableBotId != null) {
        sendAction(CreateSmartReBalanceUiAction.GetProfitableBotDetails(profitableBotId))
    }
}

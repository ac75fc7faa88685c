package com.cytario.bot.presentation.create.spot_grid.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotUiAction
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotsViewModel
import com.cytario.bot.presentation.create.spot_grid.MarketInformation
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.getUiModel
import com.cytario.pro.markets.domain.entity.MarketDetails
import com.cytario.services.bot.domain.entity.bots.rating.SpotGridProfitableDetails
import kotlinx.coroutines.launch

/**
 * Runs once market details load: moves the socket subscription from the previous market to the
 * loaded one, then fetches balance for logged-in users.
 */
internal fun CreateSpotGridBotsViewModel.handleMarketDetailsSuccess() {
    viewModelScope.launch {
        // The loaded market's own coin symbols become the new subscription pair, with the same
        // defaults when missing.
        val baseCoinSymbol = currentState.uiModel?.marketInformation?.marketDetails?.market?.baseCoin?.symbol
            ?: "USDT"
        val quoteCoinSymbol = currentState.uiModel?.marketInformation?.marketDetails?.market?.quoteCoin?.symbol
            ?: "IRT"
        // The pair subscribed so far (none before the first load) is the "previous" pair to
        // unsubscribe; the model can't tell it, as a coin change resets the model first.
        val previous = subscribedMarketPair
        subscribedMarketPair = baseCoinSymbol to quoteCoinSymbol
        sendAction(
            CreateSpotGridBotUiAction.SubscribeToNewMarketUpdates(
                previousBaseCoinSymbol = previous?.first.orEmpty(),
                previousQuoteCoinSymbol = previous?.second.orEmpty(),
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

/** The loaded market replaces the model's market information, then the socket and balance follow it. */
internal fun CreateSpotGridBotsViewModel.onMarketDetailsFetchSuccess(
    marketDetails: MarketDetails,
    action: CreateSpotGridBotUiAction?,
) {
    currentState().getUiModel()?.let { updateUiModel(it.copy(marketInformation = MarketInformation(marketDetails))) }
    handleMarketDetailsSuccess()
    // A copied bot's minimum investment, on its pair now loaded.
    (currentState().getUiModel()?.profitableBotDetails?.botDetail as? SpotGridProfitableDetails)?.let { botDetail ->
        handleGetMinAmount(botDetail.lowestPrice.orEmpty(), botDetail.levelsCount?.toString().orEmpty(), botDetail.entryPrice, getMinInvestmentAmountUseCase)
    }
}

/** A failed load keeps the model and shows the error, with the load as its retry. */
internal fun CreateSpotGridBotsViewModel.onMarketDetailsFetchFailure(
    error: DataResult.Error,
    action: CreateSpotGridBotUiAction?,
) {
    setState(StickyState.Error(currentState().getUiModel(), error.message, null, action))
}

/*
 * Starts loading market data for the infinity grid creation screen inside the view model's scope.
 * It records the current base and quote pair and dispatches a socket resubscription from the
 * previous pair to that pair. It dispatches GetUserBalance when the user is logged in. Last, it
 * calls handleGetMinInvestmentAmount. Every value is read from currentState as each line runs, so
 * the market must already be in the model for real symbols to be used.
 */
package com.cytario.bot.presentation.create.infinity_grid.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridBotUiAction
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridViewModel
import com.cytario.services.bot.domain.entity.bots.rating.InfinityGridProfitableDetails
import com.cytario.services.bot.domain.usecase.GetMinInvestmentAmountUseCase
import com.cytario.util.common.ext.isNonBlankText
import com.cytario.util.common.ext.orPlaceholder
import kotlinx.coroutines.launch

internal fun handleLoadCoinInfo(
    viewModel: CreateInfinityGridViewModel,
    minInvestmentAmountUseCase: GetMinInvestmentAmountUseCase
) {
    viewModel.viewModelScope.launch {
        // With no loaded market, the pair falls back to the literals USDT and IRT, and the
        // subscription below then uses them.
        val baseCoinSymbol = viewModel.currentState.uiModel?.marketInformation?.marketDetails?.market?.baseCoin?.symbol ?: "USDT"
        val quoteCoinSymbol = viewModel.currentState.uiModel?.marketInformation?.marketDetails?.market?.quoteCoin?.symbol ?: "IRT"
        // The pair subscribed so far (none before the first load) is the previous pair: the
        // model already holds the loaded market here, and a coin change resets it before.
        val previous = viewModel.subscribedMarketPair
        viewModel.subscribedMarketPair = baseCoinSymbol to quoteCoinSymbol
        // On the first load the previous symbols are empty strings, so the subscribe handler skips
        // its unsubscribe step.
        viewModel.dispatch(
            CreateInfinityGridBotUiAction.SubscribeToNewMarketUpdates(
                previousBaseCoinSymbol = previous?.first.orEmpty(),
                previousQuoteCoinSymbol = previous?.second.orEmpty(),
                baseCoinSymbol = baseCoinSymbol,
                quoteCoinSymbol = quoteCoinSymbol
            )
        )

        viewModel.currentState.uiModel?.generalStates?.let {
            if (it.isUserLoggedIn)
                viewModel.dispatch(CreateInfinityGridBotUiAction.GetUserBalance)
        }

        val profitableDetails = viewModel.currentState.uiModel?.profitableBotDetails?.botDetail
        // Only details of the infinity grid kind carry the prices used below, so for any other
        // kind, or for none, nothing more happens.
        if (profitableDetails !is InfinityGridProfitableDetails) return@launch
        val price = viewModel.currentState.uiModel?.marketInformation?.marketDetails?.market?.price ?: return@launch
        // A blank or "0" min price falls back to the market price, so minPrice "0" with price
        // "65000" sends "65000". A null percent is sent as an empty string.
        val minPrice = profitableDetails
            .minPrice
            ?.takeIf { it.isNonBlankText() && it != "0" }
            ?: price

        viewModel.handleGetMinInvestmentAmount(
            minAmountLimit = minPrice,
            eachGridProfit = profitableDetails.percent.orEmpty(),
            entryPrice = profitableDetails.entryPrice?.takeIf { it.isNonBlankText() } ?: price,
            getMinInvestmentAmountUseCase = minInvestmentAmountUseCase
        )
    }
}

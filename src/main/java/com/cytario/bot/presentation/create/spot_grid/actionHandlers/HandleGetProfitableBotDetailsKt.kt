package com.cytario.bot.presentation.create.spot_grid.actionHandlers

import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotUiAction
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotsViewModel
import com.cytario.core.ui.viewmodel.executeFlow
import com.cytario.bot.presentation.create.pairDiffersFrom
import com.cytario.services.bot.domain.usecase.GetMinInvestmentAmountUseCase
import com.cytario.services.bot.domain.usecase.rating.GetProfitableBotDetailsUseCase

/**
 * Loads a profitable bot template by id, then uses its values to request the matching minimum
 * investment.
 */
internal fun CreateSpotGridBotsViewModel.handleGetProfitableBotDetails(
    action: CreateSpotGridBotUiAction.GetProfitableBotDetails,
    getProfitableBotDetailsUseCase: GetProfitableBotDetailsUseCase,
    getMinInvestmentAmountUseCase: GetMinInvestmentAmountUseCase
) {
    // The id is stored before the fetch starts. A missing generalStates is replaced with a fresh
    // one holding only this id.
    updateUiModel(
        uiState.value.uiModel?.let {
            it.copy(generalStates = it.generalStates.copy(profitableBotId = action.profitableBotId))
        }
    )
    executeFlow(
        executeBlockFlow = getProfitableBotDetailsUseCase.getSpotGridProfitableBotDetails(action.profitableBotId, null),
        action = action,
        doOnSuccess = { details, _ ->
            val botDetail = details.botDetail
            updateUiModel(uiState.value.uiModel?.copy(profitableBotDetails = details))
            // The copy is made on the bot's pair, so the form's market and balance follow it.
            if (details.pairDiffersFrom(uiState.value.uiModel?.marketInformation?.marketDetails?.market)) {
                // Its minimum is asked for once the pair has loaded (onMarketDetailsFetchSuccess).
                sendAction(CreateSpotGridBotUiAction.LoadCoinInfo(details.baseCoinSymbol.orEmpty(), details.quoteCoinSymbol.orEmpty()))
            } else if (botDetail != null) {
                // The request is chained only when details were returned. The template's lowest
                // price, grid count and entry price become the minimum-amount inputs.
                handleGetMinAmount(
                    minAmountLimit = botDetail.lowestPrice.orEmpty(),
                    gridCount = botDetail.levelsCount?.toString().orEmpty(),
                    entryPrice = botDetail.entryPrice,
                    getMinInvestmentAmountUseCase = getMinInvestmentAmountUseCase
                )
            }
        }
    )
}

/*
 * Loads a profitable bot's details so the creation form can be based on that bot. The bot id is
 * written into the ui model before the request, and the create handler later sends it as
 * startPrice. On success the details are stored, and when their coin pair differs from the current
 * market, a LoadCoinInfo action is dispatched to switch the market.
 */
package com.cytario.bot.presentation.create.infinity_grid.actionHandlers

import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridBotUiAction
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridViewModel
import com.cytario.services.bot.domain.usecase.rating.GetProfitableBotDetailsUseCase
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails
import com.cytario.core.ui.viewmodel.executeFlow
import com.cytario.bot.presentation.create.pairDiffersFrom

fun CreateInfinityGridViewModel.handleGetProfitableBotDetails(
    action: CreateInfinityGridBotUiAction.GetProfitableBotDetails,
    getProfitableBotDetailsUseCase: GetProfitableBotDetailsUseCase
) {

    uiState.value.uiModel?.let { uiModel ->
        val botId = action.profitableBotId
        val newModel = uiModel.copy(
            generalStates = uiModel.generalStates.copy(
                profitableBotId = botId,
            )
        )
        // The id is stored first, so it is kept even when the details request fails.
        updateUiModel(newModel)

        executeFlow(
            executeBlockFlow = getProfitableBotDetailsUseCase.getInfinityGridProfitableBotDetails(
                botId,
                null
            ),
            action = action,
            // The copied bot's details are kept for the form to be filled from.
            doOnSuccess = { result, _ ->
                val details = result as ProfitableBotDetails<*>
                updateUiModel(uiState.value.uiModel?.copy(profitableBotDetails = details))
                // The copy is made on the bot's pair, so the form's market and balance follow it.
                if (details.pairDiffersFrom(uiState.value.uiModel?.marketInformation?.marketDetails?.market)) {
                    // Missing symbols are dispatched as empty strings.
                    dispatch(CreateInfinityGridBotUiAction.LoadCoinInfo(details.baseCoinSymbol.orEmpty(), details.quoteCoinSymbol.orEmpty()))
                }
            },
        )
    }

}

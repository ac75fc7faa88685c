package com.cytario.bot.presentation.create.infinity_grid.actionHandlers

import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridBotUiAction
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridViewModel
import com.cytario.services.bot.domain.usecase.rating.GetProfitableBotDetailsUseCase

/**
 * Records the selected profitable bot id in the state and then requests its details. The result is
 * not applied to the state.
 */
fun CreateInfinityGridViewModel.handleGetProfitableBotDetails(
    action: CreateInfinityGridBotUiAction.GetProfitableBotDetails,
    getProfitableBotDetailsUseCase: GetProfitableBotDetailsUseCase
) {

    uiState().uiModel?.let { uiModel ->
        val botId = action.profitableBotId
        val newModel = uiModel.copy(
            generalStates = uiModel.generalStates.copy(
                profitableBotId = botId,
            )
        )
        // The id is stored before the request starts, so it is set even if the request fails.
        updateUiModel(newModel)

        launchJob(
            request = getProfitableBotDetailsUseCase.getInfinityGridProfitableBotDetails(
                botId,
                null
            ),
            action = action,
            onPostRequest = { result ->

            },
            onPreRequest = {}
        )
    }

}

package com.cytario.bot.presentation.create.spot_grid.actionHandlers

import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotUiAction
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotsViewModel
import com.cytario.bot.presentation.create.spot_grid.GeneralStates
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
        uiState.uiModel?.copy(
            generalStates = uiState.uiModel?.generalStates?.copy(profitableBotId = action.profitableBotId)
                ?: GeneralStates(profitableBotId = action.profitableBotId)
        )
    )
    // No exchange account is passed for this lookup.
    getProfitableBotDetailsUseCase.getSpotGridProfitableBotDetails(
        profitableId = action.profitableBotId,
        exchangeAccountId = null
    ).collect(
        action = action,
        handleResult = { response, isStateHandled ->
            response.handleResult(isStateHandled = isStateHandled, onSuccess = {
                otherStates(
                    onLoading = { normalState, data, addSuccessButtonStatus, removeSuccessButtonStatus ->
                    },
                    onLoaded = { normalState, data, addSuccessButtonStatus, removeSuccessButtonStatus ->
                        if (itemOrNull != null) {
                            // The request is chained only when details were returned. The
                            // template's lower price limit, step number and activation price
                            // become the minimum-amount inputs.
                            this@handleGetProfitableBotDetails.handleGetMinAmount(
                                minAmountLimit = itemOrNull?.downPriceLimit.orEmpty(),
                                gridCount = itemOrNull?.stepNumber?.toString().orEmpty(),
                                entryPrice = itemOrNull?.activationPrice,
                                getMinInvestmentAmountUseCase = getMinInvestmentAmountUseCase
                            )
                        }
                    },
                    onEmpty = { data, addSuccessButtonStatus, removeSuccessButtonStatus ->

                    }
                )
            }
            )
        }
    )
}

package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.services.bot.domain.usecase.rating.GetProfitableBotDetailsUseCase

/**
 * Stores the profitable bot ID in state and fetches the details of that bot.
 */
internal fun CreateSmartReBalanceViewModel.handleGetProfitableBotDetails(
    action: CreateSmartReBalanceUiAction.GetProfitableBotDetails,
    getProfitableBotDetailsUseCase: GetProfitableBotDetailsUseCase,
) {
    val uiModel = uiState.uiModel ?: return
    val profitableBotId = action.profitableBotId

    // Set the profitable bot ID in state
    updateUiModel(
        uiModel.copy(
            generalStates = uiModel.generalStates.copy(
                profitableBotId = profitableBotId
            )
        )
    )

    // A null template ID means the details are looked up by bot ID alone.
    collectFlow(
        sourceFlow = getProfitableBotDetailsUseCase.getSmartRebalanceProfitableBotDetails(
            botId = profitableBotId,
            templateId = null
        ),
        action = action,
        onSuccess = SmartRebalanceResultMapper::handleGetProfitableBotDetailsSuccess,
        onError = SmartRebalanceResultMapper::handleGetProfitableBotDetailsError,
    )
}

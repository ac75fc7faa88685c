package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.services.bot.domain.usecase.rating.GetActiveRatingStrategiesUseCase

/**
 * Fetches the list of active rating strategies.
 */
internal fun CreateSmartReBalanceViewModel.handleGetActiveRatingBots(
    getActiveRatingStrategiesUseCase: GetActiveRatingStrategiesUseCase,
) {
    // Takes no input from state; the mapper handles success, and no onError is passed here, so
    // failures follow collectFlow's default handling.
    collectFlow(
        sourceFlow = getActiveRatingStrategiesUseCase.invoke(),
        action = CreateSmartReBalanceUiAction.GetActiveRatingBots,
        onSuccess = SmartRebalanceResultMapper::handleGetActiveRatingBotsSuccess,
    )
}

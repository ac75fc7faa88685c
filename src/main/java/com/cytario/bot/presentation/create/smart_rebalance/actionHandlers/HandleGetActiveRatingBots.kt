package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.services.bot.domain.usecase.rating.GetActiveRatingStrategiesUseCase
import com.cytario.services.bot.domain.entity.bots.rating.RatingActiveStrategyList
import com.cytario.core.ui.viewmodel.StickyState

/**
 * Fetches the list of active rating strategies.
 */
internal fun CreateSmartReBalanceViewModel.handleGetActiveRatingBots(
    getActiveRatingStrategiesUseCase: GetActiveRatingStrategiesUseCase,
) {
    // Takes no input from state; the mapper handles success, and no onError is passed here, so
    // failures follow collectFlow's default handling.
    // Rating (copying a ranked bot) is on when the exchange ranks smart rebalance bots.
    collectFlow(
        flow = getActiveRatingStrategiesUseCase.invoke(),
        action = CreateSmartReBalanceUiAction.GetActiveRatingBots,
        showLoading = false,
        onError = {},
        onSuccess = { result ->
            val strategies = (result.data as? RatingActiveStrategyList)?.strategies
            val ratingIsEnable = strategies?.any { it.id == 4 } == true
            uiState.uiModel?.let { setState(StickyState.Success(it.copy(generalStates = it.generalStates.copy(ratingIsEnable = ratingIsEnable)))) }
        },
    )
}

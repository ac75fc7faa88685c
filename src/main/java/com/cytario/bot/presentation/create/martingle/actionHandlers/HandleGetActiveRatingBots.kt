package com.cytario.bot.presentation.create.martingle.actionHandlers

import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiAction
import com.cytario.bot.presentation.create.martingle.CreateMartingaleViewModel
import com.cytario.services.bot.domain.usecase.rating.GetActiveRatingStrategiesUseCase
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.rating.RatingActiveStrategyList

internal fun CreateMartingaleViewModel.handleGetActiveRatingBots(
    getActiveRatingStrategiesUseCase: GetActiveRatingStrategiesUseCase
) {
    // Copying from the ranking is offered when the ranking runs martingale bots; a failed
    // request leaves the rest of the form as it is.
    collectFlow(
        getActiveRatingStrategiesUseCase.invoke(),
        action = CreateMartingaleUiAction.GetActiveRatingBots,
        showLoading = false,
        onError = {},
        onSuccess = { result ->
            val strategies = (result.data as RatingActiveStrategyList?)?.strategies.orEmpty()
            updateModel { it?.copy(ratingIsEnable = strategies.any { s -> s.id == BotType.MARTINGALE.id }) }
        }
    )
}

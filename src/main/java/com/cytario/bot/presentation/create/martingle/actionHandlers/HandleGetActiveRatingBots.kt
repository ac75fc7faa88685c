package com.cytario.bot.presentation.create.martingle.actionHandlers

import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiAction
import com.cytario.bot.presentation.create.martingle.CreateMartingaleViewModel
import com.cytario.services.bot.domain.usecase.rating.GetActiveRatingStrategiesUseCase

internal fun CreateMartingaleViewModel.handleGetActiveRatingBots(
    getActiveRatingStrategiesUseCase: GetActiveRatingStrategiesUseCase
) {
    // Backend errors become a floating message and leave the rest of the form as it is.
    handleRequest(
        request = getActiveRatingStrategiesUseCase.invoke(),
        onError = { backendError ->
            copy(floatingMessage = backendError.error)
        },
        reLoadAction = CreateMartingaleUiAction.GetActiveRatingBots
    )
}

/*
 * Turns the logged-in check into follow-up actions: it waits for the active bots rating,
 * subscribes to balance updates for a logged-in user, then loads either one profitable bot's
 * details or coin info.
 */
package com.cytario.bot.presentation.create.infinity_grid.actionHandlers

import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridBotUiAction
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridViewModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.bot.domain.entity.user.UserInfo

/**
 * Only the rating request is joined, so it finishes before later actions start; the rest are
 * dispatched without waiting.
 */
private suspend fun CreateInfinityGridViewModel.checkUserLoggedIn(
    response: DataResult.Success<UserInfo>,
    action: CreateInfinityGridBotUiAction.CheckUserLoggedIn
) {
    // Get active bots rating
    handleAction(CreateInfinityGridBotUiAction.GetActiveRatingBots)
        .join()

    // Subscribe to balance updates
    response.data?.let { userInfo ->
        if (userInfo.isLoggedIn) {
            handleAction(CreateInfinityGridBotUiAction.SubscribeToBalanceUpdates)
        }
    }

    // Handle profitable bot or load coin info
    action.profitableBotId?.let { profitableBotId ->
        handleAction(CreateInfinityGridBotUiAction.GetProfitableBotDetails(profitableBotId))
    } ?: run {
        // Runs when no profitableBotId is given; missing market information yields empty strings
        // instead of skipping the request.
        handleAction(
            CreateInfinityGridBotUiAction.LoadCoinInfo(
                baseCurrency = currentState().value?.marketInformation?.tetherSymbol ?: "",
                coin = currentState().value?.marketInformation?.quoteCurrency ?: ""
            )
        )
    }
}

/*
 * Runs the start-up steps after a successful user lookup. It waits for the active rating bots,
 * subscribes to balance updates for a logged-in user, then either loads the requested profitable
 * bot or loads coin info for the market already in state.
 */
package com.cytario.bot.presentation.create.spot_grid.actionHandlers

import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotUiAction
import com.cytario.bot.presentation.create.spot_grid.CreateSpotGridBotsViewModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.bot.domain.entity.user.UserInfo

suspend fun handleCheckUserLoggedIn(
    model: CreateSpotGridBotsViewModel,
    result: DataResult.Success<UserInfo>,
    action: CreateSpotGridBotUiAction.CheckUserLoggedIn
) {
    // join suspends until this action's job finishes; the later dispatches are not awaited.
    model.handleAction(
        CreateSpotGridBotUiAction.GetActiveRatingBots
    ).join()

    result.data?.let { userInfo ->
        if (userInfo.isLoggedIn) {
            model.handleAction(
                CreateSpotGridBotUiAction.SubscribeToBalanceUpdates
            )
        }
    }

    action.profitableBotId?.let { id ->
        model.handleAction(
            CreateSpotGridBotUiAction.GetProfitableBotDetails(
                botId = id,
            )
        )
    } ?: run {

        val uiModel = model.uiState.value

        // Missing codes are sent as empty strings rather than skipping the request.
        val reference = uiModel?.marketInformation?.referenceCoinCode ?: ""
        val quote = uiModel?.marketInformation?.quoteCoinCode ?: ""

        model.handleAction(
            CreateSpotGridBotUiAction.LoadCoinInfo(
                referenceCoinCode = reference,
                quoteCoinCode = quote
            )
        )
    }
}

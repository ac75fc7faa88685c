/*
 * Runs the loading steps after user info arrives. It loads the active rating bots and waits for
 * them, subscribes to balance events for a logged-in user, and then loads either one profitable
 * bot's details or the coin info.
 */
package com.cytario.bot.presentation.create.martingle.actionHandlers

import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiAction
import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiModel
import com.cytario.bot.presentation.create.martingle.CreateMartingaleViewModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.bot.domain.entity.user.UserInfo
import com.cytario.util.common.ext.orPlaceholder

 internal suspend fun CreateMartingaleViewModel.handleCheckUserLoggedIn(
    success: DataResult.Success<*>,
    action: CreateMartingaleUiAction.CheckUserLoggedIn,
) {
    // join suspends until the rating bots action finishes, so the actions below start only after
    // it.
    handleAction(CreateMartingaleUiAction.GetActiveRatingBots).join()
    // Null data or a logged-out user skips the balance subscription.
    if ((success.data as UserInfo?)?.isLoggedIn == true) {
        handleAction(CreateMartingaleUiAction.SubscribeAssetsBalanceCoinEvents)
    }
    // A profitable bot id takes priority, and in that case coin info is not requested here.
    if (action.profitableBotId != null) handleAction(
        CreateMartingaleUiAction.GetProfitableBotDetails(
            action.profitableBotId
        )
    )
    else {
        // orPlaceholder("-") covers a missing model or symbol before coin info is loaded.
        val uiModel = uiState.value as CreateMartingaleUiModel?
        handleAction(
            CreateMartingaleUiAction.LoadCoinInfo(
                baseCoin = uiModel?.baseCoinSymbol.orPlaceholder("-"),
                quoteCoin = uiModel?.quoteCoinSymbol.orPlaceholder("-")
            )
        )
    }
}

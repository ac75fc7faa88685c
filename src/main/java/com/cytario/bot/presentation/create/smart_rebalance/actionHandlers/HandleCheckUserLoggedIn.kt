/*
 * Loads active rating bots, then subscribes to balance updates only for a logged-in user.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.services.bot.domain.entity.user.UserInfo

internal suspend fun CreateSmartReBalanceViewModel.checkUserLoggedIn(result: DataResult.Success<*>) {
    // join suspends until the rating-bots action finishes, so that load always comes before the
    // subscription.
    sendAction(CreateSmartReBalanceUiAction.GetActiveRatingBots).join()
    val userData = result.data as? UserInfo
    // Data that is not UserInfo, or a null login flag, ends here without subscribing.
    val isLogin = userData?.isLoggedIn ?: return
    if (isLogin) {
        sendAction(CreateSmartReBalanceUiAction.SubscribeToBalanceUpdates)
    }

}

/*
 * Lists every intent the active smart-rebalance bot list view model handles, from the login check
 * and paging to the market filter and the finish-bot confirmation dialog.
 */
package com.cytario.bot.presentation.list.smart_rebalance.active

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.pro.markets.domain.entity.MarketListItem

sealed interface SmartRebalanceActiveBotsListUiAction: UiAction {
    data object CheckUserLoggedIn : SmartRebalanceActiveBotsListUiAction
    data class ChangeSelectedMarketFilter(val market: MarketListItem?) : SmartRebalanceActiveBotsListUiAction
    /**
     * With isRefresh true, loading restarts from an empty paging state; with false it continues
     * from the next key of the pages already held.
     */
    data class LoadActiveBots(val isRefresh: Boolean) : SmartRebalanceActiveBotsListUiAction
    data class ShowBotDetails(val botId: String) : SmartRebalanceActiveBotsListUiAction
    data object CreateBotClicked : SmartRebalanceActiveBotsListUiAction
    data object DismissFinishBotDialog : SmartRebalanceActiveBotsListUiAction
    data class FinishBot(val botId: String) : SmartRebalanceActiveBotsListUiAction
    data class ShowFinishBotDialog(val botId: String, val botName: String) : SmartRebalanceActiveBotsListUiAction
}

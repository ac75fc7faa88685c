/*
 * Lists every user intent the active infinity-grid bots screen can send to its view model, each
 * handled in reduceState: the login check, paged loads, navigation, the finish-bot dialog and the
 * market filter.
 */
package com.cytario.bot.presentation.list.infinity_grid.active

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.pro.markets.domain.entity.MarketListItem

sealed interface InfinityGridActiveBotsListUiAction : UiAction {
    data object CheckUserLoggedIn : InfinityGridActiveBotsListUiAction
    /**
     * isRefresh true restarts paging from an empty state; false continues from the stored paging
     * key.
     */
    data class LoadActiveBots(val isRefresh: Boolean) : InfinityGridActiveBotsListUiAction
    data class ShowBotDetails(val botId: String) : InfinityGridActiveBotsListUiAction
    data object CreateBotClicked : InfinityGridActiveBotsListUiAction
    data class ShowFinishBotDialog(val botId: String, val botName: String) :
        InfinityGridActiveBotsListUiAction

    data object DismissFinishBotDialog : InfinityGridActiveBotsListUiAction
    data class FinishBot(val botId: String) : InfinityGridActiveBotsListUiAction
    data class ChangeSelectedMarketFilter(val market: MarketListItem?) : InfinityGridActiveBotsListUiAction
}

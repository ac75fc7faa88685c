/*
 * Lists every action that the inactive infinity grid bots view model accepts: the login check,
 * page loads, navigation to a bot's details or to bot creation, opening, confirming and dismissing
 * the finish dialog, and changing the market filter. The view model's reduceState has a branch for
 * each of these actions.
 */
package com.cytario.bot.presentation.list.infinity_grid.inactive

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.pro.markets.domain.entity.MarketListItem

sealed interface InfinityGridInActiveBotsListUiAction : UiAction {
    data object CheckUserLoggedIn : InfinityGridInActiveBotsListUiAction
    /**
     * When isRefresh is true, paging starts over from an empty PagingState; when it is false,
     * loading continues from the stored state's next key.
     */
    data class LoadInActiveBots(val isRefresh: Boolean) : InfinityGridInActiveBotsListUiAction
    data class ShowBotDetails(val botId: String) : InfinityGridInActiveBotsListUiAction
    data object CreateBotClicked : InfinityGridInActiveBotsListUiAction
    data class ShowFinishBotDialog(val botId: String, val botName: String) :
        InfinityGridInActiveBotsListUiAction

    data class FinishBot(val botId: String) : InfinityGridInActiveBotsListUiAction
    data object DismissFinishBotDialog : InfinityGridInActiveBotsListUiAction
    /**
     * A null market clears the filter, so the next load sends null for both search and filter.
     */
    data class ChangeSelectedMarketFilter(val market: MarketListItem?) :
        InfinityGridInActiveBotsListUiAction
}

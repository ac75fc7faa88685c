/*
 * Lists every user action the active martingale bots screen sends to its view model's
 * handleAction, each carrying just the ids, name, flag or market that the handler needs.
 */
package com.cytario.bot.presentation.list.martingale.active

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.pro.markets.domain.entity.MarketListItem

sealed interface MartingaleActiveBotsListUiAction: UiAction {
    data object CheckUserLoggedIn: MartingaleActiveBotsListUiAction
    data class LoadActiveBots(val isRefresh: Boolean): MartingaleActiveBotsListUiAction
    data class ShowBotDetails(val botId: String): MartingaleActiveBotsListUiAction

    data object CreateBotClicked: MartingaleActiveBotsListUiAction

    data class ShowFinishBotDialog(val botId: String, val botName: String): MartingaleActiveBotsListUiAction
    data object DismissFinishBotDialog: MartingaleActiveBotsListUiAction
    data class FinishBot(val botId: String): MartingaleActiveBotsListUiAction
    /**
     * A null market clears the filter, so both coin codes sent to the list request become null.
     */
    data class ChangeSelectedMarketFilter(val market: MarketListItem?): MartingaleActiveBotsListUiAction
}

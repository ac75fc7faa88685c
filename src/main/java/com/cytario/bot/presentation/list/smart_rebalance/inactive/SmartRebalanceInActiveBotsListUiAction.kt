/*
 * Lists every intent the inactive smart-rebalance bots screen can send to its view model, which
 * handles each case in reduceState.
 */
package com.cytario.bot.presentation.list.smart_rebalance.inactive

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.pro.markets.domain.entity.MarketListItem

sealed interface SmartRebalanceInActiveBotsListUiAction : UiAction {

    /**
     * When true, paging restarts from a blank state. When false, the page after those already
     * loaded is requested.
     */
    data class LoadInActiveBots(val isRefresh: Boolean) : SmartRebalanceInActiveBotsListUiAction

    data object CheckUserLoggedIn : SmartRebalanceInActiveBotsListUiAction

    data class ShowBotDetails(val botId: String) : SmartRebalanceInActiveBotsListUiAction

    data class ShowFinishBotDialog(val botId: String, val botName: String) :
        SmartRebalanceInActiveBotsListUiAction

    data object DismissFinishBotDialog : SmartRebalanceInActiveBotsListUiAction

    data class FinishBot(val botId: String) : SmartRebalanceInActiveBotsListUiAction

    /**
     * A null market clears the filter, so the list request goes out with no market or quote
     * symbol.
     */
    data class ChangeSelectedMarketFilter(val market: MarketListItem?) : SmartRebalanceInActiveBotsListUiAction

    /**
     * Carries no data, so the view model always navigates to a creation screen with no preset bot.
     */
    data object CreateBotClicked : SmartRebalanceInActiveBotsListUiAction
}

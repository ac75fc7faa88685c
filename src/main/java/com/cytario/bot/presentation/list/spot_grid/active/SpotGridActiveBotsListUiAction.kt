/*
 * Lists every intent the active spot-grid bots screen can send to its view model, and reduceState
 * handles each case.
 */
package com.cytario.bot.presentation.list.spot_grid.active

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.pro.markets.domain.entity.MarketListItem

sealed interface SpotGridActiveBotsListUiAction: UiAction {
    data class ShowBotDetails(val botId: String): SpotGridActiveBotsListUiAction
    /**
     * True drops the loaded pages and starts again from page 1; false requests the page after the
     * ones already shown.
     */
    data class LoadActiveBots(val isRefresh: Boolean): SpotGridActiveBotsListUiAction
    data object CheckUserLoggedIn: SpotGridActiveBotsListUiAction
    data object CreateBotClicked: SpotGridActiveBotsListUiAction
    /**
     * Null clears the filter, so the next load passes null for both coins.
     */
    data class ChangeSelectedMarketFilter(val market: MarketListItem?): SpotGridActiveBotsListUiAction
    data class ShowFinishBotDialog(val botId: String, val botName: String): SpotGridActiveBotsListUiAction
    data object DismissFinishBotDialog: SpotGridActiveBotsListUiAction
    data class FinishBot(val botId: String): SpotGridActiveBotsListUiAction
}

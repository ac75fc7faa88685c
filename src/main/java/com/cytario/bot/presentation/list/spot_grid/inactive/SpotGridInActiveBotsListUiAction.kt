/*
 * Declares every input the inactive spot-grid bots list view model handles; its reduceState
 * matches each case without an else branch, so a new case needs a branch there.
 */
package com.cytario.bot.presentation.list.spot_grid.inactive

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.pro.markets.domain.entity.MarketListItem

sealed interface SpotGridInActiveBotsListUiAction : UiAction {
  data object CheckUserLoggedIn : SpotGridInActiveBotsListUiAction
  data class LoadInActiveBots(val isRefresh: Boolean) : SpotGridInActiveBotsListUiAction
  data class ShowBotDetails(val botId: String) : SpotGridInActiveBotsListUiAction
  data object CreateBotClicked : SpotGridInActiveBotsListUiAction
  /**
   * A null market leaves both base and quote symbols null in the next list request; either way the
   * stored paging state is reset first.
   */
  data class ChangeSelectedMarketFilter(val market: MarketListItem?) : SpotGridInActiveBotsListUiAction

  data class ShowFinishBotDialog(
    val botId: String,
    val botName: String
  ) : SpotGridInActiveBotsListUiAction

  data object DismissFinishBotDialog : SpotGridInActiveBotsListUiAction

  data class FinishBot(
    val botId: String
  ) : SpotGridInActiveBotsListUiAction
}

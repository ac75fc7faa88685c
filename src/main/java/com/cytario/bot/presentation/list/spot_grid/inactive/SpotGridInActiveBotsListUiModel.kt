/*
 * Holds the inactive spot-grid bots screen state: login flag, the total count reported by the last
 * page response, the paged bot list, pending finish dialog data and the chosen market filter.
 */
package com.cytario.bot.presentation.list.spot_grid.inactive

import com.cytario.bot.presentation.list.model.FinishBotDialogData
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.bot.domain.entity.bots.spot_grid.SpotGridBot

data class SpotGridInActiveBotsListUiModel(
  val isUserLoggedIn: Boolean = false,
  val activeBotsCount: Int = 0,
  val activeBotsListPagingState: PagingState<SpotGridBot> = PagingState(),
  val finishBotDialogData: FinishBotDialogData? = null,
  val selectedMarket: MarketListItem? = null
) : UiModel

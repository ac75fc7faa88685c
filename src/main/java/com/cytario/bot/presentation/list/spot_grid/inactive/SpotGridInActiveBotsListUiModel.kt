package com.cytario.bot.presentation.list.spot_grid.inactive

import com.cytario.bot.presentation.list.model.FinishBotDialogData
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.pro.markets.domain.entity.MarketListItem

/**
 * State of the inactive bot list. The list and its paging live in activeBotsListPagingState; a
 * null finishBotDialogData means no dialog.
 */
data class SpotGridInActiveBotsListUiModel(
  val isUserLoggedIn: Boolean = false,
  val activeBotsCount: Int = 0,
  val activeBotsListPagingState: PagingState = PagingState(),
  val finishBotDialogData: FinishBotDialogData? = null,
  val selectedMarket: MarketListItem? = null
) : UiModel

/*
 * Holds the whole screen state as one immutable value that the view model replaces with copy:
 * login status, total bot count, the paged list, the open finish dialog's data and the market
 * filter.
 */
package com.cytario.bot.presentation.list.spot_grid.active

import com.cytario.bot.presentation.list.model.FinishBotDialogData
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.bot.domain.entity.bots.spot_grid.SpotGridBot

data class SpotGridActiveBotsListUiModel(
    val isUserLoggedIn: Boolean = false,
    val activeBotsCount: Int = 0,
    val activeBotsListPagingState: PagingState<SpotGridBot> = PagingState(),
    val finishBotDialogData: FinishBotDialogData? = null,
    val selectedMarket: MarketListItem? = null,
): UiModel

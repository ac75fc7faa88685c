/*
 * Holds the screen state that the view model copies on each change: the login flag, the total
 * reported by the latest inactive bots page, the paged bot list, the market filter, and the finish
 * dialog data, which stays non-null from ShowFinishBotDialog until the dialog is dismissed or a
 * finish is confirmed.
 */
package com.cytario.bot.presentation.list.infinity_grid.inactive

import com.cytario.bot.presentation.list.model.FinishBotDialogData
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.bot.domain.entity.bots.infinity_grid.InfinityGridBot

data class InfinityGridInActiveBotsListUiModel(
    val isUserLoggedIn: Boolean = false,
    val activeBotsCount: Int = 0,
    val activeBotsListPagingState: PagingState<InfinityGridBot> = PagingState(),
    val finishBotDialogData: FinishBotDialogData? = null,
    val selectedMarket: MarketListItem? = null
) : UiModel

/*
 * Holds the screen's state: the login flag, the total bot count from the last load, the
 * accumulated paged bots, the finish-dialog data (null while the dialog is closed) and the chosen
 * market filter (null for none).
 */
package com.cytario.bot.presentation.list.infinity_grid.active

import com.cytario.bot.presentation.list.model.FinishBotDialogData
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.bot.domain.entity.bots.infinity_grid.InfinityGridBot

data class InfinityGridActiveBotsListUiModel(
    val isUserLoggedIn: Boolean = false,
    val activeBotsCount: Int = 0,
    val activeBotsListPagingState: PagingState<InfinityGridBot> = PagingState(),
    val finishBotDialogData: FinishBotDialogData? = null,
    val selectedMarket: MarketListItem? = null
) : UiModel

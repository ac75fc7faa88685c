/*
 * Holds the screen state for the active smart-rebalance bot list: login status, total count, paged
 * bots, the open finish dialog and the market filter.
 */
package com.cytario.bot.presentation.list.smart_rebalance.active

import com.cytario.bot.presentation.list.model.FinishBotDialogData
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceBot

/**
 * A null finishBotDialogData means no dialog is open, and a null selectedMarket sends the list
 * request without market symbols.
 */
data class SmartRebalanceActiveBotsListUiModel(
    val isUserLoggedIn: Boolean = false,
    val activeBotsCount: Int = 0,
    val activeBotsListPagingState: PagingState<SmartRebalanceBot> = PagingState(),
    val finishBotDialogData: FinishBotDialogData? = null,
    val selectedMarket: MarketListItem? = null,
): UiModel

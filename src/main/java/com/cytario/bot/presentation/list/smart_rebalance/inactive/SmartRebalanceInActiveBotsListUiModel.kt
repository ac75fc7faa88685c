/*
 * Holds what the inactive smart-rebalance bots screen renders. Every field has a default, so an
 * empty instance is the starting state.
 */
package com.cytario.bot.presentation.list.smart_rebalance.inactive

import com.cytario.bot.presentation.list.model.FinishBotDialogData
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceBot

data class SmartRebalanceInActiveBotsListUiModel(
    val isUserLoggedIn: Boolean = false,
    val activeBotsCount: Int = 0,
    val inactiveBotsListPagingState: PagingState<SmartRebalanceBot> = PagingState(),
    val finishBotDialogData: FinishBotDialogData? = null,
    val selectedMarket: MarketListItem? = null,
) : UiModel

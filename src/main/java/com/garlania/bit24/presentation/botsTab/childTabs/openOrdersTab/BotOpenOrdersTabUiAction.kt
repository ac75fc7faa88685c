/*
 * Defines the closed set of actions the bot open-orders tab can send: reset, fetch orders,
 * refresh, pick a market, or pick order filters.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.openOrdersTab

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.bot.domain.entity.botHistory.BotOrderType
import com.cytario.services.bot.domain.entity.botHistory.OrdersBotType

sealed interface BotOpenOrdersTabUiAction : UiAction {
    data object OnReset : BotOpenOrdersTabUiAction
    data object GetOrders : BotOpenOrdersTabUiAction
    data object OnRefresh : BotOpenOrdersTabUiAction
    /**
     * The market is nullable, and the model treats a null selectedMarket as no market filter.
     */
    data class OnSelectedMarket(val market: MarketListItem?) : BotOpenOrdersTabUiAction
    data class OnSelectedFilters(val type: BotOrderType, val strategy: OrdersBotType) :
        BotOpenOrdersTabUiAction
}

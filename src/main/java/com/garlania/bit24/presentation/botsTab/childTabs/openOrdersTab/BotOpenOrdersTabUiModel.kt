/*
 * Holds the open-orders tab's immutable state: paged bot trade history items, an optional market,
 * a text order count and two filter choices. hasActiveFilters compares these choices against their
 * defaults.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.openOrdersTab

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.bot.domain.entity.botHistory.BotOrderType
import com.cytario.services.bot.domain.entity.botHistory.BotTradeHistoryItem
import com.cytario.services.bot.domain.entity.botHistory.OrdersBotType

data class BotOpenOrdersTabUiModel(
    val pagingState: PagingState<BotTradeHistoryItem>,
    val selectedMarket: MarketListItem?,
    val openOrdersCount: String?,
    val selectedType: BotOrderType,
    val selectedStrategy: OrdersBotType
) : UiModel {
    /**
     * Starts with empty paging, no market, no count yet, and both filters at All, so nothing is
     * filtered.
     */
    constructor() : this(
        pagingState = PagingState(),
        selectedMarket = null,
        openOrdersCount = null,
        selectedType = BotOrderType.All,
        selectedStrategy = OrdersBotType.All
    )

    /**
     * Returns true when any filter differs from its default. For example, with no market and both
     * filters at All it returns false, and choosing any market makes it true.
     */
    fun hasActiveFilters(): Boolean {
        return selectedMarket != null
                || selectedType !is BotOrderType.All
                || selectedStrategy !is OrdersBotType.All
    }
}

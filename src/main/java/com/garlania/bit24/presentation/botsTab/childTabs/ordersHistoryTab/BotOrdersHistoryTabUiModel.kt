/*
 * Holds the immutable screen state of the bot orders history tab. It keeps the paged orders, the
 * order opened for details, and the market, type, date, strategy and status filters. The data
 * class is changed through `copy`.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.presentation.newDatePicker.createLast90DaysRange
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.bot.domain.entity.botHistory.BotOrderStatusType
import com.cytario.services.bot.domain.entity.botHistory.BotOrderType
import com.cytario.services.bot.domain.entity.botHistory.BotTradeHistoryItem
import com.cytario.services.bot.domain.entity.botHistory.OrdersBotType

data class BotOrdersHistoryTabUiModel(
    val pagingState: PagingState<BotTradeHistoryItem>,
    val selectedMarket: MarketListItem?,
    val selectedBotForDetails: BotTradeHistoryItem?,
    val selectedType: BotOrderType,
    val selectedDate: SelectedRange,
    val selectedStrategy: OrdersBotType,
    val selectedStatusType: BotOrderStatusType
) : UiModel {
    /**
     * Default state: empty paging, no market or detail order, `All` for type, strategy and status,
     * and a date range covering the last 90 days.
     */
    constructor() : this(
        pagingState = PagingState(),
        selectedMarket = null,
        selectedBotForDetails = null,
        selectedType = BotOrderType.All,
        selectedDate = createLast90DaysRange(),
        selectedStrategy = OrdersBotType.All,
        selectedStatusType = BotOrderStatusType.All
    )

    /**
     * Returns true if a market is chosen or any of type, strategy or status is not `All`.
     * `selectedDate` is not checked, so changing only the date still returns false.
     */
    fun hasActiveFilters(): Boolean {
        return selectedMarket != null ||
                selectedType !is BotOrderType.All ||
                selectedStrategy !is OrdersBotType.All ||
                selectedStatusType !is BotOrderStatusType.All
    }
}

/*
 * Lists every user action the bot orders history tab can raise, as one sealed interface of data
 * objects and data classes, so a `when` over it can be checked for exhaustiveness. Parameterless
 * actions are data objects; the others carry the chosen market, order, filters or date.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.bot.domain.entity.botHistory.BotOrderStatusType
import com.cytario.services.bot.domain.entity.botHistory.BotOrderType
import com.cytario.services.bot.domain.entity.botHistory.BotTradeHistoryItem
import com.cytario.services.bot.domain.entity.botHistory.OrdersBotType

sealed interface BotOrdersHistoryTabUiAction : UiAction {
    data object GetOrders : BotOrdersHistoryTabUiAction
    data object OnRefresh : BotOrdersHistoryTabUiAction
    data class OnSelectedMarket(val market: MarketListItem?) : BotOrdersHistoryTabUiAction
    data class OnShowOrderDetails(val order: BotTradeHistoryItem?) : BotOrdersHistoryTabUiAction
    /**
     * The type, strategy and status filters travel together in one action rather than one action
     * per filter.
     */
    data class OnSelectedFilters(
        val type: BotOrderType,
        val strategy: OrdersBotType,
        val statusType: BotOrderStatusType
    ) : BotOrdersHistoryTabUiAction

    data object OnReset : BotOrdersHistoryTabUiAction
    /**
     * The range is nullable here, but the model's `selectedDate` is not, so a null must be
     * resolved before it is stored.
     */
    data class OnDateSelected(val date: SelectedRange?) : BotOrdersHistoryTabUiAction

}

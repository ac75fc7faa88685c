/*
 * Holds the immutable state of the martingale bot details screen, which has two parallel order
 * lists, open orders and order history, each with its own paging state and filter.
 * selectedListType decides which pair the derived members read. withSelectedTab writes a new
 * paging state into the pair named by its tab argument. Every change is made by copy, which also
 * recomputes the stored derived values.
 */
package com.cytario.bot.presentation.details.martingale

import com.cytario.bot.presentation.main.BotsOrdersFilter
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.bot.domain.entity.botHistory.BotOrderStatusType
import com.cytario.services.bot.domain.entity.botHistory.BotOrderType
import com.cytario.services.bot.domain.entity.botHistory.BotTabType
import com.cytario.services.bot.domain.entity.botHistory.BotTradeHistoryItem
import com.cytario.services.bot.domain.entity.bots.martingle.MartingaleBot
import com.dokar.sheets.BottomSheetValue

data class MartingaleDetailsUiModel(
    val sheetsStates: SheetStates = SheetStates(
        editSheetState = BottomSheetValue.Collapsed,
        spotOrderDetailSheetState = BottomSheetValue.Collapsed,
        filterSheetState = BottomSheetValue.Collapsed,
        dateSelectorSheetState = BottomSheetValue.Collapsed
    ),
    val bot: MartingaleBot? = null,
    val openOrdersCount: Int = 0,
    val selectedListType: BotTabType = BotTabType.OpenOrders,
    val showEndBotDialog: Boolean = false,
    val showSuccessEditDialog: Boolean = false,
    val inProgressOrdersPagingState: PagingState<BotTradeHistoryItem> = PagingState(),
    val inProgressOrdersFilter: BotsOrdersFilter = BotsOrdersFilter(),
    val transactionOrdersPagingState: PagingState<BotTradeHistoryItem> = PagingState(),
    val selectedOrderToShowDetails: BotTradeHistoryItem? = null,
    val transactionsOrdersFilter: BotsOrdersFilter = BotsOrdersFilter()
) : UiModel {
    fun withSelectedTab(ordersPagingState: PagingState<BotTradeHistoryItem>, selectedTab: BotTabType, ordersCount: Int?): MartingaleDetailsUiModel {
        return when (selectedTab) {
            // ordersCount must be non-null for OpenOrders, or the !! throws. For example, passing
            // null with OpenOrders fails, while OrdersHistory never reads the count.
            BotTabType.OpenOrders -> copy(inProgressOrdersPagingState = ordersPagingState, openOrdersCount = ordersCount!!)
            BotTabType.OrdersHistory -> copy(transactionOrdersPagingState = ordersPagingState)
        }
    }

    /**
     * This and orderStatusType are recomputed on every read from the filter of the selected tab.
     */
    val orderType: BotOrderType
        get() = when(selectedListType) {
            BotTabType.OpenOrders -> inProgressOrdersFilter.selectedSide
            BotTabType.OrdersHistory -> transactionsOrdersFilter.selectedSide
        }
    val orderStatusType: BotOrderStatusType
        get() = when(selectedListType) {
            BotTabType.OpenOrders -> inProgressOrdersFilter.selectedStatus
            BotTabType.OrdersHistory -> transactionsOrdersFilter.selectedStatus
        }
    /**
     * Unlike orderType, this and hasNonDefaultFilter are computed once at construction. Because
     * every property is a val, they stay in step with selectedListType.
     */
    val currentOrdersPagingState: PagingState<BotTradeHistoryItem> =
        when(selectedListType) {
            BotTabType.OpenOrders -> inProgressOrdersPagingState
            BotTabType.OrdersHistory -> transactionOrdersPagingState
        }
    val hasNonDefaultFilter: Boolean =
        when(selectedListType){
            // True when the tab's filter is not equal to a freshly built default BotsOrdersFilter.
            BotTabType.OpenOrders -> inProgressOrdersFilter != BotsOrdersFilter()
            BotTabType.OrdersHistory -> transactionsOrdersFilter != BotsOrdersFilter()
        }
}

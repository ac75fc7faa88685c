/*
 * Builds the row renderer for a bot's orders list: the returned composable ignores the row index
 * and draws each trade history item with a click that asks for that order's details.
 */
package com.cytario.bot.presentation.details.infinity_grid

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.cytario.orders.core.BotHistoryItem
import com.cytario.services.bot.domain.entity.botHistory.BotTabType
import com.cytario.services.bot.domain.entity.botHistory.BotTradeHistoryItem

fun BotHistoryItemContent(
    uiModel: InfinityGridBotsDetailsUiModel,
    onAction: (InfinityGridBotsDetailsUiAction) -> Unit,
): @Composable (Int, BotTradeHistoryItem) -> Unit = { _, item ->
    val tabType: BotTabType =
        if (uiModel.selectedOrdersListType != BotTabType.OpenOrders) BotTabType.OrdersHistory else BotTabType.OpenOrders
    val onClick = remember(onAction, item) {
        { onAction(InfinityGridBotsDetailsUiAction.OnOpenOrderDetails(item)) }
    }
    BotHistoryItem(item = item, type = tabType, isLoading = false, onClick = onClick)
}

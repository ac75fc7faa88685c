/*
 * Supplies the row renderer for a spot grid bot's trade history list, drawing each entry with the
 * shared history item in non-futures mode under the currently selected list type.
 */
package com.cytario.bot.presentation.details.spot_grid

import androidx.compose.runtime.Composable

import com.cytario.orders.core.BotHistoryItem
import com.cytario.services.bot.domain.entity.botHistory.BotTradeHistoryItem

/**
 * The index is ignored; a tap sends the tapped item itself in OnTradeHistoryItemClicked.
 */
fun SpotGridTradeHistoryItemContent(
    uiModel: SpotGridBotsDetailsUiModel,
    onAction: (SpotGridBotsDetailsUiAction) -> Unit
): @Composable (Int, BotTradeHistoryItem) -> Unit = { _, item ->
    BotHistoryItem(
        botHistoryItem = item,
        listType = uiModel.selectedOrdersListType,
        isFutures = false,
        onOrderClicked = {
            onAction(
                SpotGridBotsDetailsUiAction.OnTradeHistoryItemClicked(item)
            )
        }
    )
}

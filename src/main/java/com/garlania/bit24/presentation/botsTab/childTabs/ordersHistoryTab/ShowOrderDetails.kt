/*
 * Passes the tapped order to the view model, then opens the detail sheet that shows it.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab

import com.cytario.services.bot.domain.entity.botHistory.BotTradeHistoryItem
import com.dokar.sheets.BottomSheetState

internal suspend fun showOrderDetails(
    viewModel: BotOrdersHistoryTabViewModel,
    historyItem: BotTradeHistoryItem,
    sheetState: BottomSheetState,
) {
    // Sent before expand, so the order can reach uiState before the sheet opens.
    viewModel.sendAction(BotOrdersHistoryTabUiAction.OnShowOrderDetails(historyItem))
    sheetState.expand()
}

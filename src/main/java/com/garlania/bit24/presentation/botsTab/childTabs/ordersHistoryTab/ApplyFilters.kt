/*
 * Closes a filter sheet, then hands the chosen order type, bot type and status to the view model
 * as one OnSelectedFilters action.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab

import com.cytario.services.bot.domain.entity.botHistory.BotOrderStatusType
import com.cytario.services.bot.domain.entity.botHistory.BotOrderType
import com.cytario.services.bot.domain.entity.botHistory.OrdersBotType
import com.dokar.sheets.BottomSheetState

internal suspend fun applyFilters(
    sheetState: BottomSheetState,
    viewModel: BotOrdersHistoryTabViewModel,
    localOrderType: BotOrderType,
    localBotType: OrdersBotType,
    localOrderStatusType: BotOrderStatusType
) {
    // hide suspends, so the action goes out only after it returns; if hide throws, no filters are
    // sent.
    sheetState.hide()
    viewModel.sendAction(
        BotOrdersHistoryTabUiAction.OnSelectedFilters(
            orderTypeFilter = localOrderType,
            botTypeFilter = localBotType,
            statusTypeFilter = localOrderStatusType
        )
    )
}

/*
 * Draws one bot trade history row with BotHistoryItem as an orders history entry and wires its
 * click to InfinityGridGridLambda.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.cytario.orders.core.BotHistoryItem
import com.cytario.services.bot.domain.entity.botHistory.BotTabType
import com.cytario.services.bot.domain.entity.botHistory.BotTradeHistoryItem
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope

@Composable
fun BotTradeHistoryItemContent(
    scope: CoroutineScope,
    viewModel: BotOrdersHistoryTabViewModel,
    sheetState: BottomSheetState,
    item: BotTradeHistoryItem
) {
    // The handler is keyed on all four inputs, so it is rebuilt only when one of them changes and
    // stays the same object across other recompositions.
    val onClick = remember(scope, viewModel, item, sheetState) {
        InfinityGridGridLambda(scope, viewModel, item, sheetState)
    }
    BotHistoryItem(
        instance = item, botType = BotTabType.OrdersHistory, onClick = onClick
    )
}

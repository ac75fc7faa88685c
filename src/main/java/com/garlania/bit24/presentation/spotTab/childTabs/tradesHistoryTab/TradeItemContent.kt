/*
 * Supplies the per-row composable for the trades history list. Each trade is drawn as an order
 * card, and its item and share clicks both go through one handler that opens the trade detail
 * sheet.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.tradesHistoryTab

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.cytario.orders.core.OrderItemCard
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotTradeItem
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotTradeTab
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope

fun TradeItemContent(
    viewModel: TradesHistoryTabViewModel, scope: CoroutineScope, sheetState: BottomSheetState
): @Composable (Int, SpotTradeItem) -> Unit =
    { _, item ->
        val onOrderHistoryClicked = remember(item) {
            OrderHistoryClickHandler(
                viewModel = viewModel,
                item = item,
                scope = scope,
                sheetState = sheetState
            )
        }
        val onItemClick = remember(item) {
            OpenOrdersSheetHost(onOrderHistoryClicked, item, 0)
        }
        val onShareClick = remember(item) {
            OpenOrdersSheetHost(onOrderHistoryClicked, item, 1)
        }
        OrderItemCard(
            model = item,
            tab = SpotTradeTab.TradesHistory,
            onItemClick = onItemClick,
            onShareClick = onShareClick
        )
    }

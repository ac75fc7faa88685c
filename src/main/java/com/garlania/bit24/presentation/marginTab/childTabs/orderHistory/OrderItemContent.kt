/*
 * Renders one margin order row for the history list. It wires the row's two click callbacks to the
 * view model. Edit-limits sends ShowEditLimitsSheet and then expands the shared bottom sheet. A
 * detail click records the order for the detail view. The expanded content holding the edit action
 * is shown only when the order's tpSlIsEditable is true.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.orderHistory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.cytario.orders.core.margin.MarginOrderHistoryItem
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrder
import com.dokar.sheets.BottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The callbacks are remembered with the row's item as a key, so a row that is reused for a
 * different order gets callbacks bound to that order.
 */
@Composable
fun OrderItemContent(
    viewModel: MarginOrdersHistoryViewModel,
    sheetState: BottomSheetState,
    scope: CoroutineScope,
): @Composable (Int, MarginOrder) -> Unit = { _, item ->
        val editLimitsEnabled = item.tpSlIsEditable
        val onEditLimitsClick = remember<() -> Unit>(viewModel, item, scope, sheetState) {
            {
                // Select the order for editing, then expand the sheet
                scope.launch {
                    viewModel.sendAction(
                        MarginOrdersHistoryTabUiAction.ShowEditLimitsSheet(item)
                    )
                    // Expanding waits until the action has been sent, so the sheet opens with the
                    // order already chosen.
                    sheetState.expand()
                }
            }
        }
        val onOrderDetailClick = remember<() -> Unit>(viewModel, item) {
            {
                // Runs synchronously, with no coroutine, since no sheet animation is involved.
                viewModel.sendAction(
                    MarginOrdersHistoryTabUiAction.OnOrderHistoryClicked(item)
                )
            }
        }
        MarginOrderHistoryItem(
            null,
            orderItem = item,
            showStatus = true,
            showExpandedContent = editLimitsEnabled,
            null,
            onEditLimitsClick = onEditLimitsClick,
            orderDetailClicked = onOrderDetailClick,
        )

    }

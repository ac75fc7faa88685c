/*
 * Builds the callbacks the margin order history screen passes to its filter and date bottom
 * sheets. Each callback turns a user choice into a MarginOrdersHistoryTabUiAction for
 * MarginOrdersHistoryViewModel, which then reloads the list. FiltersSelectedHandler collapses the
 * sheet inside a launched coroutine before it sends its action. DateSelectionContent calls
 * onRequestClose synchronously, before each action it sends.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.orderHistory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.cytario.core.presentation.newDatePicker.DateSelectionSection
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderStatus
import com.dokar.sheets.BottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun FiltersSelectedHandler(
    scope: CoroutineScope,
    sheetState: BottomSheetState,
    viewModel: MarginOrdersHistoryViewModel,
): (MarginOrderSide, MarginOrderStatus) -> Unit = {
        side,
            status ->
        scope.launch {
            // collapse is suspending, so the filter action is sent only after it returns; if the
            // scope is cancelled during the collapse, the action is never sent.
            sheetState.collapse()
            viewModel.sendAction(
                MarginOrdersHistoryTabUiAction.OnSelectedFilters(
                    side = side,
                    status = status,
                )
            )
        }

    }

@Composable
fun DateSelectionContent(
    uiModel: MarginOrdersHistoryTabUiModel,
    viewModel: MarginOrdersHistoryViewModel,
    onRequestClose: () -> Unit,
): @Composable () -> Unit = {
    DateSelectionSection(
        onConfirm = remember(viewModel) {
            { result: SelectedRange? ->
                onRequestClose.invoke()
                // A null result is passed through unchanged; the view model then substitutes the
                // last-90-days range.
                viewModel.sendAction(
                    MarginOrdersHistoryTabUiAction.OnDateSelected(
                        date = result
                    )
                )
            }
        },
        initialSelection = uiModel.selectedDate,
        0,
        onDemandClearFilters = remember(viewModel) {
            {
                onRequestClose.invoke()
                // Clearing here resets side, status, market and date, not only the date.
                viewModel.sendAction(MarginOrdersHistoryTabUiAction.OnDeclineAllFilters)
            }
        },
        onRequestClose = remember {
            {
                onRequestClose.invoke()
            }
        },
    )
}

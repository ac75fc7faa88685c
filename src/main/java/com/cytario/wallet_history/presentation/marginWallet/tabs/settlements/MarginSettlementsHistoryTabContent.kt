package com.cytario.wallet_history.presentation.marginWallet.tabs.settlements

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.cytario.core.domain.model.Coin
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.CommonScreen
import com.cytario.core.presentation.newDatePicker.DateSelectionSection
import com.cytario.core.presentation.newDatePicker.createLast90DaysRange
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.orders.core.OrdersHistoryFilterRow
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.launch

/**
 * The view model is supplied by Hilt unless a caller passes one in.
 */
@Composable
fun MarginSettlementsHistoryTabContent(
    navController: NavHostController,
    model: MarginSettlementsHistoryViewModel = hiltViewModel()
){
    // One scope is shared by every sheet callback. Expanding and collapsing a sheet are suspend
    // calls, so they cannot run directly inside a click lambda.
    val scope = rememberCoroutineScope()
    // Each filter has its own sheet state, so the coin sheet and the date sheet open and close
    // separately from each other.
    val filterSheetState = rememberBottomSheetState()
    val dateSheetState = rememberBottomSheetState()

    CommonScreen(
        navController = navController,
        uiState = model.uiState.collectAsState(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
        topBar = { state ->
            // The date filter's button opens its sheet (the coin filter's sheet, the lite coin
            // sheet, is not in the build).
            OrdersHistoryFilterRow(
                showCancel = false,
                showMarket = false,
                showFilters = false,
                range = state?.selectedDate ?: createLast90DaysRange(),
                onFiltersClicked = { scope.launch { filterSheetState.expand() } },
                onDateRangeClicked = { scope.launch { dateSheetState.expand() } },
            )
        },
        emptyContent = { Column { DeclineFiltersContent(model) } },
        listContent = ContentLambda(model),
        bottomSheetContent = { state ->
            // Each selection closes its sheet before the action is sent
            Bit24ProBottomSheet(sheetState = dateSheetState) {
                DateSelectionSection(
                    range = state?.selectedDate,
                    index = 0,
                    onSelectedRange = { range: SelectedRange? ->
                        scope.launch {
                            // The same order applies to the date sheet: close it first, then send
                            // the range. A null range, sent by onClear below, clears the date
                            // filter.
                            dateSheetState.collapse()
                            model.sendAction(MarginSettlementsHistoryUiAction.OnDateSelected(range))
                        }
                    },
                    onCancelRange = {
                        scope.launch {
                            dateSheetState.collapse()
                            model.sendAction(MarginSettlementsHistoryUiAction.OnDateSelected(null))
                        }
                    },
                    onDismiss = { scope.launch { dateSheetState.collapse() } },
                )
            }
        },
    )
}

package com.cytario.wallet_history.presentation.marginWallet.tabs.settlements

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.cytario.core.domain.model.Coin
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.CommonScreen
import com.dokar.sheets.BottomSheet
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
        state = model.uiState.collectAsState(),
        events = model.uiEvents,
        onAction = model::sendAction,
        onBackPressed = { model.onBackPressed() },
        actionHandler = { event, controller, context ->
            model.handleEvent(event, controller, context)
        },
        contentHeader = { state ->
            // Filter buttons open the coin and date sheets
            SettlementsHistoryFilters(
                state = state,
                onCoinFilterClick = { scope.launch { filterSheetState.expand() } },
                onDateFilterClick = { scope.launch { dateSheetState.expand() } },
            )
        },
        content = { state ->
            SettlementsHistoryContent(
                state = state,
                onAction = model::sendAction,
                onScrollEnd = {model.onScrollEnd()},
            )

        },
        sheetContent = { state ->
            // Each selection closes its sheet before the action is sent
            BottomSheet(state = filterSheetState) {
                // Dismissing the sheet only collapses it and sends no action, so the current coin
                // filter stays as it is. Clearing it sends a null coin instead.
                CoinFilterSheetContent(
                    state = state,
                    onDismiss = { scope.launch { filterSheetState.collapse() } },
                    onClear = {
                        scope.launch {
                            // collapse() suspends until the sheet has finished closing, so the
                            // cleared filter is sent only after the sheet is gone; reversing the
                            // two calls would send it while the sheet is still open.
                            filterSheetState.collapse()
                            model.sendAction(MarginSettlementsHistoryUiAction.OnSelectedCoin(null))
                        }
                    },
                    onCoinSelected = { coin: Coin ->
                        scope.launch {
                            filterSheetState.collapse()
                            model.sendAction(MarginSettlementsHistoryUiAction.OnSelectedCoin(coin))
                        }
                    },
                )
            }
            BottomSheet(state = dateSheetState) {
                DateFilterSheetContent(
                    state = state,
                    onDateSelected = { range: SelectedRange ->
                        scope.launch {
                            // The same order applies to the date sheet: close it first, then send
                            // the range. A null range, sent by onClear below, clears the date
                            // filter.
                            dateSheetState.collapse()
                            model.sendAction(MarginSettlementsHistoryUiAction.OnDateSelected(range))
                        }
                    },
                    onClear = {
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

package com.cytario.wallet_history.presentation.mainWallet.tabs.all

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.ui.CommonScreen
import com.dokar.sheets.BottomSheet
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.launch

@Composable
internal fun AllHistoryTabScreen(
    onDetailClicked: (Any) -> Unit,
    viewModel: AllHistoryTabViewModel = hiltViewModel(),
) {
    // Sheet expand and collapse are suspend calls, so click callbacks launch them in this
    // composition-bound scope.
    val scope = rememberCoroutineScope()
    // Two independent sheet states, so the date and coin sheets open and close separately;
    // filterSheetState drives the date range sheet and sheetState the coin sheet.
    val filterSheetState = rememberBottomSheetState()
    val sheetState = rememberBottomSheetState()
    val navController = LocalNavResumedState.current
    val state = viewModel.uiState.collectAsStateWithLifecycle()

    CommonScreen(
        navController = navController,
        events = viewModel.events,
        state = state,
        onAction = viewModel::sendAction,
        isTapOutSideCollapseKeyboard = true,
        onRefresh = { viewModel.refresh() },
        topBarContent = {
            AllHistoryTabFilterContent(
                onDateFilterClicked = {
                    scope.launch { filterSheetState.expand() }
                },
                onCoinFilterClicked = {
                    scope.launch { sheetState.expand() }
                }
            )
        },
        sectionListContent = { _, _, _ ->
            AllHistoryListContent(
                viewModel = viewModel,
                onDetailClicked = onDetailClicked
            )
        },
        sheetContent = {
            // Coin filter sheet
            BottomSheet(state = sheetState) {
                SelectCoinSheetContent(
                    onDismiss = {
                        scope.launch { sheetState.collapse() }
                    },
                    onClearClicked = {
                        scope.launch {
                            // collapse() suspends until the sheet animation finishes, so the
                            // filter change is sent only after the sheet has closed; swapping the
                            // two lines would refresh the list behind a still-visible sheet.
                            sheetState.collapse()
                            // A null coin removes the coin filter; onDismiss only closes the sheet
                            // and leaves the current selection unchanged.
                            viewModel.sendAction(AllHistoryTabUiAction.OnSelectedCoin(null))
                        }
                    },
                    onCoinSelected = { coin ->
                        scope.launch {
                            sheetState.collapse()
                            viewModel.sendAction(AllHistoryTabUiAction.OnSelectedCoin(coin))
                        }
                    }
                )
            }
            // Date range filter sheet
            BottomSheet(state = filterSheetState) {
                SelectDateRangeSheetContent(
                    onDateSelected = { range ->
                        scope.launch {
                            // Same order as the coin sheet: close first, then apply the chosen
                            // range, inside one coroutine so the action waits on the collapse.
                            filterSheetState.collapse()
                            viewModel.sendAction(AllHistoryTabUiAction.OnDateSelected(range))
                        }
                    },
                    onClearClicked = {
                        scope.launch {
                            filterSheetState.collapse()
                            // Passing null clears the date filter rather than setting an empty
                            // range.
                            viewModel.sendAction(AllHistoryTabUiAction.OnDateSelected(null))
                        }
                    },
                    onDismiss = {
                        scope.launch { filterSheetState.collapse() }
                    }
                )
            }
        }
    )
}

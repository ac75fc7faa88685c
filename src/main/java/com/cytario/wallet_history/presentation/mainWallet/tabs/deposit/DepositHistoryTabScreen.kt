package com.cytario.wallet_history.presentation.mainWallet.tabs.deposit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.domain.model.Coin
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.CommonScreen
import com.dokar.sheets.BottomSheet
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.launch

@Composable
fun DepositHistoryTabScreen(
    navController: NavHostController,
    onDetailClicked: (Coin) -> Unit,
    model: DepositHistoryTabViewModel = hiltViewModel()
) {
    // Sheet expand and collapse are suspend calls, so every click handler launches them in this
    // scope, which is tied to this composable's lifetime.
    val scope = rememberCoroutineScope()
    // Each filter has its own sheet state, so opening one sheet leaves the other two untouched.
    val btmType = rememberBottomSheetState()
    val btmBalance = rememberBottomSheetState()
    val btmDate = rememberBottomSheetState()
    // Collecting with lifecycle stops updates while the screen is not at least started.
    val uiState = model.uiState.collectAsStateWithLifecycle()

    CommonScreen(
        navController = navController,
        state = uiState,
        effects = model.effects,
        sendAction = model::sendAction,
        hasFilters = true,
        onFilterDeclined = { model.sendAction(DepositHistoryTabUiAction.OnDeclineFilters) },
        filterRowContent = {
            FilterRowWithDateAndReset(
                onTypeClicked = { scope.launch { btmType.expand() } },
                onBalanceDateClicked = { scope.launch { btmBalance.expand() } },
                onDateClicked = { scope.launch { btmDate.expand() } },
                type = it.value,
                balance = it.balance,
                date = it.dateVisual
            )
        },
        onCoinDetailClicked = { coin: Coin, _, _ -> onDetailClicked(coin) },
        bottomSheetContent = {
            // Each sheet collapses first, then forwards the chosen filter to the view model
            BottomSheet(state = btmType) {
                DepositTypeFilterSheet(
                    onTypeSelected = { type: DepositTransactionType ->
                        scope.launch {
                            // collapse() suspends until the sheet has closed, so the action is
                            // sent only after the sheet is out of view; swapping the two lines
                            // would let the list update underneath a still-open sheet.
                            btmType.collapse()
                            model.sendAction(DepositHistoryTabUiAction.OnSelectedOrderStatus(type))
                        }
                    },
                    onDeclineFilters = {
                        scope.launch {
                            // Declining filters from the type sheet sends the same action as the
                            // filter row's decline button, so the view model has a single reset
                            // path.
                            btmType.collapse()
                            model.sendAction(DepositHistoryTabUiAction.OnDeclineFilters)
                        }
                    },
                    onDismiss = { scope.launch { btmType.collapse() } }
                )
            }
            BottomSheet(state = btmBalance) {
                CoinFilterSheet(
                    onDismiss = { scope.launch { btmBalance.collapse() } },
                    onReset = {
                        scope.launch {
                            btmBalance.collapse()
                            // A null coin clears the coin filter rather than selecting a coin, so
                            // the reset path reuses the same action as a normal selection.
                            model.sendAction(DepositHistoryTabUiAction.OnSelectedCoin(null))
                        }
                    },
                    onCoinSelected = { coin: Coin ->
                        scope.launch {
                            btmBalance.collapse()
                            model.sendAction(DepositHistoryTabUiAction.OnSelectedCoin(coin))
                        }
                    }
                )
            }
            BottomSheet(state = btmDate) {
                DateRangeFilterSheet(
                    onRangeSelected = { range: SelectedRange ->
                        scope.launch {
                            btmDate.collapse()
                            model.sendAction(DepositHistoryTabUiAction.OnDateSelected(range))
                        }
                    },
                    onReset = {
                        scope.launch {
                            btmDate.collapse()
                            // A null range clears the date filter; it shares OnDateSelected with a
                            // real selection rather than having its own reset action.
                            model.sendAction(DepositHistoryTabUiAction.OnDateSelected(null))
                        }
                    },
                    onDismiss = { scope.launch { btmDate.collapse() } }
                )
            }
        }
    )
}

package com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import com.cytario.core.domain.model.Coin
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.CommonScreen
import com.dokar.sheets.BottomSheet
import com.dokar.sheets.rememberBottomSheetState

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@Composable
fun WithdrawHistoryTabScreen(
    navController: NavHostController,
    orderCancelledFlow: SharedFlow<String>,
    onDetailClicked: (WithdrawHistoryUiModel) -> Unit,
    model: WithdrawHistoryTabViewModel = hiltViewModel()
){
    // Tied to this composition. If the screen leaves composition while a sheet is collapsing, the
    // launched block is cancelled and its action is never sent.
    val coroutineScope = rememberCoroutineScope()
    // Each sheet has its own state, created here and passed to the filter row that expands them.
    // The bottom sheets below only ever collapse them.
    val coinSelectState = rememberBottomSheetState()
    val timeRangeSelectState = rememberBottomSheetState()
    // This state hosts the type and status filter sheet, not a coin or date picker.
    val currencySelectState = rememberBottomSheetState()

    // Starts as null so the first composition never triggers a refresh. Because the effect is
    // keyed on the value, a second emission equal to the previous one does not restart it and
    // triggers no refresh.
    val onOrderCancelled by orderCancelledFlow.collectAsStateWithLifecycle(null)
    LaunchedEffect(onOrderCancelled) {
        if (onOrderCancelled != null) {
            model.sendAction(WithdrawHistoryTabUiAction.OnRefresh)
        }
    }

    CommonScreen(
        navController = navController,
        state = model.state.collectAsStateWithLifecycle(),
        flow = model.flow,
        onAction = { model.sendAction(it) },
        isRefreshEnabled = true,
        onDecline = model::decline,
        sheets = {
            DepositHistoryFilterRowContent(
                coroutineScope = coroutineScope,
                coinSelectState = coinSelectState,
                timeRangeSelectState = timeRangeSelectState,
                currencySelectState = currencySelectState
            )
        },
        content = { uiState, onAction ->
            withdrawHistoryItems(
                uiState = uiState,
                onAction = onAction,
                onDetailClicked = onDetailClicked,
                model = model
            )
        },
        bottomSheets = {
            // Each sheet is collapsed first, then the chosen value is sent to the view model.
            BottomSheet(state = currencySelectState) {
                // Dismiss only hides the sheet and leaves the current filters unchanged. Decline
                // sends a separate action so the view model can reset them.
                WithdrawFilterSheetContent(
                    onApply = { type, status ->
                        coroutineScope.launch {
                            // Collapse suspends, so the action is sent only once the sheet has
                            // finished hiding.
                            currencySelectState.collapse()
                            model.sendAction(WithdrawHistoryTabUiAction.OnSelectedFilters(type, status))
                        }
                    },
                    onDecline = {
                        coroutineScope.launch {
                            currencySelectState.collapse()
                            model.sendAction(WithdrawHistoryTabUiAction.OnDeclineFilters)
                        }
                    },
                    onDismiss = {
                        coroutineScope.launch { currencySelectState.collapse() }
                    }
                )
            }
            BottomSheet(state = coinSelectState) {
                CoinSelectSheetContent(
                    onDismiss = {
                        coroutineScope.launch { coinSelectState.collapse() }
                    },
                    onClear = {
                        coroutineScope.launch {
                            coinSelectState.collapse()
                            // A null coin means the coin filter is cleared, not that a coin was
                            // picked.
                            model.sendAction(WithdrawHistoryTabUiAction.OnSelectedCoin(null))
                        }
                    },
                    onCoinSelected = { coin: Coin ->
                        coroutineScope.launch {
                            coinSelectState.collapse()
                            model.sendAction(WithdrawHistoryTabUiAction.OnSelectedCoin(coin))
                        }
                    }
                )
            }
            BottomSheet(state = timeRangeSelectState) {
                DateRangeSheetContent(
                    onRangeSelected = { range: SelectedRange ->
                        coroutineScope.launch {
                            timeRangeSelectState.collapse()
                            model.sendAction(WithdrawHistoryTabUiAction.OnDateSelected(range))
                        }
                    },
                    onClear = {
                        coroutineScope.launch {
                            timeRangeSelectState.collapse()
                            // A null range clears the date filter, in the same way as the null
                            // coin above.
                            model.sendAction(WithdrawHistoryTabUiAction.OnDateSelected(null))
                        }
                    },
                    onDismiss = {
                        coroutineScope.launch { timeRangeSelectState.collapse() }
                    }
                )
            }
        }
    )
}

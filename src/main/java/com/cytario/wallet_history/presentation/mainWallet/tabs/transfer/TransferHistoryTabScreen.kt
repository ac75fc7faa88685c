package com.cytario.wallet_history.presentation.mainWallet.tabs.transfer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.domain.model.Coin
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.CommonScreen
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.launch

/**
 * Compose screen for the transfer history tab. Three filter sheets (transfer type, coin, date
 * range) each keep their own state, so at most the one the user tapped is shown.
 */
@Composable
fun TransferHistoryTabScreen(
    navController: NavHostController,
    onDetailClicked: (TransferHistoryItem) -> Unit,
    model: TransferHistoryTabViewModel = hiltViewModel(),
) {

    // Sheet show/hide are suspend calls, so taps and callbacks launch them in this
    // composition-bound scope, which is cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()

    val bottomSheetStateStatusTypeSelector = rememberBottomSheetState()
    val bottomSheetStateCoinSelector = rememberBottomSheetState()
    val bottomSheetStateDate = rememberBottomSheetState()


    // A dismissal that CommonScreen reports sends OnDeclineStatusFilter, the same action as the
    // transfer type sheet's clear button.
    CommonScreen(
        navController = navController,
        uiState = model.uiState.collectAsStateWithLifecycle(),
        uiEvent = model.uiEvent,
        onUiAction = model::sendAction,
        onBottomSheetDismiss = {
            model.sendAction(TransferHistoryTabUiAction.OnDeclineStatusFilter)
        },
        content = {
            // Filter buttons, each one opens its own bottom sheet
            TransferHistoryFilterRow(
                onTransferTypeClick = { scope.launch { bottomSheetStateStatusTypeSelector.show() } },
                onCoinClick = { scope.launch { bottomSheetStateCoinSelector.show() } },
                onDateClick = { scope.launch { bottomSheetStateDate.show() } },
            )
        },
        listContent = {
            TransferHistoryTabListContent(
                it,
                model,
                onDetailClicked
            )
        },
        bottomSheetContent = {

            /**
             * TRANSFER TYPE MANAGER
             */
            TransferTypeBottomSheet(
                state = bottomSheetStateStatusTypeSelector,
                onSelected = { type: TransferType ->
                    scope.launch {
                        // The sheet is hidden first and the filter action is sent only after
                        // hide() returns, inside the same coroutine, so the list reloads once the
                        // sheet has closed.
                        bottomSheetStateStatusTypeSelector.hide()
                        model.sendAction(TransferHistoryTabUiAction.OnSelectedTransferType(type))
                    }
                },
                onClear = {
                    scope.launch {
                        bottomSheetStateStatusTypeSelector.hide()
                        model.sendAction(TransferHistoryTabUiAction.OnDeclineStatusFilter)
                    }
                },
                onDismiss = {
                    scope.launch {
                        // Dismissing only closes the sheet and sends no action, so the current
                        // filter stays as it was.
                        bottomSheetStateStatusTypeSelector.hide()
                    }
                }
            )

            CoinSelectorBottomSheet(
                state = bottomSheetStateCoinSelector,
                onDismiss = {
                    scope.launch {
                        bottomSheetStateCoinSelector.hide()
                    }
                },
                onClear = {
                    scope.launch {
                        bottomSheetStateCoinSelector.hide()
                        // A null coin is how clearing the coin filter is expressed.
                        model.sendAction(TransferHistoryTabUiAction.OnSelectedCoin(null))
                    }
                },
                onSelected = { coin: Coin ->
                    scope.launch {
                        bottomSheetStateCoinSelector.hide()
                        model.sendAction(TransferHistoryTabUiAction.OnSelectedCoin(coin))
                    }
                }
            )

            DateRangeBottomSheet(
                state = bottomSheetStateDate,
                onSelected = { range: SelectedRange ->
                    scope.launch {
                        bottomSheetStateDate.hide()
                        model.sendAction(TransferHistoryTabUiAction.OnDateSelected(range))
                    }
                },
                onClear = {
                    scope.launch {
                        bottomSheetStateDate.hide()
                        // A null range is how clearing the date filter is expressed.
                        model.sendAction(TransferHistoryTabUiAction.OnDateSelected(null))
                    }
                },
                onDismiss = {
                    scope.launch {
                        bottomSheetStateDate.hide()
                    }
                }
            )
        }
    )

}

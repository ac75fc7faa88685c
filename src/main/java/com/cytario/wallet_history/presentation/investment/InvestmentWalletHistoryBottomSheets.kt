/*
 * Shows the four bottom sheets of the investment wallet history screen and drives whether each is
 * open from the ui model. An effect keyed on one model flag expands or collapses each sheet's
 * state. InvestmentWalletHistoryContentLambda draws each sheet's body using a fixed case index.
 * Closing a sheet is reported back through onEvent, and the flags then decide what stays open.
 */
package com.cytario.wallet_history.presentation.investment

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.dokar.sheets.BottomSheetState

class InvestmentWalletHistoryBottomSheets (
    private val filterSheetState: BottomSheetState,
    private val coinSheetState: BottomSheetState,
    private val dateSheetState: BottomSheetState,
    private val transactionDetailSheetState: BottomSheetState,
    private val onEvent: (UiAction) -> Unit
) {

    @Composable
    operator fun invoke(
        model: InvestmentWalletHistoryUiModel?,
        snackbarHostState: SnackbarHostState,
    ) {
        // Without a model nothing is composed, so no effect runs and no sheet is drawn.
        model ?: return

        // Keep each sheet's visibility in sync with the ui model flags.
        LaunchedEffect(model.showFilterSheet) {
            // A null flag counts as false, so the sheet collapses. The effect runs once on first
            // composition and again only when the flag's value changes.
            if (model.showFilterSheet == true) filterSheetState.expand() else filterSheetState.collapse()
        }
        LaunchedEffect(model.showCoinPickerSheet) {
            if (model.showCoinPickerSheet == true) coinSheetState.expand() else coinSheetState.collapse()
        }
        LaunchedEffect(model.showDatePickerSheet) {
            if (model.showDatePickerSheet == true) dateSheetState.expand() else dateSheetState.collapse()
        }
        LaunchedEffect(model.showTransactionDetailSheet) {
            if (model.showTransactionDetailSheet == true) {
                transactionDetailSheetState.expand()
            } else {
                transactionDetailSheetState.collapse()
            }
        }

        Bit24ProBottomSheet(
            state = filterSheetState,
            onCloseRequest = { onEvent(UiAction.OnDismissSheet) }
        ) {
            InvestmentWalletHistoryContentLambda(model, onEvent, 3)()
        }

        Bit24ProBottomSheet(
            state = coinSheetState,
            onCloseRequest = { onEvent(UiAction.OnDismissSheet) }
        ) {
            // Case 4 falls through to the content's else branch, which is the coin picker.
            InvestmentWalletHistoryContentLambda(model, onEvent, 4)()
        }

        Bit24ProBottomSheet(
            state = dateSheetState,
            onCloseRequest = { onEvent(UiAction.OnDismissSheet) }
        ) {
            InvestmentWalletHistoryContentLambda(model, onEvent, 0)()
        }

        // The detail sheet reports its close as OnHideTransactionDetail rather than
        // OnDismissSheet.
        Bit24ProBottomSheet(
            state = transactionDetailSheetState,
            onCloseRequest = { onEvent(UiAction.OnHideTransactionDetail) }
        ) {
            InvestmentWalletHistoryContentLambda(model, onEvent, 1)()
        }
    }
}

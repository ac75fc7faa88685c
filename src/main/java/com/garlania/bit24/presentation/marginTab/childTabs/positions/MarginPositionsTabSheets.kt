/*
 * Composes the close-position dialog and the four bottom sheets of the margin positions tab from
 * one UI model. The profit/loss sheet opens and closes according to the model's limitsSheetState.
 * The other three sheets follow the BottomSheetState objects supplied by the caller. Confirm,
 * dismiss and calculate choices go back to the view model as MarginPositionsTabUiAction values.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positions

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource

import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.margin.core.showCloseMarginPositionDialog
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue

import ir.myter.bit24.R

import kotlin.Unit

import kotlinx.coroutines.CoroutineScope

/**
 * The caller owns the four sheet states and the scope; the scope is handed to the sheet contents.
 */
class MarginPositionsTabSheets(
    private val viewModel: MarginPositionsViewModel,
    private val profitLossSheetState: BottomSheetState,
    private val limitsSheetState: BottomSheetState,
    private val editSheetState: BottomSheetState,
    private val cancelSheetState: BottomSheetState,
    private val scope: CoroutineScope,
) : @Composable (MarginPositionsTabUiModel?, SnackbarHostState) -> Unit {

    @Composable
    override fun invoke(
        uiModel: MarginPositionsTabUiModel?,
        snackbarHostState: SnackbarHostState
    ) {
        // Nothing to show without a model
        if (uiModel == null) return

        val selectedPositionToClose = uiModel.selectedPositionToClose

        // The dialog shows only while showCloseDialog is true. With no selected position, the
        // generic close_trading_positions title and description are used instead of the
        // per-position texts.
        if (uiModel.showCloseDialog) {
            val viewState = uiModel.closeButtonViewState
            val title = selectedPositionToClose?.let { position ->
                val sideText = position.sideText.orEmpty()
                val marketSymbol = position.marketSymbol.orEmpty()
                stringResource(R.string.close_position_title, sideText, marketSymbol)
            } ?: stringResource(R.string.close_trading_positions)

            val description = selectedPositionToClose?.let { position ->
                val sideText = position.sideText.orEmpty()
                val marketSymbol = position.marketSymbol.orEmpty()
                stringResource(R.string.close_position_description, sideText, marketSymbol)
            } ?: stringResource(R.string.close_trading_positions_description)

            showCloseMarginPositionDialog(
                viewState,
                title,
                description,
                { viewModel.submitAction(MarginPositionsTabUiAction.OnConfirmCloseDialog) },
                { viewModel.submitAction(MarginPositionsTabUiAction.OnDismissCloseDialog) }
            )
        }

        // Keyed on the model value, so the effect restarts only when limitsSheetState changes. Any
        // value other than Collapsed, for example Expanded, expands the sheet.
        LaunchedEffect(uiModel.limitsSheetState) {
            if (uiModel.limitsSheetState == BottomSheetValue.Collapsed) {
                profitLossSheetState.collapse()
            } else {
                profitLossSheetState.expand()
            }
        }

        // Closing the sheet from the UI sends OnLimitsSheetDismiss, so the view model is told the
        // profit/loss sheet went away.
        Bit24ProBottomSheet(
            state = profitLossSheetState,
            onDismiss = { viewModel.submitAction(MarginPositionsTabUiAction.OnLimitsSheetDismiss) }
        ) {
            MarginPositionProfitLossContent(uiModel, viewModel).invoke()
        }

        // The two MarginPositionsSheetContent calls use different argument orders, so each picks a
        // different constructor. Each gets its own sheet state.
        Bit24ProBottomSheet(state = limitsSheetState) {
            MarginPositionsSheetContent(uiModel, scope, limitsSheetState, viewModel).invoke()
        }

        Bit24ProBottomSheet(state = editSheetState) {
            MarginPositionsSheetContent(uiModel, viewModel, scope, editSheetState).invoke()
        }

        Bit24ProBottomSheet(state = cancelSheetState) {
            // The cancel sheet content receives the model, scope and its sheet state, but not the
            // view model.
            PositionActionHandler(uiModel, scope, cancelSheetState).invoke()
        }
    }
}

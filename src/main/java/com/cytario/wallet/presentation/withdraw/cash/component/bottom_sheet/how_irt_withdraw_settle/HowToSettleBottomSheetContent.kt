/*
 * Adapts the bottom-sheet view model into a composable function slot: callers pass a nullable UI
 * model and a snackbar host state, and any action the sheet content raises is forwarded to the
 * view model's sendAction.
 */
package com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.how_irt_withdraw_settle

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

// Renders the sheet content only once a UI model is available.
class HowToSettleBottomSheetContentSlot(
    private val viewModel: HowToSettleBottomSheetViewModel,
) : @Composable (
        HowToSettleBottomSheetUiModel?,
        SnackbarHostState,
    ) -> Unit {
    @Composable
    override fun invoke(
        model: HowToSettleBottomSheetUiModel?,
        snackbarHostState: SnackbarHostState,
    ) {
        model?.let {
            HowToSettleBottomSheetContent(
                model = it,
                onAction = viewModel::sendAction,
            )
        }
    }
}

/*
 * Builds the sheet's body lambda. It draws BankCardChooserBottomSheetContent only when a model is
 * present, ignores the snackbar host, and forwards the content's actions to the view model's
 * sendAction.
 */
package com.cytario.bankCard.presentation.component.bottom_sheet.card_chooser

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

internal fun BankCardChooserSheetContent(
    viewModel: BankCardChooserBottomSheetViewModel,
): @Composable (BankCardChooserBottomSheetUiModel?, SnackbarHostState) -> Unit =
    { model, _ ->
        model?.let {
            BankCardChooserBottomSheetContent(
                model = it,
                sendAction = viewModel::sendAction,
            )
        }
    }

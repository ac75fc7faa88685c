package com.cytario.bankCard.presentation.component.bottom_sheet.iban_chooser

import androidx.compose.runtime.Composable
import com.cytario.core.ui.component.Bit24ProSheetToolbar
import ir.myter.bit24.R

/**
 * Hosts the iban chooser with a close button that sends Dismiss.
 */
@Composable
fun BankIbanChooserBottomSheet(viewModel: BankIbanChooserBottomSheetViewModel) {
    viewModel.BaseContent(
        toolbar = {
            Bit24ProSheetToolbar(
                title = R.string.chooseBankIban,
                onClose = { viewModel.sendAction(BankIbanChooserBottomSheetUiActions.Dismiss) }
            )
        }
    ) { uiModel, _ ->
        if (uiModel != null) {
            Content(uiModel, viewModel::sendAction)
        }
    }
}

/*
 * Shows the IBAN chooser as a bottom sheet. The view model's uiState and its looseStateFlow events
 * feed the shared screen frame, which hands the model to Content inside a titled sheet whose close
 * button sends Dismiss.
 */
package com.cytario.bankCard.presentation.component.bottom_sheet.iban_chooser

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.core.ui.theme.Bit24Theme
import ir.myter.bit24.R

@Composable
fun BankIbanChooserBottomSheet(viewModel: BankIbanChooserBottomSheetViewModel = hiltViewModel()) {
    // The sheet's frame on the current CommonScreen (its state, result and dismiss go through it) and
    // the kit's sheet with its title and close button.
    CommonScreen(
        navController = LocalNavController.current,
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        fillParent = false,
        backgroundColor = Bit24Theme.currentColorSystem.background,
    ) { uiModel ->
        CommonBottomSheet(
            title = stringResource(R.string.chooseBankIban),
            onActionButtonClicked = { viewModel.sendAction(BankIbanChooserBottomSheetUiActions.Dismiss) }
        ) {
            // Content reports plain UiActions, and the cast narrows them back. It holds because
            // every action Content sends is one of this sheet's actions.
            Content(uiModel) { viewModel.sendAction(it as BankIbanChooserBottomSheetUiActions) }
        }
    }
}

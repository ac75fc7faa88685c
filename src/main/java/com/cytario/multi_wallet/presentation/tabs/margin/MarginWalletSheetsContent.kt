/*
 * Renders the margin wallet's two bottom sheets and its close-position dialog from one nullable UI
 * model, and is itself usable as a composable function. When the model is null, nothing is drawn.
 * Otherwise it places a sheet driven by assetSheetState that holds SharePositionContent, and a
 * sheet driven by positionSheetState that holds TransferSheetContent. The close-position dialog is
 * added only while the model has a selectedPositionToClose. The sheet states and the coroutine
 * scope are passed down to the sheet contents, and the view model is shared by the transfer sheet
 * and the dialog callbacks.
 */
package com.cytario.multi_wallet.presentation.tabs.margin

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.margin.core.showCloseMarginPositionDialog

import com.dokar.sheets.BottomSheetState

import ir.myter.bit24.R

import kotlinx.coroutines.CoroutineScope

class MarginWalletSheetsContent(
    private val viewModel: MarginWalletTabViewModel,
    private val assetSheetState: BottomSheetState,
    private val positionSheetState: BottomSheetState,
    private val coroutineScope: CoroutineScope,
) : @Composable (MarginWalletUiModel?, SnackbarHostState) -> Unit {

    @Composable
    override fun invoke(uiModel: MarginWalletUiModel?, snackbarHostState: SnackbarHostState) {
        uiModel?.let { model ->
            Bit24ProBottomSheet(
                sheetState = assetSheetState
            ) {
                SharePositionContent(
                    uiModel = model,
                    coroutineScope = coroutineScope,
                    assetSheetState = assetSheetState
                )
            }
            Bit24ProBottomSheet(
                sheetState = positionSheetState,
                containImeMargin = true
            ) {
                TransferSheetContent(
                    uiModel = model,
                    coroutineScope = coroutineScope,
                    positionSheetState = positionSheetState,
                    viewModel = viewModel
                )
            }
            model.selectedPositionToClose?.also { position ->
                val marketSymbol = position.marketSymbol.orEmpty()
                val sideText = position.sideText.orEmpty()
                showCloseMarginPositionDialog(
                    viewState = model.closeButtonViewState,
                    title = stringResource(
                        R.string.close_position_title,
                        sideText,
                        marketSymbol
                    ),
                    description = stringResource(
                        R.string.close_position_description,
                        sideText,
                        marketSymbol
                    ),
                    onDismiss = remember(viewModel) {
                        ViewModelStateAction(viewModel, 2)
                    },
                    onConfirmClick = remember(viewModel) {
                        ViewModelStateAction(viewModel, 3)
                    }
                )
            }
        }
    }
}

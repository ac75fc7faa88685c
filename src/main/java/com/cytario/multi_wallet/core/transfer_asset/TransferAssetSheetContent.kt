/*
 * Wraps the transfer sheet body in Bit24ProBottomSheet bound to the given sheet state, passing the
 * model, scope, sheet state and view model on to TransferAssetSheetBody. While the model is null,
 * nothing is composed.
 */
package com.cytario.multi_wallet.core.transfer_asset

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.dokar.sheets.BottomSheetState

import kotlinx.coroutines.CoroutineScope

class TransferAssetSheetContent (
    private val viewModel: TransferAssetViewModel,
    private val sheetState: BottomSheetState,
    private val scope : CoroutineScope
){

    @Composable
    operator fun invoke(model: TransferAssetUiModel?,snackBarHostState: SnackbarHostState) {
        if(model != null)
        {
            Bit24ProBottomSheet(
                sheetState = sheetState,
            ) {
                TransferAssetSheetBody(
                    model,scope,sheetState,viewModel
                )
            }
        }

    }

}

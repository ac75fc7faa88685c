/*
 * Composes the five bottom sheets of the margin transfers history screen from held sheet states,
 * the view model and a coroutine scope, and draws nothing while the UI model is null. The first
 * three sheets share one content composable, told apart by a variant number, the fourth hosts the
 * transfer content and the fifth the history sheet content. A LaunchedEffect runs
 * marginTransfersHistoryEffect with the fifth sheet, and that sheet's back navigation goes through
 * a remembered handler.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.transfers

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Each sheet state is passed both to its sheet and to that sheet's content.
 */
class MarginTransfersSheetsContent(
    val firstSheet: BottomSheetState,
    val secondSheet: BottomSheetState,
    val thirdSheet: BottomSheetState,
    val fourthSheet: BottomSheetState,
    val fifthSheet: BottomSheetState,
    val viewModel: MarginTransfersHistoryViewModel,
    val scope: CoroutineScope,
) {
    @Composable
    operator fun invoke(
        currentUiModel: MarginTransfersHistoryUiModel?,
        snackbarHostState: SnackbarHostState,
    ) {
        // run makes the model the receiver, so this@run below is the non-null model and
        // transferDetailsSheetState is read from it.
        currentUiModel?.run {
            // Variants 0, 1 and 2 are the only difference between the first three sheets'
            // contents.
            Bit24ProBottomSheet(sheetState = firstSheet) {
                MarginTransfersHistorySheetsContent(
                    uiModel = this@run,
                    scope = scope,
                    sheetState = firstSheet,
                    viewModel = viewModel,
                    variant = 0,
                )
            }

            Bit24ProBottomSheet(sheetState = secondSheet) {
                MarginTransfersHistorySheetsContent(
                    uiModel = this@run,
                    scope = scope,
                    sheetState = secondSheet,
                    viewModel = viewModel,
                    variant = 1,
                )
            }

            Bit24ProBottomSheet(sheetState = thirdSheet) {
                MarginTransfersHistorySheetsContent(
                    uiModel = this@run,
                    scope = scope,
                    sheetState = thirdSheet,
                    viewModel = viewModel,
                    variant = 2,
                )
            }

            Bit24ProBottomSheet(sheetState = fourthSheet) {
                MarginTransfersTransferSheetContent(
                    viewModel = viewModel,
                    sheetState = fourthSheet,
                    scope = scope,
                )
            }
            // Keyed on transferDetailsSheetState, the effect restarts whenever that value changes,
            // cancelling the run in progress.
            LaunchedEffect(transferDetailsSheetState) { marginTransfersHistoryEffect(fifthSheet) }

            Bit24ProBottomSheet(
                sheetState = fifthSheet,
                onNavigateBack = remember(viewModel) { TransfersHistoryActionHandler(viewModel, 0) },
            ) {
                MarginTransfersHistorySheetContent(this@run, viewModel)
            }
        }
    }
}

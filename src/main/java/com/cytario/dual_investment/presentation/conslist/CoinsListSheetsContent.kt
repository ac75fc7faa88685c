/*
 * Draws the three bottom sheets of the coins list screen and keeps each sheet's open state in step
 * with flags on the current CoinsListModel. The instance is itself a composable function of the
 * model and a snackbar host, so a screen can pass it as a content slot. Each flag is watched by
 * its own LaunchedEffect, which expands or collapses the matching sheet state. User actions from
 * the sheets, including the end of a dismiss, go back through onItemClick so the owner can update
 * the model.
 */
package com.cytario.dual_investment.presentation.conslist

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope

class CoinsListSheetsContent(
    val selectionSheetState: BottomSheetState,
    val searchSheetState: BottomSheetState,
    val infoSheetState: BottomSheetState,
    val onItemClick: (CoinsListAction) -> Unit,
    val navController: NavHostController,
    val scope: CoroutineScope,
    val context: Context
) : @Composable (CoinsListModel?, SnackbarHostState) -> Unit {

    @Composable
    override fun invoke(model: CoinsListModel?, snackbar: SnackbarHostState) {
        // A null model draws nothing and starts no effects, so the sheet states keep whatever
        // position they already had.
        when (model) {
            null -> {}

            else -> {

                // Keyed on the flag, so the coroutine restarts only when the flag changes, not on
                // every recomposition; any value other than true collapses the sheet.
                LaunchedEffect(model.showFAQSheet) {
                    if (model.showFAQSheet == true) selectionSheetState.expand()
                    else selectionSheetState.collapse()
                }

                LaunchedEffect(model.showVideoSheet) {
                    if (model.showVideoSheet == true) searchSheetState.expand()
                    else searchSheetState.collapse()
                }

                LaunchedEffect(model.showSupportSheet) {
                    if (model.showSupportSheet == true) infoSheetState.expand()
                    else infoSheetState.collapse()
                }

                // When a dismiss finishes, FaqSheetDismiss is sent so the owner can clear the FAQ
                // flag to match the closed sheet.
                Bit24ProBottomSheet(
                    state = selectionSheetState,
                    onDismissFinished = { onItemClick(CoinsListAction.FaqSheetDismiss) }
                ) {
                    FaqAndVideoSheetContent(
                        action = onItemClick,
                        navController = navController
                    )
                }
                Bit24ProBottomSheet(
                    state = searchSheetState,
                    onDismissFinished = { onItemClick(CoinsListAction.VideoSheetDismiss) }
                ) {
                    // Same content as the FAQ sheet, switched into video mode, and tied to the
                    // state driven by showVideoSheet.
                    FaqAndVideoSheetContent(
                        isVideoMode = true,
                        action = onItemClick,
                        navController = navController
                    )
                }
                // This sheet sends no action when its dismiss finishes, unlike the two sheets
                // above.
                Bit24ProBottomSheet(
                    state = infoSheetState
                ) {
                    SupportSheetContent(
                        scope = scope,
                        context = context,
                        putAction = onItemClick
                    )
                }
            }
        }
    }
}

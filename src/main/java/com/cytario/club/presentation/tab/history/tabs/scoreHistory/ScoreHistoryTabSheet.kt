/*
 * Shows the prize history type filter in a bottom sheet driven by the UI model. The model's
 * selectTypeBottomSheetState decides whether the sheet is expanded, and each user choice goes back
 * to the view model as an action. Nothing is drawn while the model is null.
 */
package com.cytario.club.presentation.tab.history.tabs.scoreHistory

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.club.presentation.tab.history.component.FilterScoreHistorySheet
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue

class ScoreHistoryTabSheet(
    val sheetState: BottomSheetState,
    val viewModel: ScoreHistoryTabViewModel,
) : @Composable (ScoreHistoryTabUiModel?, SnackbarHostState) -> Unit {
    @Composable
    override fun invoke(
        data: ScoreHistoryTabUiModel?,
        snackbarHostState: SnackbarHostState,
    ) {
        data?.let {
            // The effect is keyed on the sheet value, so it reruns only when that value changes,
            // cancelling any expand or collapse still running. Every value other than Expanded
            // collapses the sheet.
            LaunchedEffect(it.selectTypeBottomSheetState) {
                if (it.selectTypeBottomSheetState == BottomSheetValue.Expanded) {
                    sheetState.expand()
                } else {
                    sheetState.collapse()
                }
            }
            // Dismissing the sheet sends the same hide action as its close button, so both ways of
            // closing reach the view model identically.
            Bit24ProBottomSheet(
                sheetState = sheetState,
                onDismiss = { viewModel.sendAction(ScoreHistoryTabUiActions.OnHideTypeBottomSheet) },
                content = {
                    // The types sheet: tapping a type reloads the history under it, the close
                    // button hides the sheet.
                    FilterScoreHistorySheet(
                        onDismissClicked = { viewModel.sendAction(ScoreHistoryTabUiActions.OnHideTypeBottomSheet) },
                        filterTypes = it.types,
                        type = it.selectedType,
                        onTypeSelected = { item ->
                            viewModel.sendAction(
                                ScoreHistoryTabUiActions.OnTypeSelected(
                                    type = item
                                )
                            )
                        }
                    )
                }
            )
        }
    }
}

package com.cytario.club.presentation.tab.history.tabs.scoreHistory

import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.cytario.core.ui.component.Bit24ProBottomSheet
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
            // The effect restarts only when the sheet value in the model changes. The model drives
            // the sheet, and other values collapse it.
            LaunchedEffect(it.selectTypeBottomSheetState) {
                if (it.selectTypeBottomSheetState == BottomSheetValue.Expanded) {
                    sheetState.expand()
                } else {
                    sheetState.collapse()
                }
            }
            // Dismissing only reports to the view model, which is expected to set the model value
            // back to collapsed.
            Bit24ProBottomSheet(
                sheetState = sheetState,
                onDismiss = { viewModel.perform(uiAction = ScoreHistoryTabUiActions.Dismiss) },
                content = {
                    items(it.types.orEmpty(), key = { device -> device.id }) { item ->
                        DeviceSelectorItem(
                            item = item,
                            isSelected = it.selectedType == item,
                            onClick = {
                                viewModel.perform(
                                    uiAction = ScoreHistoryTabUiActions.OnTypeSelected(
                                        item = item
                                    )
                                )
                            }
                        )
                    }
                }
            )
        }
    }
}

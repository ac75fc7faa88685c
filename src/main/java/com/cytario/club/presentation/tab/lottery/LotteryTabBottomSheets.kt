package com.cytario.club.presentation.tab.lottery

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.viewmodel.UiAction
import com.dokar.sheets.BottomSheetState

@Composable
fun LotteryTabBottomSheets(
    model: LotteryTabUiModel?,
    primarySheetState: BottomSheetState,
    secondarySheetState: BottomSheetState,
    viewModel: LotteryTabViewModel,
    onAction: (UiAction) -> Unit
                          ) {
    model?.let {
        // Keyed on the sheet state so the sheet is only synced when that field changes, not on
        // every recomposition.
        LaunchedEffect(model.noChanceBottomSheetState) {
            syncNoChanceSheet(model, primarySheetState)
        }

        LaunchedEffect(model.getChanceBottomSheetState) {
            syncChanceSheet(model, secondarySheetState)
        }

        // Both sheets route dismissal through the view model so the model's sheet state stays in
        // step with the visible sheet.
        Bit24ProBottomSheet(
            sheetState = primarySheetState,
            onDismissRequest = { viewModel.sendAction(LotteryTabUiActions.OnDismissNoChanceBottomSheet) },
        ) {
            LotteryScreenContent(
                uiModel = model,
                sendAction = viewModel::sendAction,
                onAction = onAction,
                onDismiss = { viewModel.sendAction(LotteryTabUiActions.OnDismissNoChanceBottomSheet) }
                                )
        }

        Bit24ProBottomSheet(
            sheetState = secondarySheetState,
            onDismissRequest = { viewModel.sendAction(LotteryTabUiActions.OnDismissGetChangeBottomSheet) },
        ) {
           LotteryTabChanceSheetContent(uiModel = model, viewModel = viewModel)
        }
    }
}

package com.cytario.club.presentation.tab.history.tabs.scoreHistory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.rememberBottomSheetState

/**
 * Score history tab: the view model owns all state, and the bottom sheet follows the sheet value
 * it requests.
 */
@Composable
fun ScoreHistoryTab(
    navController: NavHostController,
    model: ScoreHistoryTabViewModel = hiltViewModel(),
) {
    val sheetState = rememberBottomSheetState()

    val state = model.uiStateFlow.collectAsStateWithLifecycle()

    CommonScreen(
        state = state,
        effects = model.effects,
        navController = navController,
        onAction = remember(model) { model::sendAction },
        onRetry = remember(model) { { model.sendAction(ScoreHistoryTabUiActions.OnRefresh) } },
        uiContent = { ScoreHistoryTabContent(model) },
        bottomSheetContent = { uiModel ->
            // Keep the sheet in sync with the state requested by the view model
            LaunchedEffect(uiModel.selectTypeBottomSheetState) {
                // Only Expanded and Collapsed are driven from the view model; any other sheet
                // value leaves the sheet where it is.
                when (uiModel.selectTypeBottomSheetState) {
                    BottomSheetValue.Expanded -> sheetState.expand()
                    BottomSheetValue.Collapsed -> sheetState.collapse()
                    else -> {}
                }
            }
            ScoreHistoryTabSheet(sheetState, model)
        },
        bottomBar = remember(model) {
            { ScoreHistoryTabContent(model) }
        }
    )
}

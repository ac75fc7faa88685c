package com.cytario.club.presentation.tab.history.tabs.scoreHistory

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.dokar.sheets.rememberBottomSheetState

/**
 * Score history tab: the view model owns all state; the list shows the user's scores page by page
 * under the selected score type, and a pull refreshes it from the first page.
 */
@Composable
fun ScoreHistoryTab(
    navController: NavHostController,
    model: ScoreHistoryTabViewModel = hiltViewModel(),
) {
    val header = remember(model) { ScoreHistoryTabHeader(model) }
    val content = remember(model) { ScoreHistoryTabContent(model) }
    // The score types sheet, opened from the header's drop-down (the model's sheet value drives it).
    val sheetState = rememberBottomSheetState()
    val sheet = remember(model) { ScoreHistoryTabSheet(sheetState, model) }
    val snackbarHostState = remember { SnackbarHostState() }
    CommonScreen(
        navController = navController,
        uiState = model.uiState.collectAsStateWithLifecycle(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
        onRefresh = { model.sendAction(ScoreHistoryTabUiActions.OnRefresh) },
        snackbarHostState = snackbarHostState,
        topBar = { uiModel -> header(uiModel) },
        bottomSheetContent = { uiModel -> sheet(uiModel, snackbarHostState) },
        listContent = { uiModel, snackbarHostState -> content(this, uiModel, snackbarHostState) }
    )
}

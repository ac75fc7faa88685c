/*
 * Renders the ready-to-receive scores tab by collecting the view model's state with lifecycle
 * awareness. It hands that state, the view model's event flow and its sendAction dispatcher to
 * CommonScreen, and pull-to-refresh sends OnRefresh.
 */
package com.cytario.club.presentation.tab.history.tabs.readyToReceiveScores

import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen

/**
 * Claiming a score from the list also calls onTabSelected with false.
 */
@Composable
fun ReadyToReceiveScoresTab(
    navController: NavHostController,
    updateClubInformation: () -> Unit,
    model: ReadyToReceiveScoresTabViewModel = hiltViewModel(),
    onTabSelected: (Boolean) -> Unit,
) {
    // Collection runs only while the lifecycle is at least STARTED.
    val state = model.uiState.collectAsStateWithLifecycle()
    // The header relays the view model's club-information request; the list claims each score.
    CommonScreen(
        navController = navController,
        uiState = state,
        events = model.looseStateFlow,
        onAction = model::sendAction,
        onRefresh = {
            model.sendAction(ReadyToReceiveScoresTabUiActions.OnRefresh)
        },
        topBar = { uiModel -> ReadyToReceiveScoresHeader(uiModel, model, updateClubInformation) },
        listContent = { uiModel, _ ->
            readyToReceiveScoresContent(uiModel, model) { onTabSelected.invoke(false) }
        }
    )
}

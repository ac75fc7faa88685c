package com.cytario.club.presentation.tab.history

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.club.presentation.tab.history.component.ScoresNotLoggedInSection
import com.cytario.club.presentation.tab.history.core.ScoreHistoryTab
import com.cytario.core.ui.CommonScreen

@Composable
fun HistoryTab(
    navController: NavHostController,
    defaultSelectedTab: ScoreHistoryTab,
    onTabSelected: (ScoreHistoryTab) -> Unit,
    updateClubInformation: () -> Unit,
    model: HistoryTabViewModel = hiltViewModel()
) {
    // Runs once per composition entry, keyed on Unit, so a later change to defaultSelectedTab is
    // not re-sent while this stays composed.
    LaunchedEffect(Unit) {
        model.sendAction(HistoryTabUiActions.OnTabSelected(defaultSelectedTab))
    }

    CommonScreen(
        navController = navController,
        state = model.uiStateFlow.collectAsStateWithLifecycle(),
        looseState = model.looseStateFlow,
        onAction = model::sendAction,
        errorContent = {
            CommonErrorContent(viewModel = model)
        },
        scaffoldContent = { uiModel, _ ->
            if (uiModel != null) {
                // Nothing is drawn until the view model has a ui model; a null model leaves the
                // scaffold empty.
                HistoryTabContent(navController, uiModel, model::sendAction, onTabSelected, updateClubInformation)
            }
        }
    )
}

@Composable
fun HistoryTabContent(
    navController: NavHostController,
    model: HistoryTabUiModel,
    onAction: (HistoryTabUiActions) -> Unit,
    onTabSelected: (ScoreHistoryTab) -> Unit,
    updateClubInformation: () -> Unit,
) {
    // Fills the whole screen so the logged-in content and the logged-out section take the same
    // space.
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        if (model.isLoggedIn) {
            // The crossfade is keyed on selectedTab, so it animates only when the selected tab
            // changes, not on every recomposition.
            Crossfade(
                targetState = model.selectedTab,
                label = "scoreHistory:animatedSelectedTab"
            ) { selectedTab ->
                ScoreHistoryTabContent(
                    navController = navController,
                    selectedTab = selectedTab,
                    onTabSelected = onTabSelected,
                    updateClubInformation = updateClubInformation
                )
            }
        } else {
            // Logged-out users see the prompt text of the currently selected tab, so the tab
            // choice still matters before login.
            ScoresNotLoggedInSection(
                null,
                descriptionRes = model.selectedTab.descriptionRes,
                onLoginClick = {
                    onAction(HistoryTabUiActions.OnNavigateToAuthentication)
                }
            )
        }
    }
}

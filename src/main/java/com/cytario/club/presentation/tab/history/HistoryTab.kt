/*
 * Shows the club history screen: a view model holds the login status and which of four history
 * sub-tabs is selected, and the composables here draw that state. On first composition the
 * caller's default tab is pushed into the view model as a tab-selection action. After that, taps
 * on the tab row and tab requests from sub-tabs go through the same action path. Logged-in users
 * get the tab row above a crossfading body, and others get a login prompt whose text depends on
 * the selected tab.
 */
package com.cytario.club.presentation.tab.history

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.club.presentation.core.ClubTab
import com.cytario.club.presentation.tab.history.component.ScoreHistoryTabRow
import com.cytario.club.presentation.tab.history.component.ScoresNotLoggedInSection
import com.cytario.club.presentation.tab.history.tabs.expiredScore.ExpiredScoreTab
import com.cytario.club.presentation.tab.history.tabs.prizeHistory.PrizeHistoryTab
import com.cytario.club.presentation.tab.history.tabs.readyToReceiveScores.ReadyToReceiveScoresTab
import com.cytario.club.presentation.tab.history.tabs.scoreHistory.ScoreHistoryTab as ScoresHistoryTab
import com.cytario.club.presentation.tab.history.core.ScoreHistoryTab
import com.cytario.core.ui.CommonScreen

@Composable
fun HistoryTab(
    navController: NavHostController,
    defaultSelectedTab: ScoreHistoryTab,
    onTabSelected: (ClubTab) -> Unit,
    updateClubInformation: () -> Unit,
    model: HistoryTabViewModel = hiltViewModel()
) {
    // Keyed on Unit, so this runs once when the screen enters composition, not on recomposition; a
    // later change to defaultSelectedTab is not sent again. The first composition draws whatever
    // tab the view model already holds.
    LaunchedEffect(Unit) {
        model.sendAction(HistoryTabUiActions.OnTabSelected(defaultSelectedTab))
    }

    // CommonScreen gets the lifecycle-aware state, the view model's loose events and its action
    // sink, and passes the ui model into content.
    CommonScreen(
        navController = navController,
        uiState = model.uiState.collectAsStateWithLifecycle(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
        content = { uiModel ->
            HistoryTabContent(navController, uiModel, model::sendAction, onTabSelected, updateClubInformation)
        }
    )
}

@Composable
fun HistoryTabContent(
    navController: NavHostController,
    model: HistoryTabUiModel,
    onAction: (HistoryTabUiActions) -> Unit,
    onTabSelected: (ClubTab) -> Unit,
    updateClubInformation: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The view model reads isLoggedIn once when it is built and only ever copies selectedTab,
        // so this branch does not change while that view model lives.
        if (model.isLoggedIn) {
            Column {
                ScoreHistoryTabRow(
                    selectedTab = model.selectedTab,
                    onTabClick = { onAction(HistoryTabUiActions.OnTabSelected(it)) }
                )
                // The body crossfades whenever selectedTab changes, and the label only names the
                // animation.
                Crossfade(
                    targetState = model.selectedTab,
                    label = "scoreHistory:animatedSelectedTab"
                ) { selectedTab ->
                    when (selectedTab) {
                        // Score history needs only the nav controller, with no tab-switch
                        // callback.
                        ScoreHistoryTab.ScoresHistory -> ScoresHistoryTab(navController)
                        // With nothing to receive, the empty list's way on is the missions tab.
                        ScoreHistoryTab.ReadyToReceive -> ReadyToReceiveScoresTab(
                            navController = navController,
                            updateClubInformation = updateClubInformation,
                            onTabSelected = { onTabSelected(ClubTab.Missions) }
                        )
                        // Tab requests from the expired tab go back through the view model, so the
                        // tab row and the body stay on the same tab.
                        ScoreHistoryTab.ExpiredScore -> ExpiredScoreTab(
                            navController = navController,
                            onTabSelected = { onAction(HistoryTabUiActions.OnTabSelected(it)) }
                        )
                        // Tab-switch requests from prize history are ignored.
                        ScoreHistoryTab.PrizesHistory -> PrizeHistoryTab(
                            navController = navController,
                            onTabSelected = {}
                        )
                    }
                }
            }
        } else {
            // The prompt text comes from the selected tab's descriptionRes, so each tab can
            // explain why login is needed.
            ScoresNotLoggedInSection(
                messageRes = model.selectedTab.descriptionRes,
                onLoginClicked = {
                    onAction(HistoryTabUiActions.OnNavigateToAuthentication)
                }
            )
        }
    }
}

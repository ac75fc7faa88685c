/*
 * Renders the club section. ClubMainScreen gets the view model and forwards the caller's tab once.
 * It passes the state, the one-off event flow and the action sender to CommonScreen, which draws
 * ClubTabsContent from the current UI model. ClubTabsContent stacks the tab row, chances and
 * scores, a divider, and the body for the selected tab. Every interaction returns to the view
 * model as a ClubMainScreenUiActions, so the UI model's selectedTab, not the navigation argument,
 * decides what is shown.
 */
package com.cytario.club.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.animation.AnimatedContent
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.club.presentation.component.Bit24ProClubTopBar
import com.cytario.club.presentation.component.ChancesAndScores
import com.cytario.club.presentation.component.ClubScrollableTabRow
import com.cytario.club.presentation.core.ClubTab
import com.cytario.club.presentation.tab.history.HistoryTab
import com.cytario.club.presentation.tab.history.core.ScoreHistoryTab
import com.cytario.club.presentation.tab.award.AwardTab
import com.cytario.club.presentation.tab.game.GameTab
import com.cytario.club.presentation.tab.lottery.LotteryTab
import com.cytario.club.presentation.tab.mission.MissionTab
import com.cytario.club.presentation.tab.customerclub.CustomerClubTab
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.Bit24Theme

@Composable
fun ClubMainScreen(
    navController: NavHostController,
    selectedTab: ClubTab,
    model: ClubMainScreenViewModel = hiltViewModel()
) {
    // The requested tab is applied once; the saved flag keeps it from being applied again after recreation
    var sendAction by rememberSaveable { mutableStateOf(true) }
    // The Unit key runs this once per entry into composition, not on every recomposition, and the
    // saved flag also skips it after the activity is recreated.
    LaunchedEffect(Unit) {
        if (sendAction) {
            // The argument goes through the view model, so the tab row and the body both read the
            // same selectedTab from the UI model.
            model.sendAction(ClubMainScreenUiActions.OnTabSelected(selectedTab))
            // Cleared after sending, so a recreated screen keeps the tab the user switched to
            // instead of resetting to the argument.
            sendAction = false
        }
    }
    // Home and back presses are not handled here; the top bar sends them to the view model as
    // actions, like every other interaction.
    CommonScreen(
        navController = navController,
        uiState = model.uiState.collectAsStateWithLifecycle(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
        topBar = {
            Bit24ProClubTopBar(
                onHomeClicked = { model.sendAction(ClubMainScreenUiActions.OnHomePressed) },
                onBackClicked = { model.sendAction(ClubMainScreenUiActions.OnBackClicked) }
            )
        },
        content = { uiModel ->
            ClubTabsContent(navController, uiModel, model::sendAction)
        }
    )
}

/**
 * Holds no state of its own: it draws only from the given UI model and reports clicks through
 * onAction, so the tab changes only once the view model updates selectedTab.
 */
@Composable
fun ClubTabsContent(
    navController: NavHostController,
    model: ClubMainScreenUiModel,
    onAction: (ClubMainScreenUiActions) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        ClubScrollableTabRow(
            selectedTab = model.selectedTab,
            tabs = model.tabs,
            onTabSelected = { tab -> onAction(ClubMainScreenUiActions.OnTabSelected(tab)) }
        )
        // onClick is empty, so tapping this row does nothing; chance and score both come from
        // clubInfo.
        ChancesAndScores(
            onClick = {},
            chance = model.clubInfo.userChance,
            score = model.clubInfo.userScore
        )
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(), color = Bit24Theme.currentColorSystem.divider
        )
        // Keyed on selectedTab, so each change animates between tabs. During a transition the
        // lambda also runs for the outgoing tab, so each branch must render from the tab it is
        // given. The inner tabs call back with OnTabSelected to jump to another club tab, or with
        // OnLoadInformation to ask for a reload.
        AnimatedContent(
            targetState = model.selectedTab,
            label = "clubTabs:animatedTabChange"
        ) { tab ->
            when (tab) {
                is ClubTab.CustomerClub -> CustomerClubTab(
                    navController,
                    model.clubInfo,
                    { onAction(ClubMainScreenUiActions.OnTabSelected(it)) }
                )
                is ClubTab.SeasonLottery -> LotteryTab(
                    navController,
                    model.clubInfo,
                    { onAction(ClubMainScreenUiActions.OnTabSelected(it)) }
                )
                is ClubTab.AwardsAndGiftsHistory -> HistoryTab(
                    navController,
                    (tab as? ClubTab.AwardsAndGiftsHistory)?.selectedTab ?: ScoreHistoryTab.ReadyToReceive,
                    { onAction(ClubMainScreenUiActions.OnTabSelected(it)) },
                    { onAction(ClubMainScreenUiActions.OnLoadInformation) }
                )
                is ClubTab.Awards -> AwardTab(
                    navController,
                    model.clubInfo.userScore,
                    null,
                    { onAction(ClubMainScreenUiActions.OnTabSelected(it)) },
                    { onAction(ClubMainScreenUiActions.OnLoadInformation) }
                )
                is ClubTab.Missions -> MissionTab(
                    navController,
                    { onAction(ClubMainScreenUiActions.OnTabSelected(it)) },
                    model.clubInfo.birthdayMission,
                    { onAction(ClubMainScreenUiActions.OnLoadInformation) }
                )
                is ClubTab.BitGame -> GameTab(
                    navController,
                    { onAction(ClubMainScreenUiActions.OnLoadInformation) }
                )
            }
        }
    }
}

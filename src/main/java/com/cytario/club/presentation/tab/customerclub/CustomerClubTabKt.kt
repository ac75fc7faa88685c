/*
 * Renders the customer club tab. CustomerClubTab takes a Hilt-provided view model, collects its
 * uiState and passes it to CommonScreen along with looseStateFlow. Refreshes and user actions go
 * back to the view model through sendAction. CustomerClubTabContent shows the logged-in or
 * logged-out section. Tab changes go straight to the caller's onSelectedTab, while authentication
 * and lucky wheel navigation are sent to the view model as actions.
 */
package com.cytario.club.presentation.tab.customerclub

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.club.presentation.core.ClubTab
import com.cytario.club.presentation.tab.customerclub.component.CustomerClubNotLoggedInSection
import com.cytario.club.presentation.tab.customerclub.component.LoggedInSection
import com.cytario.core.ui.CommonScreen
import com.cytario.services.club.domain.club.entities.ClubInfo

@Composable
fun CustomerClubTab(
    navController: NavHostController,
    clubInfo: ClubInfo,
    onSelectedTab: (ClubTab) -> Unit,
    model: CustomerClubTabViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle stops collecting uiState while the lifecycle is below STARTED
    // and resumes when it returns.
    CommonScreen(
        navController = navController,
        uiState = model.uiState.collectAsStateWithLifecycle(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
        onRefresh = { model.sendAction(CustomerClubTabUiActions.OnRefresh) },
        content = { uiModel -> CustomerClubTabContent(
            uiModel = uiModel,
            onResultAction = model::sendAction,
            onSelectedTab = onSelectedTab,
            clubInfo = clubInfo
        ) }
    )
}

/**
 * Stateless body, kept apart from CustomerClubTab so it can be previewed or tested without a view
 * model.
 */
@Composable
fun CustomerClubTabContent(
    uiModel: CustomerClubTabUiModel,
    onResultAction: (CustomerClubTabUiActions) -> Unit,
    onSelectedTab: (ClubTab) -> Unit,
    clubInfo: ClubInfo
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Only isLoggedIn picks the section. Both sections get the same page and lottery time
        // data, and clubHomePage may be null.
        if (uiModel.isLoggedIn) {
            // Position-based selection goes through ClubTab.fromPosition, so an unknown position
            // gives null and the click is ignored. If clubHomePage is null, the lucky wheel action
            // carries a null URL.
            LoggedInSection(
                page = uiModel.clubHomePage,
                clubInfo = clubInfo,
                activeLotteryTimeData = uiModel.activeLotteryTimeData,
                onOpenMissionsTab = { onSelectedTab(ClubTab.Missions) },
                onNavigateToLuckyWheel = {
                    onResultAction(CustomerClubTabUiActions.OnNavigateToLuckyWheel(uiModel.clubHomePage?.luckWheelUrl))
                },
                onOpenLotteryTab = { onSelectedTab(ClubTab.SeasonLottery) },
                onSelectedTab = { position -> ClubTab.fromPosition(position)?.let(onSelectedTab) }
            )
        } else {
            // The logged-out help buttons switch to the Missions or Awards tab directly, while
            // login is sent to the view model.
            CustomerClubNotLoggedInSection(
                page = uiModel.clubHomePage,
                activeLotteryTimeData = uiModel.activeLotteryTimeData,
                onLoginAndRegisterClicked = { onResultAction(CustomerClubTabUiActions.OnNavigateToAuthentication) },
                onNavigateToLuckyWheel = {
                    onResultAction(CustomerClubTabUiActions.OnNavigateToLuckyWheel(uiModel.clubHomePage?.luckWheelUrl))
                },
                onHowToGainScoreButtonClicked = { onSelectedTab(ClubTab.Missions) },
                onHowToConvertScoresClicked = { onSelectedTab(ClubTab.Awards) }
            )
        }
    }
}

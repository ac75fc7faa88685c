package com.cytario.club.presentation.tab.mission

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.services.club.domain.club.entities.BirthdayMission

@Composable
fun MissionTab(
    navController: NavHostController,
    onTabSelected: (BottomNavRoute) -> Unit,
    missionInfo: BirthdayMission?,
    updateClubInfo: () -> Unit,
    viewModel: MissionTabViewModel = hiltViewModel(),
) {

    CommonScreen(
        navController = navController,
        state = viewModel.uiState.collectAsStateWithLifecycle(),
        uiFlow = viewModel.uiEvents,
        onAction = viewModel::sendAction,
        onRetry = {
            viewModel.sendAction(MissionTabUiActions.OnRetryLoadData)
        },
        content = { uiModel: MissionTabUiModel? ->
            // Refresh the club info when the model asks for it, then report it as handled
            LaunchedEffect(uiModel) {
                // Compared with true because uiModel and the flag may be null, which means no
                // refresh.
                if (uiModel?.shouldUpdateClubInfo == true) {
                    updateClubInfo.invoke()
                    // Reporting the request as handled lets the model clear the flag, so the next
                    // model emission does not refresh the club info again.
                    viewModel.sendAction(MissionTabUiActions.OnUpdateClubInfoHandled)
                }
            }
            MissionContent(
                uiModel = uiModel,
                viewModel = viewModel,
            )
        },
        bottomContent = {
            MissionBottom(
                onHistoryClick = {
                    onTabSelected(BottomNavRoute.HISTORY)
                },
                missionInfo = missionInfo
            )
        },
        headerContent = {
            MissionHeader(
                onMissionStatusClick = {
                    onTabSelected(BottomNavRoute.BOT)
                }
            )
        },
    )
}

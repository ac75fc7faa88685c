package com.cytario.club.presentation.tab.mission

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.club.presentation.tab.mission.component.CategoryMissionItem
import com.cytario.club.presentation.tab.mission.component.MissionSection
import com.cytario.club.presentation.tab.mission.component.TordaTroMissionsSection
import com.cytario.club.presentation.tab.mission.component.WelcomePackMission
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.currentProDimensions
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.club.presentation.core.ClubTab
import com.cytario.core.ui.CommonScreen
import com.cytario.services.club.domain.club.entities.BirthdayMission

@Composable
fun MissionTab(
    navController: NavHostController,
    onTabSelected: (ClubTab) -> Unit,
    missionInfo: BirthdayMission?,
    updateClubInfo: () -> Unit,
    viewModel: MissionTabViewModel = hiltViewModel(),
) {

    CommonScreen(
        navController = navController,
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        onRefresh = {
            viewModel.sendAction(MissionTabUiActions.OnRefresh)
        },
        content = { uiModel: MissionTabUiModel ->
            // Refresh the club info when the model asks for it, then report it as handled
            LaunchedEffect(uiModel) {
                // Compared with true because uiModel and the flag may be null, which means no
                // refresh.
                if (uiModel.shouldUpdateClubInfo == true) {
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
        // The ready-to-receive banner below the missions (its history button opened the history
        // tab) and the header of another version (it opened a bots tab) are not in the build yet
        // (README, the club missions group).
    )
}

/** The missions tab's list: the category row, then the selected category's missions. */
@Composable
private fun MissionContent(
    uiModel: MissionTabUiModel,
    viewModel: MissionTabViewModel,
) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        val selectedCategory = uiModel.selectedMissionCategory
        if (uiModel.categoriesViewState == ViewState.Content && selectedCategory != null) {
            item {
                TordaTroMissionsSection(
                    categories = uiModel.missionCategories,
                    selectedCategory = selectedCategory,
                    missionTabListener = { viewModel.sendAction(MissionTabUiActions.OnCategorySelected(it)) },
                )
            }
        }
        MissionSection(
            viewState = if (uiModel.categoriesViewState == ViewState.Content) uiModel.missionCategoryViewState else uiModel.categoriesViewState,
            content = {
                items(uiModel.categoryMissions, key = { it.id }) { mission ->
                    CategoryMissionItem(
                        modifier = Modifier.padding(currentProDimensions.spaceM),
                        mission = mission,
                        onMissionClicked = { viewModel.sendAction(MissionTabUiActions.OnMissionClicked(mission)) },
                    )
                }
            },
            onRetryClicked = { viewModel.sendAction(MissionTabUiActions.OnRefresh) },
        )
        // The welcome pack (its lazy item stands in compiled form in ComposeContentLambda): the
        // headline, its description and its missions; a done one gives its score when clicked.
        if (uiModel.welcomePackViewState == ViewState.Content && uiModel.welcomePackMissions.isNotEmpty()) {
            item {
                Column(modifier = Modifier.padding(vertical = currentProDimensions.spaceM)) {
                    stringResourceText(modifier = Modifier.padding(horizontal = currentProDimensions.spaceM), stringRes = R.string.welcome_pack, style = currentTypography.title)
                    stringResourceText(modifier = Modifier.padding(horizontal = currentProDimensions.spaceM), stringRes = R.string.welcome_pack_desc)
                }
            }
            items(uiModel.welcomePackMissions, key = { "welcome-" + it.id }) { mission ->
                WelcomePackMission(
                    modifier = Modifier.padding(currentProDimensions.spaceM),
                    mission = mission,
                    onMissionClicked = { viewModel.sendAction(MissionTabUiActions.OnMissionClicked(mission)) },
                )
            }
        }
    }
}

package com.cytario.club.presentation.tab.history.tabs.readyToReceiveScores

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen

@Composable
fun ReadyToReceiveScoresTab(
    navController: NavHostController,
    updateClubInformation: () -> Unit,
    model: ReadyToReceiveScoresTabViewModel = hiltViewModel(),
    onTabSelected: (Boolean) -> Unit,
) {
    val state = model.uiState.collectAsStateWithLifecycle()
    CommonScreen(
        navController = navController,
        state = state,
        uiEffects = model.uiEffects,
        onAction = model::sendAction,
        onRefresh = {
            model.sendAction(ReadyToReceiveScoresTabUiActions.OnRefresh)
        },
        onSuccessEffect = { sideEffect ->
            LaunchedEffect(sideEffect) {
                // Keyed on the side effect so the check reruns only when a new effect arrives.
                sideEffect.updateClubInformationEffect(updateClubInformation, model)
            }
        },
        onSelectedTabChanged = { _, _, _ ->
            onTabSelected.invoke(false)
        }
    )
}

private fun ReadyToReceiveScoresTabUiModel?.updateClubInformationEffect(
    updateClubInformation: () -> Unit,
    viewModel: ReadyToReceiveScoresTabViewModel,
) {
    // A null flag counts as false, so club info is refreshed only on an explicit true.
    if (this?.shouldUpdateClubInfo == true) {
        updateClubInformation()
        // Sent right after the refresh so the ViewModel can clear the flag and the same effect
        // does not trigger it again.
        viewModel.sendAction(
            ReadyToReceiveScoresTabUiActions.OnUpdateClubInfoHandled
        )
    }
}

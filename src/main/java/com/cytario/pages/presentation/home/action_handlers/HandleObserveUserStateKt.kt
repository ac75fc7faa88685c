/*
 * Keeps the home screen's ui model in step with the user's login and two-factor state. It collects
 * two flows from UserUtil, each in its own child coroutine of viewModelScope. Each emission copies
 * the current uiModel, so fields it doesn't touch are kept, and passes the copy to updateUiModel.
 * A login dispatches four loading actions, while a logout blanks the club score and chance. Both
 * collectors end by dispatching SetToolbarData so the toolbar shows the latest values.
 */
package com.cytario.pages.presentation.home.action_handlers

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.model.auth.AuthType
import com.cytario.core.domain.util.UserUtil
import com.cytario.pages.presentation.home.HomeViewModel
import com.cytario.pages.presentation.home.component.ClubSectionState
import com.cytario.pages.presentation.home.model.HomeUiAction
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun HomeViewModel.observeUserState(userUtil: UserUtil) {
    viewModelScope.launch {
        // Each state flow never completes, so every collector needs its own coroutine
        launch {
            // collectLatest cancels an unfinished handler when a newer user state arrives, so only
            // the most recent state is processed to completion.
            userUtil.userInfoStateFlow.collectLatest { userInfoState ->
                updateUiModel(
                    uiState.value.uiModel?.copy(
                        authType = userInfoState.profile?.authType ?: AuthType.NotLoggedIn,
                        isLoggedIn = userInfoState.isLoggedIn
                    )
                )

                if (userInfoState.isLoggedIn) {
                    dispatch(HomeUiAction.GetUserAssetsList)
                    dispatch(HomeUiAction.GetOverallAssetData)
                    dispatch(HomeUiAction.GetClubMissions)
                    dispatch(HomeUiAction.GetBirthdayInfo)
                } else {
                    // Keeps any existing club section but shows "--" for score and chance; with no
                    // section yet, a default ClubSectionState is used instead.
                    val state =
                        uiState.value.uiModel?.clubSectionState?.copy(
                            userScore = "--",
                            userChance = "--"
                        ) ?: ClubSectionState()
                    updateUiModel(
                        uiState.value.uiModel?.copy(
                            clubSectionState = state
                        )
                    )
                }
                // Runs after either branch, so the toolbar is rebuilt on every login change.
                dispatch(HomeUiAction.SetToolbarData)
            }
        }
        launch {
            userUtil.twoFaStatusFlow.collectLatest {
                // A null status sets twoFaSettings to null.
                updateUiModel(
                    uiState.value.uiModel?.copy(
                        twoFaSettings = it?.settings
                    )
                )
                dispatch(HomeUiAction.SetToolbarData)
            }
        }
    }
}

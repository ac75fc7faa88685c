/*
 * Rebuilds the home screen's club section when the login state or the club state changes, and
 * shows chance and score only for a logged-in user.
 */
package com.cytario.pages.presentation.home.action_handlers

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.util.UserUtil
import com.cytario.pages.presentation.home.HomeViewModel
import com.cytario.pages.presentation.home.component.ClubSectionState
import com.cytario.services.club.domain.club.entities.ClubUtil
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

internal fun HomeViewModel.handleObserveClubInfo(userUtil: UserUtil, clubUtil: ClubUtil){
    // distinctUntilChanged drops repeated login values, and combine emits only after both flows
    // have produced a value.
    userUtil.userInfoStateFlow.map { it.isLoggedIn }.distinctUntilChanged().combine(clubUtil.state) { isClubConnected, clubInfo ->
        var newClubState: ClubSectionState? = null
        uiState.value.uiModel?.clubSectionState?.let { clubSectionState ->
            // Club values are hidden behind a placeholder until the user is connected
            newClubState = clubSectionState.copy(
                userChance = if (isClubConnected) clubInfo.userChance else "--",
                userScore = if (isClubConnected) clubInfo.userScore else "--"
            )
        }
        // If there is no existing section, newClubState stays null and a default ClubSectionState
        // is stored instead.
        updateUiModel(uiState.value.uiModel?.copy(clubSectionState = newClubState ?: ClubSectionState()))
    }.launchIn(viewModelScope)
}

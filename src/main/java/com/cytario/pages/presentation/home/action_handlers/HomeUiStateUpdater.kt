/*
 * Applies club-mission load results and post-list-load steps to the home ui model. Each update
 * copies the current state so that other fields are kept.
 */
package com.cytario.pages.presentation.home.action_handlers

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.component.ViewState
import com.cytario.pages.presentation.home.HomeViewModel
import com.cytario.pages.presentation.home.component.ClubSectionState
import com.cytario.pages.presentation.home.model.HomeUiAction
import com.cytario.services.club.domain.club.entities.MissionsResponse
import kotlinx.collections.immutable.toPersistentList

/**
 * Marks the club section Failed, building a default section if none exists. Any missions already
 * shown are kept.
 */
fun HomeViewModel.onMissionsFail() {
    updateUiModel(
        uiState.value.uiModel?.copy(
            clubSectionState = (uiState.value.uiModel?.clubSectionState
                ?: ClubSectionState()).copy(viewState = ViewState.Failed)
        )
    )
}

fun HomeViewModel.onMissionsSuccess(
    data: DataResult.Success<MissionsResponse>,
) {
    // The nullable cast lets absent data or absent missions end up as null missions rather than
    // throwing.
    val missionsResponse = data.data as MissionsResponse?
    updateUiModel(
        uiState.value.uiModel?.copy(
            clubSectionState = uiState.value.uiModel?.clubSectionState?.copy(
                viewState = ViewState.Content,
                missions = missionsResponse?.missions?.toPersistentList(),
            ) ?: ClubSectionState(viewState = ViewState.Content)
        )
    )
}

/**
 * Dispatches a toolbar refresh first, then the socket subscription, in that order.
 */
fun HomeViewModel.onListLoaded() {
    dispatch(HomeUiAction.SetToolbarData)
    dispatch(HomeUiAction.SubScribeToSocket)
}

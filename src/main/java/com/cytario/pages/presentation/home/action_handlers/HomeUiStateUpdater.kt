package com.cytario.pages.presentation.home.action_handlers

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.component.ViewState
import com.cytario.pages.presentation.home.HomeViewModel
import com.cytario.pages.presentation.home.component.ClubSectionState
import com.cytario.pages.presentation.home.model.HomeUiAction
import com.cytario.services.club.domain.club.entities.MissionsResponse
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.isGreaterThan
import java.math.BigDecimal
import kotlinx.collections.immutable.toPersistentList

fun HomeViewModel.onLiveMatchFail() {
    updateUiModel(
        uiState.value?.copy(
            viewState = ViewState.Failed
        )
    )
}

fun HomeViewModel.onMissionsFail() {
    updateUiModel(
        uiState.value?.copy(
            clubSectionState = (uiState.value?.clubSectionState
                ?: ClubSectionState()).copy(viewState = ViewState.Failed)
        )
    )
}

fun HomeViewModel.onMissionsSuccess(
    data: DataResult.Success<Any>,
) {
    // A null payload leaves missions null but still marks the section as Content.
    val missionsResponse = data.data as MissionsResponse?
    updateUiModel(
        uiState.value?.copy(
            clubSectionState = uiState?.value?.clubSectionState?.copy(
                viewState = ViewState.Content,
                missions = missionsResponse?.missions?.toPersistentList(),
            ) ?: ClubSectionState(viewState = ViewState.Content)
        )
    )
}

fun HomeViewModel.onLiveMatchSuccess(
    data: DataResult.Success<Any>,
) {
    // The payload is read as a Pagination; a null one gives an empty match list.
    val pagination = data.data as Pagination?
    updateUiModel(
        uiState.value?.copy(
            viewState = ViewState.Content,
            topMatch = pagination?.results ?: emptyList(),
            showTopMatch = ConversionUtil.toBigDecimal(pagination?.lastPage, 7, false).isGreaterThan(
                BigDecimal(1)
            ),
        )
    )
}

/**
 * The toolbar is set before the socket subscription is dispatched.
 */
fun HomeViewModel.onListLoaded() {
    dispatch(HomeUiAction.SetToolbarData)
    dispatch(HomeUiAction.SubScribeToSocket)
}

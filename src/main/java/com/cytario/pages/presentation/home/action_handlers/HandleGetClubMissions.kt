package com.cytario.pages.presentation.home.action_handlers

import com.cytario.core.ui.component.ViewState
import com.cytario.pages.presentation.home.HomeViewModel
import com.cytario.pages.presentation.home.model.HomeUiAction
import com.cytario.services.club.domain.club.usecase.GetMissionsUseCase

/**
 * Loads the club missions for the home club slider; a failure marks only the club section as
 * failed, the rest of the screen stays as it is.
 */
internal fun HomeViewModel.handleGetClubMissions(
    getMissionsUseCase: GetMissionsUseCase,
    action: HomeUiAction.GetClubMissions,
) {
    collectFlow(
        getMissionsUseCase(),
        action = action,
        showLoading = false,
        // The club section alone shows its loading state; a fresh section is built when there is none.
        onLoading = {
            updateUiModel(
                currentState().uiModel?.let { it.copy(clubSectionState = it.clubSectionState.copy(viewState = ViewState.Loading)) }
            )
        },
        onError = { onMissionsFail() },
    ) { success ->
        onMissionsSuccess(success)
    }
}

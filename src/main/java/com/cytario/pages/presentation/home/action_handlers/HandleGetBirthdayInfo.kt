package com.cytario.pages.presentation.home.action_handlers

import com.cytario.core.domain.util.UserUtil
import com.cytario.pages.presentation.home.HomeViewModel
import com.cytario.pages.presentation.home.model.HomeUiAction
import com.cytario.services.club.domain.club.entities.ClubInformation
import com.cytario.services.club.domain.club.entities.ClubUtil
import com.cytario.services.club.domain.club.usecase.GetClubInformationUseCase

/**
 * Reads the user's club information for a logged-in user: the club state gets the user's score
 * and chance (each "--" when missing) with the birthday mission; when the
 * server asks for the birthday modal and a mission is present, the dialog is shown and marked seen
 * at once, so the next result does not show it again.
 */
internal fun HomeViewModel.handleGetBirthdayInfo(
    userUtil: UserUtil,
    getClubInformationUseCase: GetClubInformationUseCase,
    clubUtil: ClubUtil,
    action: HomeUiAction.GetBirthdayInfo,
) {
    if (!userUtil.isLoggedIn()) return
    collectFlow(getClubInformationUseCase.getClubInformation(), action = action, showLoading = false, onError = {}) { success ->
        val info = success.data as ClubInformation?
        clubUtil.setInfo(
            clubUtil.state.value.copy(
                // The member's score (the compiled callback stored the lottery code as the score, so
                // the home's club card showed the code where the score belongs; the profile stores
                // the score).
                userScore = info?.userScore ?: "--",
                userChance = info?.userChance ?: "--",
                birthdayMission = info?.birthdayMission
            )
        )
        val birthday = info?.birthdayMission
        if (info != null && info.shouldShowModal && birthday != null) {
            updateUiModel(currentState().uiModel?.copy(showBirthdayDialog = true, birthdayMission = birthday))
            handleAction(HomeUiAction.SetBirthdayModalSeen)
        }
    }
}

/*
 * Defines every action the mission tab can receive, as one sealed set of UiAction variants, so
 * that a handler can match them exhaustively with a when expression. Data objects carry no
 * payload, and data classes carry the category, mission, id or remaining time that their action
 * needs.
 */
package com.cytario.club.presentation.tab.mission

import com.cytario.club.presentation.core.TimeData
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.club.domain.club.entities.ClubMission
import com.cytario.services.club.domain.club.entities.MissionCategory
import com.cytario.services.club.domain.club.entities.enums.MissionType

sealed interface MissionTabUiActions : UiAction {

    /**
     * This object and OnUpdateClubInfoHandled below carry no data, so only their type tells a
     * request apart from its acknowledgement.
     */
    data object OnUpdateClubInfoRequested : MissionTabUiActions

    data object OnUpdateClubInfoHandled : MissionTabUiActions

    data class OnCategorySelected(val category: MissionCategory) : MissionTabUiActions

    data object OnLoadMissions : MissionTabUiActions
    data object OnRefresh : MissionTabUiActions

    data object OnLoginClicked : MissionTabUiActions

    data object OnLoadCategories : MissionTabUiActions

    data object OnLoadWelcomePack : MissionTabUiActions

    data object OnLoadMagicBoxesState : MissionTabUiActions

    /**
     * This action identifies the category by its String id, whereas OnCategorySelected carries the
     * whole MissionCategory.
     */
    data class OnLoadCategoryMissions(val categoryId: String) : MissionTabUiActions

    data object OnLoadDoneMissions : MissionTabUiActions

    data object OnLoadDailyMissions : MissionTabUiActions

    data object OnLoadTimedMissions : MissionTabUiActions

    data class OnMissionClicked(val mission: ClubMission) : MissionTabUiActions

    data class OnGetMissionScore(val missionId: String) : MissionTabUiActions

    /**
     * This action has the same shape as OnGetMissionScore, so only the type distinguishes the
     * initial score request.
     */
    data class OnGetInitialMissionScore(val missionId: String) : MissionTabUiActions

    data class OnStartMagicBoxCountDownTimerWithTime(val remainingTime: TimeData) : MissionTabUiActions

    /**
     * The remaining time here is a raw Long, whereas the magic box timer above takes a TimeData.
     */
    data class OnStartDailyMissionsCountDownTimerWithTime(val remainingTime: Long) : MissionTabUiActions

    data object OnRetryMagicBoxesState : MissionTabUiActions

    data object OnObtainMagicBoxScore : MissionTabUiActions

    data object OnDismissDialog : MissionTabUiActions

    /**
     * The fields are nullable, so this action can be sent without social media details.
     * OnFollowSocialMediaLink below has the same shape.
     */
    data class OnClaimSocialMediaScore(
        val mission: ClubMission,
        val fields: MissionType.SocialMedia?
    ) : MissionTabUiActions

    data class OnFollowSocialMediaLink(
        val mission: ClubMission,
        val fields: MissionType.SocialMedia?
    ) : MissionTabUiActions

    data object OnRetryGetCategoryMissions : MissionTabUiActions

}

/*
 * Holds the whole state of the mission tab as one immutable value: login and waiting status, the
 * welcome pack, category, daily and timed missions, the score sheet, the magic box and paging of
 * done missions. Each section has its own ViewState, so one section can show loading while another
 * shows content. Since every property is a val, a change means a new instance, for example through
 * the data class copy().
 */
package com.cytario.club.presentation.tab.mission

import com.cytario.club.presentation.core.TimeData
import com.cytario.club.presentation.tab.mission.core.TimedMissionData
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.club.domain.club.entities.ClubMission
import com.cytario.services.club.domain.club.entities.DailyMissions
import com.cytario.services.club.domain.club.entities.DoneMission
import com.cytario.services.club.domain.club.entities.MissionCategory

/**
 * The defaults describe the first frame. Sections that fetch data start as ViewState.Loading,
 * while the two social media states start as Content. Null fields such as dailyMissions,
 * missionScores or userAlert mean nothing is set yet. readyToReceiveScore is kept as a String
 * starting at "0".
 */
data class MissionTabUiModel(
    val shouldUpdateClubInfo: Boolean? = null,
    val inviteCode: String? = null,
    val isLoggedIn: Boolean = false,
    val isUserInWaitingStatus: Boolean = false,
    val welcomePackMissions: List<ClubMission> = emptyList(),
    val missionCategories: List<MissionCategory> = emptyList(),
    val selectedMissionCategory: MissionCategory? = null,
    val categoryMissions: List<ClubMission> = emptyList(),
    val missionCategoryViewState: ViewState = ViewState.Loading,
    val welcomePackViewState: ViewState = ViewState.Loading,
    val dailyMissionsViewState: ViewState = ViewState.Loading,
    val timedMissionsState: ViewState = ViewState.Loading,
    val categoriesViewState: ViewState = ViewState.Loading,
    val dailyMissions: DailyMissions? = null,
    val timedMissionData: List<TimedMissionData> = emptyList(), // each with its time left, as the section draws them
    val dailyMissionsTimeData: TimeData? = null,
    val missionScoresSheetViewState: ViewState = ViewState.Loading,
    val missionScores: List<Int>? = null,
    val currentlyLoadingMissionButton: String? = null,
    val currentlyLoadingMissionStepButton: String? = null,
    val readyToReceiveScore: String = "0",
    val userAlert: UserAlert? = null,
    val followSocialMediaState: ViewState = ViewState.Content,
    val claimSocialMediaScoreState: ViewState = ViewState.Content,
    val magicBoxSectionState: MagicBoxSectionState = MagicBoxSectionState(),
    val doneMissionsPagingState: PagingState<DoneMission> = PagingState()
) : UiModel

/*
 * Drives the club screen through actions: each one sent is handled in handleAction, and changes go
 * out through the base class's setState, setUiModel or setLooseState. At init, a long-lived
 * collector joins the login flag from userUtil with the club info in clubUtil and writes both into
 * the model. For a logged-in user a load follows, and its result is pushed into clubUtil. That
 * collector, not the load, then updates the model, so clubUtil is the one source of club info on
 * screen. Home and back are sent as loose states, apart from the model.
 */
package com.cytario.club.presentation

import androidx.lifecycle.viewModelScope
import com.cytario.club.presentation.ClubMainScreenUiActions.OnBackClicked
import com.cytario.club.presentation.ClubMainScreenUiActions.OnHomePressed
import com.cytario.club.presentation.ClubMainScreenUiActions.OnLoadInformation
import com.cytario.club.presentation.ClubMainScreenUiActions.OnObserveClubInfo
import com.cytario.club.presentation.ClubMainScreenUiActions.OnTabSelected
import com.cytario.club.presentation.ClubMainScreenUiActions.UpdateClubInfo
import com.cytario.club.presentation.core.ClubTab
import com.cytario.club.presentation.tab.history.core.ScoreHistoryTab
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.club.domain.club.entities.ClubInfo
import com.cytario.services.club.domain.club.entities.ClubInformation
import com.cytario.services.club.domain.club.entities.ClubUtil
import com.cytario.services.club.domain.club.usecase.GetClubInformationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

/**
 * Hilt supplies the three collaborators, and state begins at the file-level initialState, so the
 * tabs can show before any data arrives.
 */
@HiltViewModel
class ClubMainScreenViewModel @Inject constructor(
    private val getClubInformationUseCase: GetClubInformationUseCase,
    private val userUtil: UserUtil,
    private val clubUtil: ClubUtil,
) : BaseViewModel<ClubMainScreenUiModel, UiState<ClubMainScreenUiModel>, ClubMainScreenUiActions>(
    initialState = initialState,
) {

    init {
        // Observation starts first so that info already held by clubUtil, or set later by the
        // load, reaches the model.
        sendAction(OnObserveClubInfo)
        // Guests skip the fetch; the current model is set again as a sticky success, leaving the
        // default club info and the guest flag.
        if (userUtil.isLoggedIn()) sendAction(OnLoadInformation)
        else setState(
            StickyState.Success(uiState.value.uiModel)
        )
    }

    override fun handleAction(action: ClubMainScreenUiActions) {
        when (action) {
            is OnBackClicked -> setLooseState(LooseState.PopUp(false))

            is OnTabSelected -> {
                // If the model is null, the safe-call copy yields null and the selection is lost.
                val currUiModel = uiState.value.uiModel
                setUiModel(
                    currUiModel?.copy(selectedTab = action.tab)
                )
            }

            // Loading is shown while fetching; on success the loaded club info is pushed into
            // clubUtil, and the observer started at init writes it into the model.
            OnLoadInformation -> {
                // A missing score or chance falls back to "--", while the birthday mission and
                // lottery code stay null. A null result data gives that all-default ClubInfo,
                // which still goes to clubUtil through UpdateClubInfo.
                load(
                    useCase = getClubInformationUseCase.getClubInformation(),
                    action = action,
                    showLoading = true,
                    onSuccess = { result ->
                        val info = result.data as ClubInformation?
                        sendAction(
                            UpdateClubInfo(
                                ClubInfo(
                                    userScore = info?.userScore ?: "--",
                                    userChance = info?.userChance ?: "--",
                                    birthdayMission = info?.birthdayMission,
                                    userLotteryCode = info?.userLotteryCode
                                )
                            )
                        )
                    }
                )
            }

            is OnObserveClubInfo -> combine(
                userUtil.userInfoStateFlow.map { it.isLoggedIn }.filterNotNull(),
                clubUtil.state
            ) { isLoggedIn, clubInfo ->
                val currUiModel = uiState.value.uiModel
                // Runs once both flows have emitted, then again on each new value from either.
                // Null login flags are filtered out, so the model is not touched before login
                // status is known. For example, new info sent to clubUtil after a load is copied
                // in with the latest login flag.
                setUiModel(
                    currUiModel?.copy(
                        clubInfo = clubInfo,
                        isLoggedIn = isLoggedIn
                    )
                )
            }.launchIn(viewModelScope)

            // Home and back use setLooseState, so they leave the sticky model untouched.
            OnHomePressed -> setLooseState(LooseState.Navigation(NavRoutes.HomeNav))

            is UpdateClubInfo -> clubUtil.setInfo(action.clubInfo)
        }
    }
}

/**
 * Starts as success with empty club info and a guest user, so the tabs can render before any data
 * arrives; CustomerClub is selected first.
 */
private val initialState = StickyState.Success(
    ClubMainScreenUiModel(
        tabs = persistentListOf(
            ClubTab.CustomerClub,
            ClubTab.SeasonLottery,
            ClubTab.Awards,
            ClubTab.Missions,
            ClubTab.BitGame,
            ClubTab.AwardsAndGiftsHistory(selectedTab = ScoreHistoryTab.ReadyToReceive),
        ),
        selectedTab = ClubTab.CustomerClub,
        clubInfo = ClubInfo(),
        isLoggedIn = false,
    )
)

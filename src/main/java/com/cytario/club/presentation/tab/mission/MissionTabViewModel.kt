/*
 * Runs the missions tab from one MissionTabUiModel, and every change goes through an action passed
 * to handleAction. The init block and OnRefresh dispatch the same set of loads: categories,
 * welcome pack, daily missions, timed missions, magic box, done missions for members, and
 * unreceived scores. Each request writes only its own view state field from its loading, error and
 * success callbacks. Actions that grant scores set shouldUpdateClubInfo and dispatch reloads of
 * the sections they change. Three countdowns run as coroutines in viewModelScope, each cancelled
 * before its replacement starts, and messages, links and navigation leave as loose states rather
 * than model fields.
 */
package com.cytario.club.presentation.tab.mission

import androidx.lifecycle.viewModelScope
import com.cytario.club.presentation.core.ClubTickerUtil
import com.cytario.club.presentation.core.toTimeData
import com.cytario.club.presentation.core.TimeData
import com.cytario.club.presentation.tab.mission.core.TimedMissionData
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.ToastType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.club.domain.club.entities.CategoryMissions
import com.cytario.services.club.domain.club.entities.ClubMission
import com.cytario.services.club.domain.club.entities.TimedMissionsResponse
import com.cytario.services.club.domain.club.entities.DailyMissions
import com.cytario.services.club.domain.club.entities.MissionCategories
import com.cytario.services.club.domain.club.entities.MissionScoreResponse
import com.cytario.services.club.domain.club.entities.WelcomePack
import com.cytario.services.club.domain.club.usecase.GetCategoryMissionsUseCase
import com.cytario.services.club.domain.club.usecase.GetDailyMissionsUseCase
import com.cytario.services.club.domain.club.usecase.GetTimedMissionsUseCase
import com.cytario.services.club.domain.club.usecase.GetMissionCategoriesUseCase
import com.cytario.services.club.domain.club.usecase.GetMissionScoreUseCase
import com.cytario.services.club.domain.club.usecase.GetWelcomePackUseCase
import com.cytario.services.club.domain.club.usecase.GetClubDoneMissionsUseCase
import com.cytario.services.club.domain.club.usecase.GetMagicBoxesStateUseCase
import com.cytario.services.club.domain.club.usecase.GetMissionsUseCase
import com.cytario.services.club.domain.club.usecase.ObtainMagicBoxScoreUseCase
import com.cytario.services.club.domain.club.usecase.ClaimSocialMediaScoreUseCase
import com.cytario.services.club.domain.club.usecase.FollowSocialMediaUseCase
import com.cytario.services.club.domain.club.entities.ClaimSocialMediaScoreRequest
import com.cytario.services.club.domain.club.entities.FollowSocialMediaRequest
import com.cytario.services.club.domain.club.entities.MessageResponse
import com.cytario.services.club.domain.club.entities.enums.MissionType
import com.cytario.services.club.domain.club.entities.DoneMissionsResponse
import com.cytario.services.club.domain.club.entities.MagicBoxResponse
import com.cytario.services.club.domain.club.entities.MagicBoxScoreResponse
import com.cytario.services.club.domain.club.entities.MissionsResponse
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import ir.myter.bit24.R
import kotlinx.collections.immutable.toPersistentList
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Starts from a Success state whose model holds only isLoggedIn, read once at construction; every
 * later change is a copy of that model. The login flag is read again only by OnRefresh.
 */
@HiltViewModel
class MissionTabViewModel @Inject constructor(
    private val getMissionCategoriesUseCase: GetMissionCategoriesUseCase,
    private val getCategoryMissionsUseCase: GetCategoryMissionsUseCase,
    private val getMissionScoreUseCase: GetMissionScoreUseCase,
    private val getWelcomePackUseCase: GetWelcomePackUseCase,
    private val getDailyMissionsUseCase: GetDailyMissionsUseCase,
    private val getTimedMissionsUseCase: GetTimedMissionsUseCase,
    private val getMagicBoxesStateUseCase: GetMagicBoxesStateUseCase,
    private val obtainMagicBoxScoreUseCase: ObtainMagicBoxScoreUseCase,
    private val getClubDoneMissionsUseCase: GetClubDoneMissionsUseCase,
    private val getMissionsUseCase: GetMissionsUseCase,
    private val followSocialMediaUseCase: FollowSocialMediaUseCase,
    private val claimSocialMediaScoreUseCase: ClaimSocialMediaScoreUseCase,
    private val clubTickerUtil: ClubTickerUtil,
    private val userUtil: UserUtil,
    @ApplicationContext private val context: Context,
) : BaseViewModel<MissionTabUiModel, UiState<MissionTabUiModel>, MissionTabUiActions>(
    initialState = StickyState.Success(MissionTabUiModel(isLoggedIn = userUtil.isLoggedIn()))
) {

    /** The daily missions' countdown of the day's time left; replaced by each new countdown. */
    private var dailyMissionsJob: Job? = null

    /** The magic box's countdown until its next step's score; replaced by each new countdown. */
    private var magicBoxJob: Job? = null

    /** The timed missions' countdown (MissionTabResultHandler's case 0); replaced by each new list. */
    var timedMissionsJob: Job = Job()

    /**
     * Each second, every timed mission with its time left until its end (end_at, epoch seconds),
     * none below zero (written where lost, from MissionTabResultHandler's case 0 and the section
     * that draws each mission with its time).
     */
    suspend fun runTimedMissionsCountdown(missions: List<ClubMission>) {
        // collectLatest drops unfinished work for a tick when the next one arrives. The loop runs
        // until the flow ends or timedMissionsJob is cancelled by the next OnLoadTimedMissions.
        clubTickerUtil.tickerFlow().collectLatest {
            // This is epoch seconds, the same unit as endAt. The missions list passed in never
            // changes, so each tick only recomputes the time left.
            val now = System.currentTimeMillis() / 1000
            // An endAt 90 seconds after now gives 90, and one already past gives 0. A missing or
            // non-numeric endAt gives an empty TimeData() instead of a count.
            val timed = missions.map { mission ->
                val left = mission.endAt?.toLongOrNull()?.let { (it - now).coerceAtLeast(0) }
                TimedMissionData(mission, left?.toTimeData() ?: TimeData())
            }
            // The whole timedMissionData list is replaced on every tick, so any other change to
            // that field lasts only until the next tick.
            updateUiModel(currentState().uiModel?.copy(timedMissionData = timed))
        }
    }

    /**
     * The done missions are loaded only for a member. The other loads are dispatched for guests
     * too, though OnLoadMissions returns at once for a guest.
     */
    init {
        dispatch(MissionTabUiActions.OnLoadCategories)
        dispatch(MissionTabUiActions.OnLoadWelcomePack)
        dispatch(MissionTabUiActions.OnLoadDailyMissions)
        dispatch(MissionTabUiActions.OnLoadTimedMissions)
        dispatch(MissionTabUiActions.OnLoadMagicBoxesState)
        if (userUtil.isLoggedIn()) dispatch(MissionTabUiActions.OnLoadDoneMissions)
        dispatch(MissionTabUiActions.OnLoadMissions)
    }

    /** The model with the magic box section changed by [change]. */
    private fun updateMagicBox(change: (MagicBoxSectionState) -> MagicBoxSectionState) =
        updateUiModel(currentState().uiModel?.let { it.copy(magicBoxSectionState = change(it.magicBoxSectionState)) })

    /**
     * Every branch returns without waiting for its request. Most launchRequest callbacks read
     * currentState() again when they run, so updates made meanwhile by other sections are kept.
     */
    override fun handleAction(action: MissionTabUiActions) {
        when (action) {
            MissionTabUiActions.OnLoadCategories -> {
                // With showLoading false, no screen-wide loading state is requested; this
                // section's progress is shown through categoriesViewState instead.
                launchRequest(
                    request = getMissionCategoriesUseCase(),
                    showLoading = false,
                    onLoading = { updateUiModel(currentState().uiModel?.copy(categoriesViewState = ViewState.Loading)) },
                    onError = { updateUiModel(currentState().uiModel?.copy(categoriesViewState = ViewState.Failed)) },
                    onSuccess = { result ->
                        // The first category is selected and its missions loaded; with none the
                        // section shows Empty (MissionTabResultHandler's case 22).
                        val categories = (result.data as MissionCategories?)?.categories.orEmpty()
                        val category = categories.firstOrNull()
                        if (category == null) {
                            // Only the view state changes here. Any missionCategories and selected
                            // category from an earlier load stay as they were.
                            updateUiModel(currentState().uiModel?.copy(categoriesViewState = ViewState.Empty))
                        } else {
                            updateUiModel(
                                currentState().uiModel?.copy(
                                    missionCategories = categories,
                                    selectedMissionCategory = category,
                                    categoriesViewState = ViewState.Content,
                                )
                            )
                            // The selection is stored before this dispatch because
                            // OnLoadCategoryMissions drops any answer whose category is not the
                            // selected one.
                            dispatch(MissionTabUiActions.OnLoadCategoryMissions(category.id))
                        }
                    }
                )
            }

            // Unlike init, a refresh also resets the done-missions paging and reads the login
            // state again, so the sections match a user who has just logged in or out.
            MissionTabUiActions.OnRefresh -> {
                dispatch(MissionTabUiActions.OnLoadCategories)
                dispatch(MissionTabUiActions.OnLoadWelcomePack)
                dispatch(MissionTabUiActions.OnLoadDailyMissions)
                dispatch(MissionTabUiActions.OnLoadTimedMissions)
                dispatch(MissionTabUiActions.OnLoadMagicBoxesState)
                // The reset comes before OnLoadDoneMissions is dispatched, so that load starts
                // from a new PagingState instead of the old one's next key.
                updateUiModel(currentState().uiModel?.copy(doneMissionsPagingState = PagingState(), isLoggedIn = userUtil.isLoggedIn()))
                if (userUtil.isLoggedIn()) dispatch(MissionTabUiActions.OnLoadDoneMissions)
                dispatch(MissionTabUiActions.OnLoadMissions)
            }

            // The magic box (MissionTabResultHandler's cases 23 and 24): none shown disabled; its
            // current step locked while time is left until its score, then consumable.
            MissionTabUiActions.OnLoadMagicBoxesState, MissionTabUiActions.OnRetryMagicBoxesState -> {
                launchRequest(
                    request = getMagicBoxesStateUseCase(),
                    showLoading = false,
                    onLoading = {
                        updateMagicBox {
                            // A retry shows progress only on the retry button and leaves the
                            // section as it is. A first load marks the section Empty until the
                            // answer arrives.
                            if (action == MissionTabUiActions.OnRetryMagicBoxesState) it.copy(retryBtnVS = ViewState.Loading) else it.copy(viewState = ViewState.Empty)
                        }
                    },
                    onError = { updateMagicBox { it.copy(viewState = ViewState.Failed, retryBtnVS = ViewState.Content) } },
                    onSuccess = { result ->
                        val magicBox = (result.data as MagicBoxResponse?)?.magicBox
                        if (magicBox == null) {
                            // A missing box is a normal answer, not a failure, so the section is
                            // disabled rather than marked Failed.
                            updateMagicBox { it.copy(viewState = ViewState.Disabled, retryBtnVS = ViewState.Content) }
                        } else {
                            // A leftTime of zero, below zero or not a number counts as no time
                            // left. For example, "0" gives null and a Consumable step, while "120"
                            // gives 120 and a Locked step.
                            val remaining = magicBox.leftTime?.toLongOrNull()?.takeIf { it > 0 }
                            // This stores the time left but starts no countdown;
                            // OnStartMagicBoxCountDownTimerWithTime does that. Any step score that
                            // is not a number is stored as 0.
                            updateMagicBox {
                                it.copy(
                                    magicBoxId = magicBox.magicBoxId,
                                    remainingTime = remaining?.toTimeData(),
                                    currentStep = Step(magicBox.currentStepIndex.toInt(), if (remaining != null) ScoreStatus.Locked else ScoreStatus.Consumable),
                                    stepsScore = magicBox.steps.map { step -> step.score.toIntOrNull() ?: 0 }.toPersistentList(),
                                    finalStep = magicBox.stepsFinished,
                                    viewState = ViewState.Content,
                                    retryBtnVS = ViewState.Content,
                                )
                            }
                        }
                    }
                )
            }

            // Counts the time left until the step's score; at its end the step's score can be
            // taken (MissionTabActionHandler's case 27).
            is MissionTabUiActions.OnStartMagicBoxCountDownTimerWithTime -> {
                // Each part that is not a number counts as 0. For example, days "1", hours "2",
                // minutes "3" and seconds "4" give 86400 + 7200 + 180 + 4 = 93784 seconds.
                val time = action.remainingTime
                val seconds = listOf(time.days, time.hours, time.minutes, time.seconds).map { it.toLongOrNull() ?: 0 }
                    .let { (d, h, m, s) -> d * 86400 + h * 3600 + m * 60 + s }
                // Cancelling first keeps a single countdown writing remainingTime, so two counts
                // never alternate in the section.
                magicBoxJob?.cancel()
                magicBoxJob = viewModelScope.launch {
                    clubTickerUtil.countdownFlow(seconds) {}.collectLatest { left ->
                        updateMagicBox {
                            // While time is left, only remainingTime changes. At zero it is
                            // cleared and the current step becomes Consumable, so
                            // OnObtainMagicBoxScore will accept it.
                            if (left > 0) it.copy(remainingTime = left.toTimeData())
                            else it.copy(remainingTime = null, currentStep = it.currentStep.copy(scoreStatus = ScoreStatus.Consumable))
                        }
                    }
                }
            }

            // The current step's score taken (MissionTabResultHandler's case 25): the message
            // told, the boxes and the club's scores reloaded.
            MissionTabUiActions.OnObtainMagicBoxScore -> {
                // The checks run in order: with no model nothing happens, a guest is sent to log
                // in, and a step that is not Consumable or a box with no id stops the action.
                val box = currentState().uiModel?.magicBoxSectionState ?: return
                if (currentState().uiModel?.isLoggedIn != true) {
                    dispatch(MissionTabUiActions.OnLoginClicked)
                    return
                }
                val magicBoxId = box.magicBoxId
                // The step is set to Loading while the request runs, so this check also blocks a
                // second request from a repeated tap. An error sets the step back to Consumable so
                // the user can try again.
                if (box.currentStep.scoreStatus != ScoreStatus.Consumable || magicBoxId == null) return
                launchRequest(
                    request = obtainMagicBoxScoreUseCase(magicBoxId),
                    showLoading = false,
                    onLoading = { updateMagicBox { it.copy(currentStep = it.currentStep.copy(scoreStatus = ScoreStatus.Loading)) } },
                    onError = { error ->
                        updateMagicBox { it.copy(currentStep = it.currentStep.copy(scoreStatus = ScoreStatus.Consumable)) }
                        emitLooseState(LooseState.ShowMessage(isError = true, message = error.message.orEmpty()))
                    },
                    onSuccess = { result ->
                        // The fallback told the string id's number; it tells the string.
                        val response = result.data as MagicBoxScoreResponse?
                        val message = response?.message ?: context.getString(R.string.scoreReceivedSuccessfully)
                        emitLooseState(LooseState.ShowMessage(message = message, toastType = ToastType.Success()))
                        // The final box's alert was built and never stored; it is shown now.
                        val alert = if (response?.isLastStep == true) UserAlert.FinalMagicBoxOpened(response.score?.toInt() ?: 0) else currentState().uiModel?.userAlert
                        updateUiModel(currentState().uiModel?.copy(shouldUpdateClubInfo = true, userAlert = alert))
                        dispatch(MissionTabUiActions.OnLoadMagicBoxesState)
                        dispatch(MissionTabUiActions.OnLoadMissions)
                    }
                )
            }

            // The missions' scores ready to receive (MissionTabResultHandler's case 7 read this
            // answer), told by the banner.
            MissionTabUiActions.OnLoadMissions -> {
                // Only members have scores waiting. For a guest, readyToReceiveScore keeps its
                // last value.
                if (!userUtil.isLoggedIn()) return
                // There are no loading or error callbacks, so a failed load leaves the last value
                // shown. A missing notReceivedScores shows as "0".
                launchRequest(
                    request = getMissionsUseCase(),
                    showLoading = false,
                    onSuccess = { result ->
                        val score = (result.data as MissionsResponse?)?.notReceivedScores ?: "0"
                        updateUiModel(currentState().uiModel?.copy(readyToReceiveScore = score))
                    }
                )
            }

            // The done missions, the next page each time (MissionTabResultHandler's cases 16 and
            // 17); a page reset to the first (after a score taken) replaces the list.
            MissionTabUiActions.OnLoadDoneMissions -> {
                val paging = currentState().uiModel?.doneMissionsPagingState ?: return
                // This is read before the request, so the success callback keeps or discards the
                // earlier items according to the page this load asked for.
                val first = paging.isFirstPage
                // While a load is running, or once the list has ended, further calls are ignored,
                // so the list can dispatch this freely as it scrolls.
                if (paging.isLoading || paging.endReached) return
                // For example, page 2 with currentPage 2 and lastPage 3 appends the new items,
                // sets nextKey to 3 and leaves endReached false. An empty page, or currentPage
                // equal to lastPage, ends the paging.
                val page = paging.nextKey
                // onLoading copies the paging captured above, while onError reads the current one.
                // Success replaces the whole paging state with a new one built from the merged
                // items.
                launchRequest(
                    request = getClubDoneMissionsUseCase.getClubDoneMissions(page.toString()),
                    showLoading = false,
                    onLoading = { updateUiModel(currentState().uiModel?.copy(doneMissionsPagingState = paging.copy(isLoading = true, isError = false))) },
                    onError = {
                        val state = currentState().uiModel?.doneMissionsPagingState ?: paging
                        updateUiModel(currentState().uiModel?.copy(doneMissionsPagingState = state.copy(isLoading = false, isError = true)))
                    },
                    onSuccess = { result ->
                        val done = (result.data as DoneMissionsResponse?)?.doneMissions
                        val items = androidx.compose.runtime.snapshots.SnapshotStateList<com.cytario.services.club.domain.club.entities.DoneMission>()
                        if (!first) items.addAll(paging.items)
                        items.addAll(done?.items.orEmpty())
                        updateUiModel(
                            currentState().uiModel?.copy(
                                doneMissionsPagingState = PagingState(
                                    items = items,
                                    isEmpty = items.isEmpty(),
                                    endReached = done?.items.isNullOrEmpty() || done?.lastPage == done?.currentPage,
                                    nextKey = page + 1,
                                )
                            )
                        )
                    }
                )
            }

            // The timed missions (MissionTabActionHandler's case 20 while loading,
            // MissionTabResultHandler's cases 12 and 0): with missions, their countdown starts in
            // place of any running one; with none, the list is cleared.
            MissionTabUiActions.OnLoadTimedMissions -> {
                // The countdown is swapped only on success, so a failed load leaves any running
                // countdown untouched.
                launchRequest(
                    request = getTimedMissionsUseCase(),
                    showLoading = false,
                    onLoading = { updateUiModel(currentState().uiModel?.copy(timedMissionsState = ViewState.Loading)) },
                    onError = { updateUiModel(currentState().uiModel?.copy(timedMissionsState = ViewState.Failed)) },
                    onSuccess = { result ->
                        val missions = (result.data as TimedMissionsResponse?)?.missions
                        if (timedMissionsJob.isActive) timedMissionsJob.cancel()
                        if (!missions.isNullOrEmpty()) {
                            // On the main thread with the other updates (case 0 ran it on
                            // Dispatchers.Default, where a tick's copy of the model could undo an
                            // update made meanwhile, such as a mission's score being taken).
                            timedMissionsJob = viewModelScope.launch { runTimedMissionsCountdown(missions) }
                        } else {
                            // With no missions, the old countdown has already been cancelled and
                            // the list is emptied, so no stale times remain.
                            updateUiModel(currentState().uiModel?.copy(timedMissionData = emptyList()))
                        }
                        updateUiModel(currentState().uiModel?.copy(timedMissionsState = ViewState.Content))
                    }
                )
            }

            // The day's missions (MissionTabActionHandler's case 18 while loading,
            // MissionTabResultHandler's cases 10 and 11): with missions, the countdown of the
            // day's time left starts.
            MissionTabUiActions.OnLoadDailyMissions -> {
                launchRequest(
                    request = getDailyMissionsUseCase.getDailyMissions(),
                    showLoading = false,
                    onLoading = { updateUiModel(currentState().uiModel?.copy(dailyMissionsViewState = ViewState.Loading)) },
                    onError = { updateUiModel(currentState().uiModel?.copy(dailyMissionsViewState = ViewState.Failed)) },
                    onSuccess = { result ->
                        val dailyMissions = result.data as DailyMissions?
                        if (!dailyMissions?.missions.isNullOrEmpty() && dailyMissions != null) {
                            // The countdown starts only when there are missions. dailyMissions is
                            // stored either way, even as null.
                            dispatch(MissionTabUiActions.OnStartDailyMissionsCountDownTimerWithTime(dailyMissions.leftTime))
                        }
                        updateUiModel(
                            currentState().uiModel?.copy(dailyMissionsViewState = ViewState.Content, dailyMissions = dailyMissions)
                        )
                    }
                )
            }

            // Counts the day's time left (seconds) down each second, one countdown at a time.
            is MissionTabUiActions.OnStartDailyMissionsCountDownTimerWithTime -> {
                // Cancelling the running countdown first means each new load restarts the count
                // from the fresh time left, rather than running two counts.
                dailyMissionsJob?.cancel()
                dailyMissionsJob = viewModelScope.launch {
                    // Each emission is the number of seconds left, converted into days, hours,
                    // minutes and seconds for the section.
                    clubTickerUtil.countdownFlow(action.remainingTime) {}.collectLatest { seconds ->
                        updateUiModel(currentState().uiModel?.copy(dailyMissionsTimeData = seconds.toTimeData()))
                    }
                }
            }

            // The welcome pack's missions (MissionTabResultHandler's cases 8 and 9: a failure marks
            // the section failed; a missing pack leaves no missions).
            MissionTabUiActions.OnLoadWelcomePack -> {
                // A pack with no missions and no pack at all both give an empty list with a
                // Content state.
                launchRequest(
                    request = getWelcomePackUseCase(),
                    showLoading = false,
                    onLoading = { updateUiModel(currentState().uiModel?.copy(welcomePackViewState = ViewState.Loading)) },
                    onError = { updateUiModel(currentState().uiModel?.copy(welcomePackViewState = ViewState.Failed)) },
                    onSuccess = { result ->
                        updateUiModel(
                            currentState().uiModel?.copy(
                                welcomePackMissions = (result.data as WelcomePack?)?.missions.orEmpty(),
                                welcomePackViewState = ViewState.Content,
                            )
                        )
                    }
                )
            }

            is MissionTabUiActions.OnCategorySelected -> {
                // The old category's missions are cleared at once, so they never appear under the
                // newly selected category while its missions load.
                updateUiModel(
                    currentState().uiModel?.copy(selectedMissionCategory = action.category, categoryMissions = emptyList())
                )
                dispatch(MissionTabUiActions.OnLoadCategoryMissions(action.category.id))
            }

            is MissionTabUiActions.OnLoadCategoryMissions -> {
                // Loads for two categories can overlap. Loading and error states are written for
                // either one, but the success check keeps only the answer for the selected
                // category.
                launchRequest(
                    request = getCategoryMissionsUseCase(action.categoryId),
                    showLoading = false,
                    onLoading = { updateUiModel(currentState().uiModel?.copy(missionCategoryViewState = ViewState.Loading)) },
                    onError = { updateUiModel(currentState().uiModel?.copy(missionCategoryViewState = ViewState.Failed)) },
                    onSuccess = { result ->
                        // A category's missions replace the list (case 14); an answer for a
                        // category no longer selected is dropped.
                        val model = currentState().uiModel
                        val data = result.data as CategoryMissions?
                        if (model?.selectedMissionCategory?.id == action.categoryId) {
                            // inviteCode is replaced as well, so it becomes null when the answer
                            // carries none.
                            updateUiModel(
                                model.copy(
                                    categoryMissions = data?.missions.orEmpty(),
                                    inviteCode = data?.inviteCode,
                                    missionCategoryViewState = ViewState.Content,
                                )
                            )
                        }
                    }
                )
            }

            // Reloads the selected category's missions. With no category selected, nothing
            // happens.
            MissionTabUiActions.OnRetryGetCategoryMissions -> {
                currentState().uiModel?.selectedMissionCategory?.id?.let {
                    dispatch(MissionTabUiActions.OnLoadCategoryMissions(it))
                }
            }

            is MissionTabUiActions.OnMissionClicked -> {
                // A guest is sent to log in; a member's done mission gives its score.
                val type = action.mission.type
                // This check comes before the type check, so a guest's tap on any mission, social
                // media included, leads to login.
                if (currentState().uiModel?.isLoggedIn != true) {
                    dispatch(MissionTabUiActions.OnLoginClicked)
                } else if (type is MissionType.SocialMedia) {
                    // A social media mission opens its dialog: follow the page, then claim its score.
                    updateUiModel(currentState().uiModel?.copy(userAlert = UserAlert.SocialMediaMission(action.mission, type)))
                } else if (action.mission.done) {
                    // A mission that is neither social media nor done ignores the tap.
                    dispatch(MissionTabUiActions.OnGetMissionScore(action.mission.id))
                }
            }

            is MissionTabUiActions.OnGetMissionScore, is MissionTabUiActions.OnGetInitialMissionScore -> {
                // Both actions carry a missionId. The cast on the right is reached only for
                // OnGetInitialMissionScore, since this branch admits no other type.
                val missionId = (action as? MissionTabUiActions.OnGetMissionScore)?.missionId
                    ?: (action as MissionTabUiActions.OnGetInitialMissionScore).missionId
                // One mission's button shows progress at a time.
                if (currentState().uiModel?.currentlyLoadingMissionButton != null) return
                // The loading id is cleared on both outcomes, so other buttons work again. On
                // success, the done-missions paging is reset before its load is dispatched, so
                // that list is loaded again from the start.
                launchRequest(
                    request = getMissionScoreUseCase(missionId),
                    showLoading = false,
                    onLoading = { updateUiModel(currentState().uiModel?.copy(currentlyLoadingMissionButton = missionId)) },
                    onError = { error ->
                        updateUiModel(currentState().uiModel?.copy(currentlyLoadingMissionButton = null))
                        emitLooseState(LooseState.ShowMessage(isError = true, message = error.message.orEmpty()))
                    },
                    onSuccess = { result ->
                        // The message told, the club's scores refreshed and the category's
                        // missions reloaded (as cases 19 and MissionSuccessResultMapper do).
                        // The service's envelope carries no message: the answer's own is told.
                        val message = (result.data as MissionScoreResponse?)?.message ?: result.message
                        emitLooseState(LooseState.ShowMessage(message = message.orEmpty(), toastType = ToastType.Success()))
                        updateUiModel(
                            currentState().uiModel?.copy(currentlyLoadingMissionButton = null, shouldUpdateClubInfo = true)
                        )
                        dispatch(MissionTabUiActions.OnRetryGetCategoryMissions)
                        dispatch(MissionTabUiActions.OnLoadWelcomePack)
                        dispatch(MissionTabUiActions.OnLoadDailyMissions)
                        dispatch(MissionTabUiActions.OnLoadTimedMissions)
                        updateUiModel(currentState().uiModel?.copy(doneMissionsPagingState = PagingState()))
                        dispatch(MissionTabUiActions.OnLoadDoneMissions)
                        dispatch(MissionTabUiActions.OnLoadMissions)
                    }
                )
            }

            // OnUpdateClubInfoRequested sets the same flag that score-granting actions set, and
            // OnUpdateClubInfoHandled clears it again.
            MissionTabUiActions.OnUpdateClubInfoRequested ->
                updateUiModel(currentState().uiModel?.copy(shouldUpdateClubInfo = true))

            MissionTabUiActions.OnUpdateClubInfoHandled ->
                updateUiModel(currentState().uiModel?.copy(shouldUpdateClubInfo = false))

            // Navigation to the mobile step of authentication leaves as a loose state; the model
            // does not change.
            MissionTabUiActions.OnLoginClicked ->
                emitLooseState(LooseState.Navigation(NavRoutes.AuthenticationNav.Mobile))

            // The page followed (MissionTabActionHandler's cases 22 and 23, MissionTabResultHandler's
            // case 20): the page opened, the follow told, the missions reloaded.
            is MissionTabUiActions.OnFollowSocialMediaLink -> {
                // Without a link, nothing happens: no page opens and no request is sent.
                val link = action.fields?.fields?.link ?: return
                // The page opens before the follow request, so it opens whatever the request's
                // outcome.
                emitLooseState(LooseState.OpenUrl(link))
                // On either outcome the follow state returns to Content, so the dialog's button is
                // usable again. Only success refreshes the whole tab.
                launchRequest(
                    request = followSocialMediaUseCase(FollowSocialMediaRequest(link)),
                    showLoading = false,
                    onLoading = { updateUiModel(currentState().uiModel?.copy(followSocialMediaState = ViewState.Loading)) },
                    onError = { error ->
                        updateUiModel(currentState().uiModel?.copy(followSocialMediaState = ViewState.Content))
                        emitLooseState(LooseState.ShowMessage(isError = true, message = error.message.orEmpty()))
                    },
                    onSuccess = { result ->
                        updateUiModel(currentState().uiModel?.copy(followSocialMediaState = ViewState.Content))
                        (result.data as MessageResponse?)?.message?.let { emitLooseState(LooseState.ShowMessage(message = it, toastType = ToastType.Success())) }
                        dispatch(MissionTabUiActions.OnRefresh)
                    }
                )
            }

            // The score claimed (MissionTabActionHandler's cases 19 and 21, MissionTabResultHandler's
            // case 19): the message told, the dialog closed, the club's scores and the missions reloaded.
            is MissionTabUiActions.OnClaimSocialMediaScore -> {
                // Without a link, nothing is claimed.
                val link = action.fields?.fields?.link ?: return
                // An error keeps the dialog open and sets its button back to Content. Success
                // clears userAlert, sets the club info flag and refreshes every section.
                launchRequest(
                    request = claimSocialMediaScoreUseCase(ClaimSocialMediaScoreRequest(link)),
                    showLoading = false,
                    onLoading = { updateUiModel(currentState().uiModel?.copy(claimSocialMediaScoreState = ViewState.Loading)) },
                    onError = { error ->
                        updateUiModel(currentState().uiModel?.copy(claimSocialMediaScoreState = ViewState.Content))
                        emitLooseState(LooseState.ShowMessage(isError = true, message = error.message.orEmpty()))
                    },
                    onSuccess = { result ->
                        (result.data as MessageResponse?)?.message?.let { emitLooseState(LooseState.ShowMessage(message = it, toastType = ToastType.Success())) }
                        updateUiModel(currentState().uiModel?.copy(claimSocialMediaScoreState = ViewState.Content, userAlert = null, shouldUpdateClubInfo = true))
                        dispatch(MissionTabUiActions.OnRefresh)
                    }
                )
            }

            // Clears userAlert, whichever alert it held: the social media mission or the final
            // magic box.
            MissionTabUiActions.OnDismissDialog ->
                updateUiModel(currentState().uiModel?.copy(userAlert = null))

            else -> Unit
        }
    }
}

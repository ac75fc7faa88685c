/*
 * Turns the mission tab's load results and UI events into state changes, with one function object
 * whose integer variant picks the callback to run. Variants 0 to 25 need a MissionTabViewModel
 * receiver. Most of them read viewModel.currentState.uiModel at call time, copy it with one
 * section's data or view state changed, and return it as StickyState.Success, or Success(null)
 * when no model exists yet. Other variants only forward the value as a MissionTabUiActions event,
 * or send loose states such as toasts and navigation before returning. Any other variant treats
 * the receiver as a PagingState and returns the id of the done mission at the index passed in.
 */
package com.cytario.club.presentation.tab.mission

import androidx.lifecycle.viewModelScope
import com.cytario.club.presentation.core.TimeData
import com.cytario.club.presentation.core.toTimeData
import com.cytario.core.domain.model.BaseCoin
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.domain.utils.TradeUtil
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.ui.component.ToastType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.club.domain.club.entities.CategoryMissions
import com.cytario.services.club.domain.club.entities.ClubMission
import com.cytario.services.club.domain.club.entities.DailyMissions
import com.cytario.services.club.domain.club.entities.DoneMission
import com.cytario.services.club.domain.club.entities.DoneMissionsResponse
import com.cytario.services.club.domain.club.entities.MagicBoxResponse
import com.cytario.services.club.domain.club.entities.MagicBoxScoreResponse
import com.cytario.services.club.domain.club.entities.MissionCategories
import com.cytario.services.club.domain.club.entities.MissionCategory
import com.cytario.services.club.domain.club.entities.MissionsResponse
import com.cytario.services.club.domain.club.entities.TimedMissionsResponse
import com.cytario.services.club.domain.club.entities.WelcomePack
import com.cytario.util.common.ext.isNotEmptyList
import ir.myter.bit24.R
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Result callbacks of the mission tab; [variant] selects which callback runs on [receiver].
 */
class MissionTabResultHandler(
    val receiver: Any?,
    val variant: Int
) : (Any?) -> Any? {

    /**
     * The return value comes from the matching branch: a StickyState for most results, Unit for
     * the branches that only forward an action, the whole currentState for variant 20, and a
     * mission id for any variant outside 0 to 25, including negative ones.
     */
    override fun invoke(value: Any?): Any? {
        return when (variant) {
            0 -> {
                val viewModel = receiver as MissionTabViewModel
                // The value is cast straight to DataResult.Success, so this branch and every other
                // success branch must only receive successful results. Any other value throws
                // ClassCastException.
                val result = value as DataResult.Success<*>
                val missions = (result.data as TimedMissionsResponse?)?.missions
                // A countdown still running from an earlier result is cancelled first, so only the
                // job started below stays active for the timed list.
                if (viewModel.timedMissionsJob.isActive) {
                    viewModel.timedMissionsJob.cancel(null)
                }
                if (!missions.isNullOrEmpty()) {
                    // The countdown runs on Dispatchers.Default inside viewModelScope, so it ends
                    // with the view model. Its handle is kept in timedMissionsJob so the next
                    // result can cancel it.
                    viewModel.timedMissionsJob = viewModel.viewModelScope.launch(Dispatchers.Default) {
                        viewModel.runTimedMissionsCountdown(missions)
                    }
                } else {
                    // With a null or empty list, the timed missions are cleared on the stored
                    // model rather than left holding entries from an earlier load.
                    val currentData = viewModel.currentState.uiModel as MissionTabUiModel?
                    viewModel.updateUiModel(currentData?.copy(timedMissions = emptyList()))
                }
                // The model is read again after the branch above, so any change made through
                // updateUiModel is carried into the returned state. The section is marked Content
                // whether or not missions arrived.
                val currentData = viewModel.currentState.uiModel as MissionTabUiModel?
                StickyState.Success(currentData?.copy(timedMissionsViewState = ViewState.Content))
            }

            // The selected category is passed on as a UI action. This branch itself changes no
            // state and returns Unit.
            1 -> {
                val viewModel = receiver as MissionTabViewModel
                viewModel.sendUiAction(MissionTabUiActions.OnCategorySelected(value as MissionCategory))
                Unit
            }

            // Variants 2 through 5 behave identically: each wraps the clicked mission in
            // OnMissionClicked and returns Unit.
            2 -> {
                val viewModel = receiver as MissionTabViewModel
                viewModel.sendUiAction(MissionTabUiActions.OnMissionClicked(value as ClubMission))
                Unit
            }

            3 -> {
                val viewModel = receiver as MissionTabViewModel
                viewModel.sendUiAction(MissionTabUiActions.OnMissionClicked(value as ClubMission))
                Unit
            }

            4 -> {
                val viewModel = receiver as MissionTabViewModel
                viewModel.sendUiAction(MissionTabUiActions.OnMissionClicked(value as ClubMission))
                Unit
            }

            5 -> {
                val viewModel = receiver as MissionTabViewModel
                viewModel.sendUiAction(MissionTabUiActions.OnMissionClicked(value as ClubMission))
                Unit
            }

            // The value must be a TimeData. It is forwarded unchanged to start the magic box
            // countdown.
            6 -> {
                val viewModel = receiver as MissionTabViewModel
                viewModel.sendUiAction(MissionTabUiActions.OnStartMagicBoxCountDownTimerWithTime(value as TimeData))
                Unit
            }

            7 -> {
                val viewModel = receiver as MissionTabViewModel
                val result = value as DataResult.Success<*>
                val currentData = viewModel.currentState.uiModel as MissionTabUiModel?
                var model: MissionTabUiModel? = null
                // Only the title and the time stamp change. With no current model the response is
                // dropped and Success(null) is returned. The time stamp falls back to "0" when the
                // response or its stamp is null.
                if (currentData != null) {
                    val response = result.data as MissionsResponse?
                    model = currentData.copy(
                        missionsTitle = response?.title,
                        timeStamp = response?.timeStamp ?: "0"
                    )
                }
                StickyState.Success(model)
            }

            // Variants 8, 10, 12, 13, 15 and 18 are failure handlers. Each ignores the value and
            // marks one section Failed on a copy of the model, so data loaded earlier for that
            // section stays in place.
            8 -> {
                val viewModel = receiver as MissionTabViewModel
                val currentData = viewModel.currentState.uiModel as MissionTabUiModel?
                StickyState.Success(currentData?.copy(welcomePackViewState = ViewState.Failed))
            }

            9 -> {
                val viewModel = receiver as MissionTabViewModel
                val result = value as DataResult.Success<*>
                val currentData = viewModel.currentState.uiModel as MissionTabUiModel?
                var model: MissionTabUiModel? = null
                // A null welcome pack gives an empty mission list and the time stamp "0". The
                // section is still marked Content.
                if (currentData != null) {
                    val welcomePack = result.data as WelcomePack?
                    model = currentData.copy(
                        welcomePackMissions = welcomePack?.missions ?: emptyList(),
                        welcomePackViewState = ViewState.Content,
                        timeStamp = welcomePack?.timeStamp ?: "0"
                    )
                }
                StickyState.Success(model)
            }

            10 -> {
                val viewModel = receiver as MissionTabViewModel
                val currentData = viewModel.currentState.uiModel as MissionTabUiModel?
                StickyState.Success(currentData?.copy(dailyMissionsViewState = ViewState.Failed))
            }

            11 -> {
                val viewModel = receiver as MissionTabViewModel
                val result = value as DataResult.Success<*>
                val dailyMissions = result.data as DailyMissions?
                if (dailyMissions?.missions.isNotEmptyList() && dailyMissions != null) {
                    val timeStamp = dailyMissions.timeStamp
                    viewModel.sendUiAction(MissionTabUiActions.OnStartDailyMissionsCountDownTimerWithTime(timeStamp))
                }
                // The section becomes Content and dailyMissions is stored even when it is null or
                // empty, replacing any earlier value.
                val currentData = viewModel.currentState.uiModel as MissionTabUiModel?
                StickyState.Success(
                    currentData?.copy(
                        dailyMissionsViewState = ViewState.Content,
                        dailyMissions = dailyMissions
                    )
                )
            }

            12 -> {
                val viewModel = receiver as MissionTabViewModel
                val currentData = viewModel.currentState.uiModel as MissionTabUiModel?
                StickyState.Success(currentData?.copy(timedMissionsViewState = ViewState.Failed))
            }

            13 -> {
                val viewModel = receiver as MissionTabViewModel
                val currentData = viewModel.currentState.uiModel as MissionTabUiModel?
                StickyState.Success(currentData?.copy(missionsViewState = ViewState.Failed))
            }

            14 -> {
                val viewModel = receiver as MissionTabViewModel
                val result = value as DataResult.Success<*>
                val currentData = viewModel.currentState.uiModel as MissionTabUiModel?
                var model: MissionTabUiModel? = null
                // The categorized list is replaced as a whole, not appended to. Null data leaves
                // it empty.
                if (currentData != null) {
                    val categoryMissions = result.data as CategoryMissions?
                    model = currentData.copy(categorizedMissions = categoryMissions?.missions ?: emptyList())
                }
                StickyState.Success(model)
            }

            15 -> {
                val viewModel = receiver as MissionTabViewModel
                val currentData = viewModel.currentState.uiModel as MissionTabUiModel?
                StickyState.Success(currentData?.copy(categoryMissionsViewState = ViewState.Failed))
            }

            // This is the done-missions failure. An existing paging state is copied as errored and
            // not loading, with isEmpty cleared. When there is none, a default PagingState takes
            // its place.
            16 -> {
                val viewModel = receiver as MissionTabViewModel
                val currentData = viewModel.currentState.uiModel as MissionTabUiModel?
                var model: MissionTabUiModel? = null
                if (currentData != null) {
                    val latestData = viewModel.currentState.uiModel as MissionTabUiModel?
                    val pagingState = latestData?.doneMissionsPagingState
                    val state = pagingState?.copy(isLoading = false, isEmpty = false, isError = true)
                        ?: PagingState()
                    model = currentData.copy(doneMissionsPagingState = state)
                }
                val latestData = viewModel.currentState.uiModel as MissionTabUiModel?
                if (latestData != null) {
                    val pagingState = latestData.doneMissionsPagingState
                    if (pagingState != null && pagingState.canLoadMore()) {
                        return StickyState.Success(model)
                    }
                }
                StickyState.Success(model)
            }

            17 -> {
                val viewModel = receiver as MissionTabViewModel
                val result = value as DataResult.Success<*>
                val currentData = viewModel.currentState.uiModel as MissionTabUiModel?
                if (currentData != null) {
                    val pagingState = currentData.doneMissionsPagingState!!
                    val newItems = (result.data as DoneMissionsResponse?)?.doneMissions?.items
                    if (!newItems.isNullOrEmpty()) {
                        // The new items are appended in place to the existing items list. The data
                        // class copy below is shallow, so the returned paging state shares that
                        // same list and already holds the new page.
                        pagingState.items.addAll(newItems)
                        val response = result.data as DoneMissionsResponse?
                        val lastPage = response?.doneMissions?.lastPage
                        val currentPage = response?.doneMissions?.currentPage
                        // For example, currentPage 3 with lastPage 3 sets isEndReached. Page 2 of
                        // 3 leaves it false. If both page numbers are null, they compare equal and
                        // the end is also reached. nextKey moves one past its value before this
                        // page, so 2 becomes 3.
                        StickyState.Success(
                            currentData.copy(
                                doneMissionsPagingState = currentData.doneMissionsPagingState!!.copy(
                                    isLoading = false,
                                    isError = false,
                                    isEndReached = lastPage == currentPage,
                                    nextKey = pagingState.nextKey + 1
                                )
                            )
                        )
                    } else {
                        // An empty page stops loading and sets isEmpty, even when earlier pages
                        // filled the list. It leaves nextKey and isEndReached unchanged.
                        StickyState.Success(
                            currentData.copy(
                                doneMissionsPagingState = currentData.doneMissionsPagingState!!.copy(
                                    isLoading = false,
                                    isEmpty = true,
                                    isError = false
                                )
                            )
                        )
                    }
                } else {
                    // Unlike most branches, a missing model here yields a fresh default
                    // MissionTabUiModel instead of null.
                    StickyState.Success(MissionTabUiModel())
                }
            }

            18 -> {
                val viewModel = receiver as MissionTabViewModel
                val currentData = viewModel.currentState.uiModel as MissionTabUiModel?
                StickyState.Success(currentData?.copy(categoriesViewState = ViewState.Failed))
            }

            19 -> {
                val viewModel = receiver as MissionTabViewModel
                val result = value as DataResult.Success<*>
                val message = result.message
                // A toast is shown only when the server returned a message. The club info refresh
                // is requested either way, and the model is returned unchanged.
                if (message != null) {
                    viewModel.sendLooseState(
                        LooseState.ShowMessage(
                            message = message,
                            description = null,
                            toastType = ToastType.Success()
                        )
                    )
                }
                viewModel.sendUiAction(MissionTabUiActions.OnUpdateClubInfoRequested)
                StickyState.Success(viewModel.currentState.uiModel)
            }

            // This branch follows the same path as variant 19, but it requests a full tab refresh.
            // It returns currentState itself rather than wrapping the model in a new StickyState.
            20 -> {
                val viewModel = receiver as MissionTabViewModel
                val result = value as DataResult.Success<*>
                val message = result.message
                if (message != null) {
                    viewModel.sendLooseState(
                        LooseState.ShowMessage(
                            message = message,
                            description = null,
                            toastType = ToastType.Success()
                        )
                    )
                }
                viewModel.sendUiAction(MissionTabUiActions.OnRefresh)
                viewModel.currentState
            }

            21 -> {
                val viewModel = receiver as MissionTabViewModel
                val result = value as DataResult.Success<*>
                val pagination = result.data as Pagination<*>?
                if (pagination != null) {
                    val items = pagination.items
                    if (items != null) {
                        // Only the first item of the page is used, and it is cast to BaseCoin. It
                        // is saved as the selected coin before navigating.
                        val coin = items.firstOrNull() as BaseCoin?
                        if (coin != null) {
                            TradeUtil.saveSelectedCoin(viewModel.tradePreferences, true, coin)
                        }
                    }
                }
                // Navigation to the Trade destination happens even when the page is null or empty
                // and no coin was saved.
                viewModel.sendLooseState(LooseState.NavigateToTopLevel(TopLevelDestination.Trade, true))
                StickyState.Success(viewModel.currentState.uiModel)
            }

            22 -> {
                val viewModel = receiver as MissionTabViewModel
                val result = value as DataResult.Success<*>
                // The first category decides the path. With none, the categories section is marked
                // Empty and the tab list is left as it was.
                val category = (result.data as MissionCategories?)?.categories?.firstOrNull() as MissionCategory?
                if (category == null) {
                    val currentData = viewModel.currentState.uiModel as MissionTabUiModel?
                    StickyState.Success(currentData?.copy(categoriesViewState = ViewState.Empty))
                } else {
                    // The missions of the first category are requested before the state is built.
                    // That category also becomes currentMissionCategory, and the full category
                    // list becomes the tabs.
                    viewModel.sendUiAction(MissionTabUiActions.OnLoadCategoryMissions(category.id))
                    val currentData = viewModel.currentState.uiModel as MissionTabUiModel?
                    var model: MissionTabUiModel? = null
                    if (currentData != null) {
                        val categories = result.data as MissionCategories?
                        model = currentData.copy(
                            categoryTabs = categories?.categories ?: emptyList(),
                            currentMissionCategory = category,
                            categoriesViewState = ViewState.Content
                        )
                    }
                    StickyState.Success(model)
                }
            }

            23 -> {
                val viewModel = receiver as MissionTabViewModel
                val currentData = viewModel.currentState.uiModel as MissionTabUiModel?
                var model: MissionTabUiModel? = null
                // The section is switched to Failed only when the model already has a magic box
                // section state. Otherwise the result is Success(null).
                val sectionState = currentData?.magicBoxSectionState
                if (sectionState != null) {
                    val state = sectionState.copy(viewState = ViewState.Failed)
                    // The Failed state is built from the first read of the model and then copied
                    // onto a second read.
                    val latestData = viewModel.currentState.uiModel as MissionTabUiModel?
                    if (latestData != null) {
                        model = latestData.copy(magicBoxSectionState = state)
                    }
                }
                StickyState.Success(model)
            }

            24 -> {
                val viewModel = receiver as MissionTabViewModel
                val result = value as DataResult.Success<*>
                // A response that carries a magic box fills the section. A response without one
                // falls through to the Disabled path below.
                val magicBox = (result.data as MagicBoxResponse?)?.magicBox
                if (magicBox != null) {
                    val remainingTime = magicBox.remainingTime
                    var model: MissionTabUiModel? = null
                    val currentData = viewModel.currentState.uiModel as MissionTabUiModel?
                    val sectionState = currentData?.magicBoxSectionState
                    if (sectionState != null) {
                        val day = magicBox.day
                        // A remaining time means the current step is Locked. With no remaining
                        // time, the step is Consumable.
                        val currentStep = Step(
                            magicBox.currentStep.toInt(),
                            if (remainingTime != null) ScoreStatus.Locked else ScoreStatus.Consumable
                        )
                        // The remaining time is converted with toLong and then toTimeData to drive
                        // the step timer. A Consumable step gets a null timer.
                        val timer = if (remainingTime != null) remainingTime.toLong().toTimeData() else null
                        // Step numbers are converted to Int and stored as a persistent list,
                        // keeping the response's order.
                        val allSteps = magicBox.steps.map { it.number.toInt() }
                        val state = sectionState.copy(
                            day = day,
                            stepCompletionTimeLeft = timer,
                            currentStep = currentStep,
                            allSteps = allSteps.toPersistentList(),
                            isEnabled = magicBox.isEnabled,
                            viewState = ViewState.Content
                        )
                        val latestData = viewModel.currentState.uiModel as MissionTabUiModel?
                        if (latestData != null) {
                            model = latestData.copy(magicBoxSectionState = state)
                        }
                    }
                    // This early return keeps the Disabled update below from running. The model
                    // stays null when there was no section state.
                    return StickyState.Success(model)
                }
                var model: MissionTabUiModel? = null
                val currentData = viewModel.currentState.uiModel as MissionTabUiModel?
                val sectionState = currentData?.magicBoxSectionState
                if (sectionState != null) {
                    // Without a magic box, the section is marked Disabled rather than Failed, so
                    // it is shown as unavailable and not as an error.
                    val state = sectionState.copy(viewState = ViewState.Disabled)
                    val latestData = viewModel.currentState.uiModel as MissionTabUiModel?
                    if (latestData != null) {
                        model = latestData.copy(magicBoxSectionState = state)
                    }
                }
                StickyState.Success(model)
            }

            25 -> {
                val viewModel = receiver as MissionTabViewModel
                val result = value as DataResult.Success<*>
                val message = result.message
                val data = result.data
                val toastText = message ?: R.string.scoreReceivedSuccessfully.toString()
                // The toast is sent before any state change, and it is shown on every successful
                // score.
                viewModel.sendLooseState(
                    LooseState.ShowMessage(
                        message = toastText,
                        description = null,
                        toastType = ToastType.Success()
                    )
                )
                val response = data as MagicBoxScoreResponse?
                if (response?.isFinalBox == true) {
                    val currentData = viewModel.currentState.uiModel as MissionTabUiModel?
                    if (currentData != null) {
                        val score = response.score?.toInt() ?: 0
                        // The copy is stored, so the final box alert reaches the returned state.
                        viewModel.updateUiModel(currentData.copy(userAlerts = UserAlert.FinalMagicBoxOpened(score)))
                    }
                }
                // After a score is received, the magic box state and the club info are both
                // requested again, as one call with those two actions in that order.
                viewModel.sendUiActions(
                    MissionTabUiActions.OnLoadMagicBoxesState,
                    MissionTabUiActions.OnUpdateClubInfoRequested
                )
                // The model is read again here, so the returned state includes the alert when one
                // was stored.
                StickyState.Success(viewModel.currentState.uiModel)
            }

            else -> {
                // Key of the done mission at the given index
                val pagingState = receiver as PagingState<*>
                (pagingState.items[value as Int] as DoneMission).id
            }
        }
    }
}

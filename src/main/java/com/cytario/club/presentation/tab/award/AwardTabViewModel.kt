/*
 * Drives the club's prize tab by turning each user action into state changes, one-off effects
 * (messages, navigation, links) or requests for the prize list and for claiming a prize. On
 * creation it queues a first load and starts watching the shared filter manager, whose events
 * update the filter count and reload the list. Selecting a prize picks one of three dialogs from
 * the login state, another active prize and the score. Confirming runs the claim request, whose
 * answer fills the received dialog and flags the club info for refresh. Two job fields keep at
 * most one list load and one claim running.
 */
package com.cytario.club.presentation.tab.award

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.domain.model.WEEvent
import com.cytario.club.presentation.tab.award.core.PrizeDialogType
import com.cytario.club.presentation.tab.award.core.PrizeFilterManager
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.presentation.Util
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.club.domain.club.entities.GetPrizeRequest
import com.cytario.services.club.domain.club.usecase.GetClubPrizesUseCase
import com.cytario.services.club.domain.club.usecase.GetPrizeUseCase
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.ext.orPlaceholder
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import ir.myter.bit24.R
import javax.inject.Inject
import kotlinx.collections.immutable.toPersistentList
import com.cytario.core.ui.component.ViewState
import com.cytario.services.club.domain.club.entities.ClubPrizes
import com.cytario.services.club.domain.club.entities.GetPrizeResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class AwardTabViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val analyticsRepository: AnalyticsRepositoryImpl,
    private val userUtil: UserUtil,
    private val prizeFilterManager: PrizeFilterManager,
    private val getClubPrizesUseCase: GetClubPrizesUseCase,
    private val getPrizeUseCase: GetPrizeUseCase,
) : BaseViewModel<AwardTabUiModel, UiState<AwardTabUiModel>, AwardTabUiActions>(initialState) {

    /**
     * Held so a new claim, or a dismissed score dialog, cancels the previous claim before it can
     * touch the state.
     */
    private var getPrizeJob: Job? = null
    /**
     * Held so each load cancels the one before it, and an older, slower answer can't overwrite the
     * list for a newer sort or filter.
     */
    private var loadPrizesJob: Job? = null

    init {
        dispatchAll(
            AwardTabUiActions.OnLoadPrizes,
            AwardTabUiActions.OnObserveFilters
        )
    }

    override fun onAction(action: AwardTabUiActions) {
        when (action) {
            AwardTabUiActions.OnObserveFilters -> {
                // This collector runs for the life of viewModelScope and ignores the emitted
                // value. Each event re-reads the applied filters and reloads through OnRefresh.
                prizeFilterManager.actionFlow
                    .onEach {
                        val size = prizeFilterManager.appliedFiltersView.size
                        // The count comes from appliedFiltersView at the moment of the event, not
                        // from the event itself.
                        updateState(uiModel?.copy(filterCount = size))
                        dispatch(AwardTabUiActions.OnRefresh)
                    }
                    .launchIn(viewModelScope)
            }

            is AwardTabUiActions.OnCopyText -> viewModelScope.launch {
                Util.copyToClipboard(context, action.text)
                // The message is the text of R.string.copied (it passed the id's number as the text).
                emitEffect(LooseState.ShowMessage(message = context.getString(R.string.copied)))
            }

            AwardTabUiActions.OnDeclineFilters -> viewModelScope.launch {
                // Clearing must come before the emit: the filter observer reacts to this event by
                // reading the size and reloading, so it sees zero filters and loadPrizes sends an
                // empty exclusion list.
                prizeFilterManager.appliedFilters.clear()
                prizeFilterManager.actionEvents.emit(Unit)
            }

            AwardTabUiActions.OnDismissPrizeDialog -> {
                updateState(uiModel?.copy(prizeDialogType = null))
            }

            is AwardTabUiActions.OnGetPrize -> {
                // Cancelling first leaves only the newest claim able to update the button and the
                // dialog.
                getPrizeJob?.cancel()
                // Loading is shown on the button through onLoading rather than by launchRequest.
                // On error, the button is restored and the dialog closed before the message is
                // emitted.
                getPrizeJob = launchRequest(
                    getPrizeUseCase(
                        GetPrizeRequest(
                            prizeId = action.prize.id
                        )
                    ),
                    onError = { error ->
                        updateState(uiModel?.copy(getPrizeButton = ViewState.Content, prizeDialogType = null))
                        emitEffect(LooseState.ShowMessage(isError = true, message = error.message.orEmpty()))
                    },
                    action = action,
                    showLoading = false,
                    onLoading = {
                        updateState(uiModel?.copy(getPrizeButton = ViewState.Loading))
                    },
                ) { result ->
                    // The prize is the member's: its dialog shows what it cost and what is left, and
                    // the club's scores are refreshed (the answer of this version carries the
                    // prize, the member's score and the score spent).
                    val response = result.data as GetPrizeResponse?
                    updateState(
                        uiModel?.copy(
                            getPrizeButton = ViewState.Content,
                            spentScore = response?.formattedSpentScore,
                            leftScore = response?.formattedLeftScore,
                            currentScore = response?.formattedLeftScore,
                            prizeDialogType = PrizeDialogType.PrizeReceived(response),
                            shouldUpdateClubInfo = true,
                        )
                    )
                }
            }

            // Only the claim job is cancelled here; prizeDialogType is left as it is.
            AwardTabUiActions.OnGetScoreDialogDismissed -> {
                getPrizeJob?.cancel()
            }

            is AwardTabUiActions.OnLinkClicked -> {
                emitEffect(LooseState.OpenUrl(action.link))
            }

            AwardTabUiActions.OnLoadPrizes -> {
                loadPrizes(action)
            }

            AwardTabUiActions.OnNavigateToAuthentication -> {
                emitEffect(
                    LooseState.Navigation(
                        NavRoutes.AuthenticationNav.Mobile
                    )
                )
            }

            AwardTabUiActions.OnNavigateToFilterScreen -> {
                emitEffect(LooseState.Navigation(NavRoutes.Club.PrizeFilterScreenDestination))
            }

            AwardTabUiActions.OnRefresh -> {
                // OnRefresh, not OnLoadPrizes, is what launchRequest receives as the action.
                loadPrizes(AwardTabUiActions.OnRefresh)
            }

            is AwardTabUiActions.OnPrizeSelected -> {
                // A guest never sees a prize dialog and is sent to mobile authentication instead.
                if (userUtil.isLoggedIn()) {

                    analyticsRepository.logEvent(
                        WEEvent.ClubPrizesClicked(
                            name = action.prize.title.orPlaceholder("-")
                        )
                    )

                    // Both values are parsed with the same arguments so they compare on equal
                    // terms. currentScore is null until OnSetCurrentScore or a claim sets it, and
                    // what parseBigDecimal returns for null is up to ConversionUtil.
                    val prizeScore = ConversionUtil.parseBigDecimal(action.prize.needScore, 7, false)
                    val currentScore = ConversionUtil.parseBigDecimal(uiModel?.currentScore, 7, false)

                    // Another active prize takes priority even when the score is enough; only
                    // after that is the score compared. With no other active prize, needScore
                    // "500" against a current score of "300" gives InsufficientScore. Needing
                    // "300" gives PrizeDetails, because an equal score is not greater.
                    if (action.prize.anotherActivePrize != null) {
                        viewModelScope.launch {
                            dispatch(
                                AwardTabUiActions.OnShowPrizeDialog(
                                    PrizeDialogType.ActivePrizeWaring(action.prize)
                                )
                            )
                        }
                    } else if (prizeScore.isGreaterThan(currentScore)) {
                        viewModelScope.launch {
                            dispatch(
                                AwardTabUiActions.OnShowPrizeDialog(
                                    PrizeDialogType.InsufficientScore(action.prize)
                                )
                            )
                        }
                    } else {
                        viewModelScope.launch {
                            dispatch(
                                AwardTabUiActions.OnShowPrizeDialog(
                                    PrizeDialogType.PrizeDetails(action.prize)
                                )
                            )
                        }
                    }
                } else {
                    viewModelScope.launch {
                        dispatch(AwardTabUiActions.OnNavigateToAuthentication)
                    }
                }
            }

            is AwardTabUiActions.OnSetCurrentScore -> {
                // The score set here is later replaced by the left score from a successful claim.
                updateState(uiModel?.copy(currentScore = action.score))
            }

            is AwardTabUiActions.OnShowPrizeDialog -> {
                updateState(
                    uiModel?.copy(
                        prizeDialogType = action.prizeDialogType
                    )
                )
            }

            is AwardTabUiActions.OnSortSelected -> {
                // Choosing the sort that is already selected changes nothing and triggers no
                // reload.
                if (action.sort != uiModel?.selectedSort) {
                    updateState(uiModel?.copy(selectedSort = action.sort))
                    // The sort is stored first because loadPrizes reads sortField and sortOrder
                    // from uiModel.
                    dispatch(AwardTabUiActions.OnLoadPrizes)
                }
            }

            // shouldUpdateClubInfo works as a one-shot flag: it is set to true on request or after
            // a claim and reset to null here, so its consumer must report this action after acting
            // on it.
            AwardTabUiActions.OnUpdateClubInfoHandled -> {
                updateState(uiModel?.copy(shouldUpdateClubInfo = null))
            }

            // This sets the same flag a successful claim sets, so both paths lead to one refresh
            // of the club info.
            AwardTabUiActions.OnUpdateClubInfoRequested -> {
                updateState(uiModel?.copy(shouldUpdateClubInfo = true))
            }
        }
    }

    fun loadPrizes(action: AwardTabUiActions) {
        // Applied filter ids that parse as numbers are sent as excluded statuses
        val applied = mutableListOf<Int>()
        // Ids that don't parse as Int are skipped through return@forEach. For example, ids "2",
        // "x" and "05" give 2 and 5, which are sent as "2" and "5", so leading zeros are dropped.
        prizeFilterManager.appliedFiltersView.forEach { item ->
            applied.add(item.id.toIntOrNull() ?: return@forEach)
        }

        loadPrizesJob?.cancel()
        // The list is replaced whole on each answer; a null answer or a null prizes list leaves an
        // empty list rather than the old one.
        loadPrizesJob = launchRequest(
            getClubPrizesUseCase.getClubPrizes(
                uiModel?.selectedSort?.sortField,
                uiModel?.selectedSort?.sortOrder,
                ArrayList(applied.map { it.toString() })
            ),
            action = action,
        ) { result ->
            val prizes = result.data as ClubPrizes?
            updateState(
                uiModel?.copy(
                    prizes = prizes?.prizes.orEmpty().toPersistentList(),
                ),
            )
        }
    }

    // The members this view model calls in another base's form.
    private val uiModel: AwardTabUiModel? get() = currentState().uiModel

    /**
     * When uiModel is null, every copy above is null too, and that null is passed on as it is.
     */
    private fun updateState(model: AwardTabUiModel?) = updateUiModel(model)

    private fun emitEffect(state: LooseState<AwardTabUiModel>) = emitLooseState(state)

    private fun dispatchAll(vararg actions: AwardTabUiActions) = dispatchActions(*actions)
}

/*
 * Drives the lottery tab. It loads the lottery details, runs a countdown to the lottery's end,
 * lets the member pick how many chances to take, and submits that request. Every flow goes through
 * handleAction, which mostly dispatches further actions and replaces the UI model with a copy that
 * changes one or two fields. A load stores the lottery, restarts the countdown and then derives
 * the maximum chances from the stored data, so the chance stepper depends on that order. A
 * collector started from init watches only the chance field and recomputes the remaining score and
 * the three button states whenever it changes.
 */
package com.cytario.club.presentation.tab.lottery

import androidx.lifecycle.viewModelScope
import com.cytario.club.presentation.core.ClubTickerUtil
import com.cytario.club.presentation.core.TimeData
import com.cytario.club.presentation.core.toTimeData
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.club.domain.club.entities.GetChanceRequest
import com.cytario.services.club.domain.club.entities.LotteryData
import com.cytario.services.club.domain.club.entities.MessageResponse
import com.cytario.services.club.domain.club.entities.enums.LotteryStatus
import com.cytario.core.ui.component.ToastType
import com.cytario.services.club.domain.club.usecase.GetChanceUseCase
import com.cytario.services.club.domain.club.usecase.GetLotteryDetailUseCase
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.ext.isLessOrEqual
import com.cytario.util.common.ext.isNumericallyEqual
import com.dokar.sheets.BottomSheetValue
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.ranges.coerceAtLeast

/**
 * The initial state is a success state, so the tab can render before any load. isLoggedIn is read
 * from userUtil only here, when the state is built. The max-chance step asks userUtil again each
 * time it runs. chance and maxChanceToEarn stay empty until a load fills them.
 */
@HiltViewModel
class LotteryTabViewModel @Inject constructor(
    private val getLotteryDetailUseCase: GetLotteryDetailUseCase,
    private val getChanceUseCase: GetChanceUseCase,
    private val clubTickerUtil: ClubTickerUtil,
    private val userUtil: UserUtil,
) : BaseViewModel<
        LotteryTabUiModel,
        UiState<LotteryTabUiModel>,
        LotteryTabUiActions>(
    initialState = StickyState.Success(
        LotteryTabUiModel(
            isLoggedIn = userUtil.isLoggedIn(),
            clubInfo = null,
            chance = "",
            maxChanceToEarn = "",
            scoreAfterGettingChance = "-",
            lotteryData = null,
            activeLotteryTimeData = TimeData(),
            noChanceBottomSheetState = BottomSheetValue.Collapsed,
            getChanceBottomSheetState = BottomSheetValue.Collapsed,
            increaseButtonViewState = ViewState.Content,
            decreaseButtonViewState = ViewState.Content,
            getChanceButtonViewState = ViewState.Content,
        )
    )
) {

    /**
     * Handle of the running countdown. It is replaced on each OnObserveActiveLotteryTime so that a
     * later load can cancel the previous ticker.
     */
    private var activeTimeJob: Job

    init {
        dispatch(LotteryTabUiActions.OnLoadLotteryDetails)
        // The chance observer is started once, from here. Dispatching it again would add a second
        // collector writing the same fields.
        dispatch(LotteryTabUiActions.OnObserveScoreAfterGettingChance)
        // A new Job() is active until it is cancelled. The first countdown therefore finds this
        // placeholder active and cancels it before launching its own, and nothing ever runs under
        // it.
        activeTimeJob = Job()
    }

    override fun handleAction(action: LotteryTabUiActions) {
        when (action) {

            LotteryTabUiActions.OnLoadLotteryDetails -> {
                // lotteryData is stored before the max-chance action is dispatched because that
                // action reads userAvailableChance from the current state. Its neededScore
                // argument only decides whether it runs at all.
                launchRequest(
                    request = getLotteryDetailUseCase.getLotteryDetail(),
                    action = action,
                    onError = {},
                    onSuccess = { result ->
                        // The lottery is shown, its countdown started from the time left, then the
                        // chances the member can take are worked out (as LotteryTabCallback2 does).
                        val lotteryData = result.data as LotteryData?
                        lotteryData?.lotteryData?.leftTime?.toLongOrNull()?.let {
                            // leftTime is a string of seconds. A missing or non-integer value
                            // starts no countdown, and any earlier ticker keeps running.
                            dispatch(LotteryTabUiActions.OnObserveActiveLotteryTime(it))
                        }
                        updateUiModel(currentState().uiModel?.copy(lotteryData = lotteryData))
                        dispatch(LotteryTabUiActions.OnCalculateMaxChanceToEarn(lotteryData?.lotteryNeedScore))
                    }
                )
            }

            // A refresh reruns the whole load, so the countdown restarts from the fresh leftTime.
            LotteryTabUiActions.OnRefresh -> dispatch(LotteryTabUiActions.OnLoadLotteryDetails)

            is LotteryTabUiActions.OnChanceEntered -> {
                // Typed text is stored as it is. The stepper, the observer and the submit step
                // each parse it when they need a number.
                updateUiModel(currentState().uiModel?.copy(chance = action.chance))
            }

            LotteryTabUiActions.OnGetChanceClicked -> {
                // This uses the isLoggedIn flag kept in the model since construction. A member who
                // is not logged in is sent to the mobile authentication route instead of seeing a
                // sheet.
                if (currentState().uiModel?.isLoggedIn == true) {
                    // Only a needed score strictly above the club score opens the no-chance sheet.
                    // With need 100 and score 100, the get-chance sheet opens.
                    if (
                        ConversionUtil.parseBigDecimal(
                            currentState().uiModel?.lotteryData?.lotteryNeedScore,
                            7,
                            false
                        ).isGreaterThan(
                            ConversionUtil.parseBigDecimal(
                                currentState().uiModel?.lotteryData?.userClubScore,
                                7,
                                false
                            )
                        )
                    ) {
                        dispatch(LotteryTabUiActions.OnShowNoChangeBottomSheet)
                    } else {
                        dispatch(LotteryTabUiActions.OnShowGetChangeBottomSheet)
                    }
                } else {
                    dispatch(LotteryTabUiActions.OnNavigateToAuthentication)
                }
            }

            LotteryTabUiActions.OnNavigateToAuthentication -> {
                emitLooseState(
                    LooseState.Navigation(
                        NavRoutes.AuthenticationNav.Mobile
                    )
                )
            }

            LotteryTabUiActions.OnDecreaseChanceClicked -> {
                // Stepping down stops at 1. "2" becomes "1", while "1" would give 0, which fails
                // the greater-than-zero check and leaves the field unchanged. setScale(0, DOWN)
                // drops any fraction, so "2.5" becomes "1".
                val operation =
                    ConversionUtil.parseBigDecimal(currentState().uiModel?.chance, 7, false) -
                            BigDecimal.ONE
                if (operation.isGreaterThan(BigDecimal.ZERO)) {
                    updateUiModel(
                        currentState().uiModel
                            ?.copy(chance = operation.setScale(0, RoundingMode.DOWN).toPlainString())
                    )
                }
            }

            LotteryTabUiActions.OnIncreaseChanceClicked -> {
                var operation =
                    ConversionUtil.parseBigDecimal(currentState().uiModel?.chance, 7, false) +
                            BigDecimal.ONE
                // A step up is stored only while it stays at or below maxChanceToEarn. With max
                // "3", "2" becomes "3", but "3" stays because 4 exceeds the cap.
                if (operation.isLessOrEqual(
                        ConversionUtil.parseBigDecimal(
                            currentState().uiModel?.maxChanceToEarn,
                            7,
                            false
                        )
                    )
                ) {
                    updateUiModel(
                        currentState().uiModel
                            ?.copy(chance = operation.setScale(0, RoundingMode.DOWN).toPlainString())
                    )
                }
            }

            LotteryTabUiActions.OnShowGetChangeBottomSheet -> {
                updateUiModel(
                    currentState().uiModel?.copy(
                        getChanceBottomSheetState = BottomSheetValue.Expanded
                    )
                )
            }

            LotteryTabUiActions.OnDismissGetChangeBottomSheet -> {
                updateUiModel(currentState().uiModel?.copy(getChanceBottomSheetState = BottomSheetValue.Collapsed))
            }

            LotteryTabUiActions.OnDismissNoChangeBottomSheet -> {
                updateUiModel(currentState().uiModel?.copy(noChanceBottomSheetState = BottomSheetValue.Collapsed))
            }

            LotteryTabUiActions.OnShowNoChangeBottomSheet -> {
                updateUiModel(
                    currentState().uiModel?.copy(
                        noChanceBottomSheetState = BottomSheetValue.Expanded
                    )
                )
            }

            LotteryTabUiActions.OnObserveScoreAfterGettingChance -> {
                // Mapping to chance and applying distinctUntilChanged make the block run only when
                // chance changes. Its own updateUiModel re-emits state with the same chance, which
                // is dropped here, so it cannot loop. A new lotteryData or cap with an unchanged
                // chance leaves these derived fields as they were.
                stateFlow.map {
                    it.uiModel?.chance
                }.distinctUntilChanged().onEach { chance ->
                    val chancedAsBigDecimal =
                        ConversionUtil.parseBigDecimal(chance, 7, false)
                    val currentChanceAsBigDecimal =
                        ConversionUtil.parseBigDecimal(currentState().uiModel?.lotteryData?.userClubScore, 7, false)
                    val currentNeededScoreAsBigDecimal =
                        ConversionUtil.parseBigDecimal(currentState().uiModel?.lotteryData?.lotteryNeedScore, 7, false)
                    // The score left is the club score minus the truncated cost of the chosen
                    // chances, truncated and floored at zero. With score 250 and need 100, chance
                    // 2 gives 50, while chance 3 gives -50 and is shown as 0.
                    val newCalculatedChance = (currentChanceAsBigDecimal - (chancedAsBigDecimal).multiply(
                        currentNeededScoreAsBigDecimal
                    ).setScale(0, RoundingMode.DOWN)).setScale(
                        0,
                        RoundingMode.DOWN
                    ).coerceAtLeast(BigDecimal.ZERO)
                    val maxChanceToEarn = ConversionUtil.parseBigDecimal(
                        currentState().uiModel?.maxChanceToEarn,
                        7,
                        false
                    )
                    // Increase is disabled when one more chance would pass the cap, and decrease
                    // when the chance is exactly 1. Submit is disabled only once the chance
                    // already exceeds the cap. With a cap of 3 and chance 3, increase is disabled
                    // and submit stays enabled.
                    updateUiModel(
                        currentState().uiModel?.copy(
                            scoreAfterGettingChance = newCalculatedChance.toPlainString(),
                            increaseButtonViewState = if ((chancedAsBigDecimal + BigDecimal.ONE).isGreaterThan(maxChanceToEarn)
                            ) ViewState.Disabled else
                                ViewState.Content,
                            decreaseButtonViewState = if ((chancedAsBigDecimal - BigDecimal.ONE)
                                    .isNumericallyEqual(BigDecimal.ZERO)
                            ) ViewState.Disabled else ViewState.Content,
                            getChanceButtonViewState = if (chancedAsBigDecimal.isGreaterThan(maxChanceToEarn)
                            ) ViewState.Disabled else ViewState.Content
                        )
                    )
                }.launchIn(this@LotteryTabViewModel.viewModelScope)

            }

            is LotteryTabUiActions.OnObserveActiveLotteryTime -> {
                val totalSeconds: Long = action.totalSeconds
                // Any running countdown is stopped first, so only one ticker writes
                // activeLotteryTimeData at a time. It ticks on the main thread with the other
                // updates: from another thread its copy of the model could undo one made meanwhile
                // (the chance picked when the maximum was worked out).
                if (activeTimeJob.isActive) activeTimeJob.cancel()
                // The ticker runs in viewModelScope, so it also stops when the view model is
                // cleared. collectLatest drops a tick still being handled when the next one
                // arrives.
                activeTimeJob = viewModelScope.launch {
                    clubTickerUtil.countdownFlow(totalSeconds) {
                        // At zero the lottery has ended (LotteryTabCallback's last case).
                        updateUiModel(currentState().uiModel?.let { it.copy(lotteryData = it.lotteryData?.copy(lotteryStatus = LotteryStatus.ENDED)) })
                    }.collectLatest { countDownTime ->
                        updateUiModel(
                            currentState().uiModel?.copy(
                                activeLotteryTimeData = countDownTime.toTimeData()
                            )
                        )
                    }
                }
            }

            is LotteryTabUiActions.OnCalculateMaxChanceToEarn -> {
                val neededScore: String? = action.neededScore
                // The cap is computed only for a logged-in user with a loaded needed score;
                // otherwise maxChanceToEarn and chance keep their values. The needed score's value
                // itself is not used below.
                if (userUtil.isLoggedIn() && neededScore != null) {
                    val maxChanceToEarn = ConversionUtil.parseBigDecimal(
                        currentState().uiModel?.lotteryData?.userAvailableChance,
                        7,
                        false,
                    )
                    // A positive available chance becomes the cap with trailing zeros dropped,
                    // e.g. "10.00" gives "10". The chance resets to "1" in the same copy, so the
                    // observer, when chance changes, already sees the new cap. Zero or less clears
                    // the cap to an empty string.
                    if (maxChanceToEarn.isGreaterThan(BigDecimal.ZERO)) {
                        val maxChanceToEarnNumber: String =
                            maxChanceToEarn.stripTrailingZeros().toPlainString()
                        updateUiModel(
                            currentState().uiModel?.copy(
                                maxChanceToEarn = maxChanceToEarnNumber,
                                chance = "1"
                            )
                        )
                    } else updateUiModel(currentState().uiModel?.copy(maxChanceToEarn = ""))
                }

            }

            LotteryTabUiActions.OnGetChanceSubmitted -> {
                // The score spent is the needed score times the chance, truncated to a whole
                // number. Need 100 and chance 3 send "300"; need 12.5 and chance 3 give 37.5, sent
                // as "37".
                val operation = (ConversionUtil.parseBigDecimal(
                    currentState().uiModel?.lotteryData?.lotteryNeedScore,
                    7,
                    false
                ) * ConversionUtil.parseBigDecimal(currentState().uiModel?.chance, 7, false))
                    .setScale(0, RoundingMode.DOWN)
                // With action null and showLoading false, progress shows only as the button's
                // Loading state. Both outcomes collapse the sheet and return the button to
                // Content. An error shows its own message, or an empty one when it has none.
                launchRequest(
                    request = getChanceUseCase.getChance(
                        GetChanceRequest(operation.toPlainString())
                    ),
                    onLoading = {
                        updateUiModel(currentState().uiModel?.copy(getChanceButtonViewState = ViewState.Loading))
                    },
                    action = null,
                    showLoading = false,
                    onError = { error ->
                        updateUiModel(
                            currentState().uiModel?.copy(
                                getChanceBottomSheetState = BottomSheetValue.Collapsed,
                                getChanceButtonViewState = ViewState.Content,
                            )
                        )
                        emitLooseState(LooseState.ShowMessage(isError = true, message = error.message.orEmpty()))
                    },
                    onSuccess = { result ->
                        // As LotteryTabCallback2's last case: the message told, the sheet closed,
                        // the chance field back to 1.
                        // The service's envelope carries no message: the answer's own is told (it told an empty one).
                        val message = (result.data as MessageResponse?)?.message ?: result.message
                        emitLooseState(LooseState.ShowMessage(message = message.orEmpty(), toastType = ToastType.Success()))
                        updateUiModel(
                            currentState().uiModel?.copy(
                                getChanceBottomSheetState = BottomSheetValue.Collapsed,
                                getChanceButtonViewState = ViewState.Content,
                                chance = "1",
                            )
                        )
                    }
                )
            }

            is LotteryTabUiActions.OnSetUserClubInfo -> {
                // clubInfo is only stored here; nothing in this class reads it.
                updateUiModel(currentState().uiModel?.copy(clubInfo = action.clubInfo))
            }
        }
    }
}

/*
 * Runs the sheet that creates a new invite code. It loads the friend shares the user may offer,
 * keeps the split between user and friend in step with a slider, and sends the chosen share
 * together with a default flag. Construction dispatches GetSteps. When that succeeds it fills the
 * steps, base referral and slider range, then starts ObserveChanges, which watches sliderValue and
 * rewrites yourRate and friendsRate. The slider, checkbox and reset actions only edit the model.
 * CreateNewReferralCode reads the current model and reports the outcome as a SuccessType on
 * events.
 */
package com.cytario.invite_friends.presentation.component.createInviteCodeSheet

import androidx.lifecycle.viewModelScope
import com.cytario.analytics.sentry.reportException
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.sso.users.domain.entity.referral.CreateReferralCodeResult
import com.cytario.services.sso.users.domain.entity.referral.FriendsReceiveRange
import com.cytario.services.sso.users.domain.usecase.referral.CreateReferralCodeUseCase
import com.cytario.services.sso.users.domain.usecase.referral.GetFriendsReceiveRangeUseCase
import com.cytario.util.common.ext.ConversionUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * The state starts as Loading, with no steps and a placeholder slider range of 0 to 30, until the
 * range request fills them in.
 */
@HiltViewModel
internal class CreateNewInviteCodeSheetViewModel @Inject constructor(
    private val getFriendsReceiveRangeUseCase: GetFriendsReceiveRangeUseCase,
    private val createReferralCodeUseCase: CreateReferralCodeUseCase,
) : BaseViewModel<CreateNewInviteCodeUiModel, UiState<CreateNewInviteCodeUiModel>, CreateNewInviteCodeUiActions>(
    initialState = StickyState.Loading(
        uiModel = CreateNewInviteCodeUiModel(
            steps = persistentListOf(),
            yourRate = "",
            friendsRate = "",
            baseReferral = 0,
            sliderValue = 0f,
            sliderRange = 0f..30f,
            setAsDefaultChecked = false,
            buttonState = ViewState.Content
        )
    )
) {

    // One-shot events telling the sheet which kind of code was created
    private val mutableEvents = MutableSharedFlow<SuccessType>()
    /**
     * The flow keeps no replay or buffer, so an event emitted while nothing collects is lost, and
     * each emit waits until every current collector has taken it.
     */
    val events: SharedFlow<SuccessType> = mutableEvents.asSharedFlow()

    init {
        // The range request starts as soon as the view model is created, so the sheet does not
        // need to ask for it.
        sendAction(CreateNewInviteCodeUiActions.GetSteps)
    }

    override fun onAction(action: CreateNewInviteCodeUiActions) {
        when (action) {

            CreateNewInviteCodeUiActions.GetSteps -> {
                // Friend shares that are null or not numeric are dropped. For example, "5", "10",
                // null, "x" and "20" give steps 5, 10 and 20 and a range of 5f to 20f. An empty
                // list falls back to 0f to 30f. A base referral that is missing or not numeric
                // becomes 0.
                launchRequest(
                    request = getFriendsReceiveRangeUseCase.execute(),
                    action = CreateNewInviteCodeUiActions.GetSteps,
                    onSuccess = { success ->
                        val result = success.data as FriendsReceiveRange
                        val baseReferral = result.baseReferralReceive.orEmpty()
                        val givenToFriends = result.friendsReceiveRange.orEmpty().mapNotNull { it?.friendsReceive?.toIntOrNull() }
                        updateModel(
                            currentModel().copy(
                                baseReferral = baseReferral.toIntOrNull() ?: 0,
                                steps = givenToFriends.toPersistentList(),
                                sliderRange = (givenToFriends.minOrNull() ?: 0).toFloat()..
                                        (givenToFriends.maxOrNull() ?: 30).toFloat()
                            )
                        )
                        // The shares follow the slider from here on (the first commit's observeChangesOnSuccess).
                        onAction(CreateNewInviteCodeUiActions.ObserveChanges)
                    },
                )
            }

            // Each dispatch starts a new collector that runs until viewModelScope ends. It is
            // started only after baseReferral has been loaded, so the first split uses the loaded
            // value.
            CreateNewInviteCodeUiActions.ObserveChanges -> {
                // Splits the base referral rate between the user and the friend as the slider moves
                uiState
                    .map { currentState ->
                        val uiModel = currentState.uiModel
                        // A missing model maps to null, which gives a friend rate of 0 below.
                        uiModel?.sliderValue
                    }
                    .distinctUntilChanged()
                    .onEach { value ->
                        try {
                            // Example: a slider at 12.6 rounds to 13, and with a baseReferral of
                            // 40 yourRate becomes "27".
                            val friendRate = value?.roundToInt() ?: 0
                            val yourRate = (currentModel().baseReferral - friendRate).toString()

                            // This write changes uiState again, but sliderValue stays the same, so
                            // distinctUntilChanged stops it from triggering itself. It also moves
                            // the state from Loading to Success.
                            setState(
                                StickyState.Success(
                                    currentModel().copy(
                                        yourRate = yourRate,
                                        friendsRate = friendRate.toString()
                                    )
                                )

                            )
                        } catch (e: Exception) {
                            // If rounding fails, as it does for a NaN slider value, the error is
                            // reported and the previous shares stay on screen.
                            reportException(e)
                        }
                    }
                    .launchIn(viewModelScope)
            }

            CreateNewInviteCodeUiActions.ToggleSetAsDefault -> {
                setState(
                    StickyState.Success(
                        currentModel().copy(
                            setAsDefaultChecked = !currentModel().setAsDefaultChecked,
                        )
                    )
                )
            }

            CreateNewInviteCodeUiActions.ResetData -> {
                // Setting the slider to 0 makes the observer show a friend share of 0, with
                // yourRate equal to the full baseReferral. Steps and range are kept.
                updateModel(
                    currentModel().copy(
                        sliderValue = 0f,
                        setAsDefaultChecked = false,
                    )
                )
            }

            is CreateNewInviteCodeUiActions.SliderValueChange -> {
                // The raw slider value is stored here. Rounding to a whole share happens only in
                // the ObserveChanges collector.
                setState(
                    StickyState.Success(
                        currentModel().copy(sliderValue = action.value)
                    )
                )
            }

            CreateNewInviteCodeUiActions.CreateNewReferralCode -> {

                // The value sent is the rounded text written by the observer, not the raw slider
                // position.
                val friendRate = ConversionUtil.parseIntSafe(currentModel().friendsRate)
                // The flag is captured before the request, so the reported success type matches
                // what was sent even if the checkbox changes while the request runs.
                val isDefault = currentModel().setAsDefaultChecked

                launchRequest(
                    request = createReferralCodeUseCase.execute(friendRate, isDefault),
                    action = CreateNewInviteCodeUiActions.CreateNewReferralCode,
                    showLoading = false,
                    onSuccess = { success ->
                        val result = success.data as CreateReferralCodeResult
                        viewModelScope.launch {
                            // A null message becomes an empty string.
                            val message = result.message ?: ""
                            // The reported type follows the flag that was submitted with the
                            // request.
                            val successType = if (isDefault) {
                                SuccessType.IsDefault(message)
                            } else {
                                SuccessType.NoneDefault(message)
                            }
                            // emit suspends, so it runs in its own coroutine on viewModelScope.
                            mutableEvents.emit(successType)
                        }
                    },
                )
            }
        }
    }


}

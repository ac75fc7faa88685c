package com.cytario.user.presentation.phoneCall

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.core.domain.usecase.GetUserInfoUseCase
import com.cytario.services.sso.users.domain.usecase.general.GetBasicInformationUseCase
import com.cytario.services.sso.users.domain.usecase.support_times.GetSupportCallTimesUseCase
import com.cytario.services.sso.users.domain.usecase.support_times.SubmitPhoneCallRequestUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
internal class PhoneCallScreenViewModel @Inject constructor(
    private val userUtil: UserUtil,
    private val getSupportCallTimesUseCase: GetSupportCallTimesUseCase,
    private val submitPhoneCallRequestUseCase: SubmitPhoneCallRequestUseCase,
    private val getBasicInformationUseCase: GetBasicInformationUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase
) : BaseViewModel<PhoneCallScreenUiModel, UiState<PhoneCallScreenUiModel>, PhoneCallScreenUiActions>(
    initialState = StickyState.Success(
        PhoneCallScreenUiModel(
            userMobile = userUtil.getFormattedPhone()
        )
    )
) {
    init {
        // Fetches call times as soon as the screen's view model is created.
        sendAction(PhoneCallScreenUiActions.GetSupportCallTimes)
    }

    override fun reduceState(action: PhoneCallScreenUiActions) {
        when (action) {
            PhoneCallScreenUiActions.GetSupportCallTimes ->
                launchAction(
                    action = action,
                    showLoading = true,
                    onLoadingUi = { PhoneCallScreenReducer.setLoading() },
                    onSuccessUi = { PhoneCallScreenReducer.setDates(currentModel = currentModel(), dates = it.dates) },
                    operation = getSupportCallTimesUseCase()
                )

            PhoneCallScreenUiActions.SubmitPhoneCallRequest ->
                launchAction(
                    action = action,
                    showLoading = false,
                    onLoadingUi = { PhoneCallScreenReducer.setLoading() },
                    onSuccessUi = { PhoneCallScreenReducer.showDialogOnSubmission(currentModel(), it) },
                    onSuccess = {
                        viewModelScope.launch {
                            // Waits one second so the submission dialog stays visible before the
                            // screen pops.
                            delay(1000)
                            emitLooseState(LooseState.PopUp(false))
                        }
                    },
                    onFailureUi = { PhoneCallScreenReducer.showToastOnFailure(currentModel(), it) },
                    operation = submitPhoneCallRequestUseCase(
                        date = currentModel().selectedDate.orEmpty(),
                        hourId = currentModel().selectedTime?.id.orEmpty()
                    )
                )

            is PhoneCallScreenUiActions.SelectedDate -> {
                // While a submission is Loading, date taps are ignored so the request's date and
                // hour cannot change mid-flight.
                if (currentModel().buttonViewState != ViewState.Loading) {
                    // Sending the date that is already selected clears it (null), so tapping a
                    // selected date again deselects it and empties the times.
                    val selectedDate = action.date.takeIf { it != currentModel().selectedDate }
                    val availableTimes = selectedDate?.let {
                        currentModel().dates[selectedDate]?.availableTimes?.toPersistentList()
                    } ?: persistentListOf()

                    // The button is enabled only when some slot is not marked complete; a date
                    // with no slots or only completed slots stays Disabled.
                    val buttonViewState = if (selectedDate == null || availableTimes.isEmpty()) {
                        ViewState.Disabled
                    } else if (availableTimes.any { it.complete != true }) ViewState.Content else ViewState.Disabled

                    updateState(
                        currentModel().copy(
                            selectedDate = selectedDate,
                            availableTimes = availableTimes,
                            buttonViewState = buttonViewState,
                            selectedTime = if (availableTimes.isNotEmpty()) availableTimes.find { it.complete == false } else null
                        )
                    )
                }
            }

            is PhoneCallScreenUiActions.SelectedTime -> {
                // Time taps are ignored while the button is Loading, for the same reason as date
                // taps.
                if (currentModel().buttonViewState != ViewState.Loading) {
                    // Tapping the selected time again clears it and disables the button, mirroring
                    // the date toggle.
                    val selectedTime = action.time.takeIf { it != currentModel().selectedTime }
                    val updatedModel = currentModel().copy(
                        selectedTime = selectedTime,
                        buttonViewState = if (selectedTime == null) {
                            ViewState.Disabled
                        } else ViewState.Content
                    )
                    updateState(updatedModel)
                }
            }

            PhoneCallScreenUiActions.NavigateBack -> emitLooseState(LooseState.PopUp(false))
        }
    }

    private fun currentModel(): PhoneCallScreenUiModel {
        // Falls back to an empty model when the state carries none, so reducers never see null.
        return (currentState().uiModel ?: PhoneCallScreenUiModel())
    }
}

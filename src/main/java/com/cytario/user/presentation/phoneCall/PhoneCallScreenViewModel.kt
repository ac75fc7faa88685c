/*
 * Drives the phone-call request screen. On creation it loads the support call times, stores the
 * dates with their hours and selects the first date, which also preselects an hour. Date and hour
 * picks recompute the selection and the submit button's state, and they are ignored while a
 * submission is loading. Submitting sends the chosen date and hour id, shows the returned message
 * and closes the screen one second later.
 */
package com.cytario.user.presentation.phoneCall

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.model.Message
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.core.domain.usecase.GetUserInfoUseCase
import com.cytario.services.sso.users.domain.usecase.general.GetBasicInformationUseCase
import com.cytario.services.sso.users.domain.entity.phone_call.PhoneCallData
import com.cytario.services.sso.users.domain.usecase.support_times.GetSupportCallTimesUseCase
import com.cytario.services.sso.users.domain.usecase.support_times.SubmitPhoneCallRequestUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class PhoneCallScreenViewModel @Inject constructor(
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
    /**
     * Sending the load from init fetches the support times once per view model, as soon as it is
     * created.
     */
    init {
        sendAction(PhoneCallScreenUiActions.GetSupportCallTimes)
    }

    override fun reduceState(action: PhoneCallScreenUiActions) {
        when (action) {
            // The success block reads the result's data as PhoneCallData, and a null result leaves
            // an empty dates map.
            PhoneCallScreenUiActions.GetSupportCallTimes ->
                collectFlow(
                    getSupportCallTimesUseCase(),
                    action = action,
                    showLoading = true,
                ) {
                    // The dates come with their hours; the first date is chosen as the screen opens.
                    updateModel(currentModel().copy(dates = (it.data as PhoneCallData?)?.dates.orEmpty().toPersistentMap(), selectedDate = null))
                    // selectedDate is reset to null just above because SelectedDate toggles, so
                    // re-sending the date that is already selected would clear it on a reload. The
                    // first key in the map's order is applied at once through reduceState, and
                    // with no dates nothing is selected.
                    currentModel().dates.keys.firstOrNull()?.let { date -> reduceState(PhoneCallScreenUiActions.SelectedDate(date)) }
                }

            // A missing date or hour id is sent as an empty string. The Loading button state set
            // in onLoading blocks the date and hour reducers until success or error puts it back
            // to Content.
            PhoneCallScreenUiActions.SubmitPhoneCallRequest ->
                collectFlow(
                    submitPhoneCallRequestUseCase(
                        date = currentModel().selectedDate.orEmpty(),
                        timeId = currentModel().selectedTime?.id.orEmpty()
                    ),
                    action = action,
                    showLoading = false,
                    onLoading = { updateModel(currentModel().copy(buttonViewState = ViewState.Loading)) },
                    onError = {
                        updateModel(currentModel().copy(buttonViewState = ViewState.Content))
                        emitLooseState(LooseState.ShowMessage(isError = true, message = it.message))
                    },
                ) {
                    updateModel(currentModel().copy(buttonViewState = ViewState.Content))
                    emitLooseState(LooseState.ShowMessage(isError = false, message = (it.data as Message?)?.message.orEmpty()))
                    // Runs in viewModelScope, so the pop is cancelled with the scope if the view
                    // model is cleared during the delay.
                    viewModelScope.launch {
                        // Waits one second so the submission message stays visible before the
                        // screen pops.
                        delay(1000)
                        emitLooseState(LooseState.PopUp(false))
                    }
                }

            is PhoneCallScreenUiActions.SelectedDate -> {
                if (currentModel().buttonViewState != ViewState.Loading) {
                    // Picking the date that is already selected gives null, which clears the date,
                    // empties the hours and disables the button. An unknown date keeps the date
                    // but yields no hours.
                    val selectedDate = action.date.takeIf { it != currentModel().selectedDate }
                    val availableTimes = selectedDate?.let {
                        currentModel().dates[selectedDate]?.hours?.toPersistentList()
                    } ?: persistentListOf()

                    // An hour counts as open when complete is not true, so null counts too. For
                    // example, hours flagged [true, false] give Content, while [true, true] or an
                    // empty list give Disabled.
                    val buttonViewState = if (selectedDate == null || availableTimes.isEmpty()) {
                        ViewState.Disabled
                    } else if (availableTimes.any { it.complete != true }) ViewState.Content else ViewState.Disabled

                    // The preselected hour is the first one whose complete is exactly false, so
                    // hours flagged null are never preselected.
                    updateModel(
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
                if (currentModel().buttonViewState != ViewState.Loading) {
                    // Picking the hour that is already selected clears it and disables the button,
                    // and any other hour is selected and enables it.
                    val selectedTime = action.time.takeIf { it != currentModel().selectedTime }
                    val updatedModel = currentModel().copy(
                        selectedTime = selectedTime,
                        buttonViewState = if (selectedTime == null) {
                            ViewState.Disabled
                        } else ViewState.Content
                    )
                    updateModel(updatedModel)
                }
            }

            // Leaves through the same PopUp(false) signal that a successful submission emits.
            PhoneCallScreenUiActions.NavigateBack -> emitLooseState(LooseState.PopUp(false))
        }
    }

    // The state always holds the model (it starts as Success with one), so BaseViewModel's
    // currentModel() reads it.
}

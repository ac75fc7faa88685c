/*
 * Drives the bottom sheet that confirms anti-phishing changes with an SMS code. reduceState
 * handles each action: a send stores the returned token in otpCode and starts a 120-second
 * countdown, whose ticks rewrite the model's timer state. Setting a phrase or toggling protection
 * sends that token, the phone and the typed code, and emits any returned message on
 * validationResults. The token and the timer are shared by all actions, so before a send succeeds
 * the token sent is empty. ResetData and onCleared cancel the timer.
 */
package com.cytario.security.presentation.pages.antiPhishing.validate_otp_sheet

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.TimerViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.security.presentation.pages.antiPhishing.types.AntiPhishingValidationResult
import com.cytario.security.presentation.pages.antiPhishing.types.OtpValidationType
import com.cytario.services.sso.users.domain.entity.OtpDetails
import com.cytario.services.sso.users.domain.entity.antiphishing.AntiPhishingPhrase
import com.cytario.services.sso.users.domain.usecase.otp.SendOtpSmsCodeUseCase
import com.cytario.services.sso.users.domain.usecase.security.SetAntiPhishingPhraseUseCase
import com.cytario.services.sso.users.domain.usecase.security.ToggleAntiPhishingActivationUseCase
import com.cytario.util.common.Bit24ProTimer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ValidateOtpSheetViewModel @Inject constructor(
    private val sendOtpSmsCodeUseCase: SendOtpSmsCodeUseCase,
    private val setAntiPhishingPhraseUseCase: SetAntiPhishingPhraseUseCase,
    private val toggleAntiPhishingActivationUseCase: ToggleAntiPhishingActivationUseCase,
    private val userUtil: UserUtil,
) : BaseViewModel<ValidateOtpSheetUiModel,UiState<ValidateOtpSheetUiModel>,ValidateOtpSheetUiAction>(StickyState.Success(ValidateOtpSheetUiModel())) {

    /**
     * init runs before the fields declared below it, so it may use only the base state and
     * userUtil; a formatted phone of 01234567890 becomes 01234****90.
     */
    init {
        // Masked phone number: first five and last two digits stay visible
        val currentModel = getCurrentModel()
        setModel(currentModel.copy(mobileNumber = userUtil.getFormattedPhone().substring(0, 5) + "****" + userUtil.getFormattedPhone().takeLast(2)))
    }

    /**
     * One-shot results for the sheet; with no replay or buffer, a value emitted while nothing
     * collects is dropped.
     */
    private val _validationResults =
        MutableSharedFlow<AntiPhishingValidationResult>()
    val validationResults = _validationResults.asSharedFlow()

    /**
     * Token from the last successful send; it is empty before that and after ResetData, and goes
     * as the first argument to both change requests.
     */
    private var otpCode = ""

    // getCurrentModel() is the base's: the state always holds a model here.

    private val otpTimer = Bit24ProTimer(
        onFinished = {
            setModel(getCurrentModel().copy(
                timerViewState = TimerViewState(
                    timerStopped = true,
                    timerState = ViewState.Failed
                )
            ))
        },
        // The timer gives the time left as "mm:ss".
        currentSecond = { second ->
            if (second == "00:00") {
                // At zero the countdown text is cleared to null, which is the condition that lets
                // SendOtpCode ask for a new code.
                setModel(getCurrentModel().copy(timerViewState = getCurrentModel().timerViewState.copy(timerText = null, isTimerVisible = true)))
            } else {
                val formattedTime = "$second ثانیه تا دریافت مجدد"
                // Each tick replaces the whole timer state with a Loading, not stopped state;
                // "01:30" gives timerSecond 1 * 60 + 30 = 90.
                setModel(getCurrentModel().copy(
                    timerViewState = TimerViewState(
                        timerText = formattedTime,
                        timerSecond = second.split(":").let { (m, sec) -> m.toInt() * 60 + sec.toInt() },
                        isTimerVisible = true,
                        timerStopped = false,
                        timerState = ViewState.Loading
                    )
                ))
            }
        }
    )
    override fun reduceState(action: ValidateOtpSheetUiAction) {
        when (action) {
            ValidateOtpSheetUiAction.SendOtpCode -> {
                // A send is made only when no countdown text is showing, so taps during the
                // countdown do nothing.
                if (getCurrentModel().timerViewState.timerText == null) {
                    // onLoading clears the typed code and error; onSuccess keeps the token, resets
                    // the timer state to 120 seconds with the phone and starts the countdown;
                    // onError marks the timer Failed and stopped and sets a fixed error message.
                    launchRequest(
                        request = sendOtpSmsCodeUseCase.invoke(),
                        onLoading = {
                            val oldModel = getCurrentModel()
                            setModel(oldModel.copy(
                                otpError = null,
                                code = ""
                            ))
                        },
                        action = action,
                        onSuccess = {
                            otpCode = (it.data as OtpDetails?)?.token.orEmpty()
                            setModel(getCurrentModel().copy(timerViewState = TimerViewState(isItFirstOtpExcitation = false, timerSecond = 120, mobile = userUtil.getFormattedPhone()), otpError = null, code = ""))
                            otpTimer.start(120)
                        },
                        onError = {
                            setModel(getCurrentModel().copy(timerViewState = TimerViewState(timerState = ViewState.Failed, timerStopped = true, isItFirstOtpExcitation = false), otpError = "خطایی در ارسال پیامک رخ داد"))
                        },
                    )
                }
            }

            is ValidateOtpSheetUiAction.SetAntiPhishingPhrase -> {
                // Sends the token, the phrase, the phone and the code typed into the model; the
                // mobile argument is the formatted phone in both branches, and onLoading clears
                // only the error, keeping the typed code.
                launchRequest(
                    request = setAntiPhishingPhraseUseCase.invoke(otpCode, action.phrase, mobile = if(userUtil.getFormattedPhone().length == 11) userUtil.getFormattedPhone()?.substring(
                        startIndex = 0)!! else userUtil.getFormattedPhone(), code = getCurrentModel().code),
                    onLoading = {
                        setModel(getCurrentModel().copy(
                            otpError = null,
                            code = getCurrentModel().code
                        ))
                    },
                    action = action,
                    onSuccess = {
                        (it.data as AntiPhishingPhrase?)?.message?.let { message ->
                            viewModelScope.launch {
                                // emit is a suspend call, so it runs in viewModelScope; a reply
                                // without a message emits nothing.
                                _validationResults.emit(AntiPhishingValidationResult.Success(message))
                            }
                        }
                    },
                    // An empty error handler stood here, which left a refused code loading with no
                    // word (mended: the base's error state carries the message).
                )
            }

            is ValidateOtpSheetUiAction.ToggleAntiPhishingSwitch -> {
                // Same request shape as the phrase change, with the wanted switch state as the
                // last argument; a message in the reply is emitted as Success.
                launchRequest(
                    request = toggleAntiPhishingActivationUseCase.invoke(otpCode, mobile = if(userUtil.getFormattedPhone().length == 11) userUtil.getFormattedPhone()?.substring(
                        startIndex = 0)!! else userUtil.getFormattedPhone(), code = getCurrentModel().code,action.toggle),
                    onLoading = {
                        setModel(getCurrentModel().copy(
                            otpError = null,
                            code = getCurrentModel().code
                        ))
                    },
                    action = action,
                    onSuccess = {
                        (it.data as AntiPhishingPhrase?)?.message?.let { message ->
                            viewModelScope.launch {
                                _validationResults.emit(AntiPhishingValidationResult.Success(message))
                            }
                        }
                    },
                    // An empty error handler stood here, which left a refused code loading with no
                    // word (mended: the base's error state carries the message).
                )
            }
            is ValidateOtpSheetUiAction.OtpChanged -> {
                // Each change stores the whole code as typed and clears any earlier error.
                val oldModel = getCurrentModel()
                setModel(oldModel.copy(
                    code = action.code,
                    otpError = null
                ))
            }

            // Drops the token and stops the countdown, then replaces the state with a default
            // model that keeps only the masked phone, so the timer state returns to its 15-second
            // default.
            ValidateOtpSheetUiAction.ResetData -> {
                otpCode = ""
                otpTimer.cancel()
                setState(StickyState.Success(ValidateOtpSheetUiModel(mobileNumber = getCurrentModel().mobileNumber)))
            }
            is ValidateOtpSheetUiAction.HandleVerifyChanges -> {
                // The choice is not handled here but dispatched again as a phrase or toggle
                // action, which passes through reduceState once more.
                when (val type = action.otpValidationType) {
                    is OtpValidationType.Set -> {
                        dispatch(ValidateOtpSheetUiAction.SetAntiPhishingPhrase(type.phrase))
                    }
                    is OtpValidationType.Toggle -> {
                        dispatch(ValidateOtpSheetUiAction.ToggleAntiPhishingSwitch(type.enabled))
                    }
                }
            }
        }
    }

    /**
     * Cancelling first stops ticks from calling setModel after the ViewModel is cleared.
     */
    override fun onCleared() {
        otpTimer.cancel()
        super.onCleared()
    }
}

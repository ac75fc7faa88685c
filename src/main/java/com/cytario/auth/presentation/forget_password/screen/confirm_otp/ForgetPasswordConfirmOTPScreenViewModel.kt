package com.cytario.auth.presentation.forget_password.screen.confirm_otp

import android.text.TextUtils
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.cytario.core.domain.UiText
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.TimerViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.sso.users.domain.entity.MobileInfo
import com.cytario.services.sso.users.domain.usecase.fotget_password.SendPasswordResetOtpUseCase
import com.cytario.services.sso.users.domain.usecase.fotget_password.VerifyPasswordResetOtpUseCase
import com.cytario.services.support.chat.domain.service.ChatManager
import com.cytario.support.chat.core.chatManager.bindChatManager
import com.cytario.util.common.Bit24ProTimer
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
internal class ForgetPasswordConfirmOTPScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val sendPasswordResetOtpUseCase: SendPasswordResetOtpUseCase,
    private val verifyPasswordResetOtpUseCase: VerifyPasswordResetOtpUseCase,
    private val chatManager: ChatManager,
) : BaseViewModel<ForgetPasswordConfirmOTPScreenUiModel, UiState<ForgetPasswordConfirmOTPScreenUiModel>, ForgetPasswordConfirmOTPScreenUiActions>(
    StickyState.Success(
        ForgetPasswordConfirmOTPScreenUiModel(
            otp = "",
            timer = 0,
            buttonViewState = ViewState.Content,
            isOtpFieldDisabled = false,
            errorText = null,
            token = "",
            timerViewState = TimerViewState(),
            supportButtonState = ViewState.Content
        )
    )
) {

    /**
     * Read before the init block below, because the OTP request built there reads the phone number
     * and country code from this route.
     */
    private val route = savedStateHandle.toRoute<NavRoutes.AuthenticationNav.ForgetPasswordConfirmOtpRoute>()
    /**
     * The first code is sent as soon as the screen's view model is created, so the user never has
     * to ask for it.
     */
    init {
        sendAction(ForgetPasswordConfirmOTPScreenUiActions.RequestOTPCode)
    }

    /**
     * Each tick lowers the model's timer by one, and the formatted text goes to
     * timerViewState.timerText.
     */
    private val timer = Bit24ProTimer(
        resultHandler = { timerModel ->
            updateState(
                currentModel().copy(
                    timerViewState = currentModel().timerViewState.copy(timerText = timerModel)
                )
            )
        },
        ticker = {
            val model = currentModel()
            val newValue = model.timer - 1
            val newTimerModel = model.copy(timer = newValue)
            updateState(StickyState.Success(newTimerModel))
        },
    )

    override fun reduceState(action: ForgetPasswordConfirmOTPScreenUiActions) {
        when (action) {
            is ForgetPasswordConfirmOTPScreenUiActions.OnOtpChanged -> {
                viewModelScope.launch {
                    // Input that has any non-digit is dropped, so the field keeps its last valid
                    // value.
                    if (TextUtils.isDigitsOnly(action.otp)) {
                        val newModel = currentModel().copy(otp = action.otp, errorText = null)
                        updateState(StickyState.Success(newModel))

                        // Six digits send the code for checking without a button press. Shorter
                        // input only clears the error.
                        if (action.otp.length == 6) sendAction(ForgetPasswordConfirmOTPScreenUiActions.ConfirmOTPCode)
                    }
                }
            }

            is ForgetPasswordConfirmOTPScreenUiActions.ShowSupportSheet -> {
                // The callback lets the support sheet ask for a fresh OTP.
                bindChatManager(
                    chatManager = chatManager,
                    uiModel = currentState().uiModel?.copy(supportButtonState = ViewState.Content) as ForgetPasswordConfirmOTPScreenUiModel,
                    context = action.context,
                    onButtonClicked = {
                        sendAction(ForgetPasswordConfirmOTPScreenUiActions.RequestOTPCode)
                    }
                )
            }

            ForgetPasswordConfirmOTPScreenUiActions.OnBackClicked -> {
                // false is passed to the pop-up state as a flag.
                updateState(LooseState.PopUp(false))
            }

            ForgetPasswordConfirmOTPScreenUiActions.ConfirmOTPCode -> {
                // The model is captured once, so the success navigation uses the token and otp
                // present when the request started.
                val model = currentModel()
                val otp = model.otp

                // Anything other than exactly six characters shows the enter-OTP error and sends
                // no network call.
                if (otp.isBlank() || otp.length != 6) {
                    updateState(
                        StickyState.Success(
                            currentModel().copy(
                                errorText = UiText.StringResource(R.string.enterOTP)
                            )
                        )
                    )
                    return
                }

                // If the request fails, the failure handler returns the model with an empty otp so
                // the user can type again.
                request(
                    call = verifyPasswordResetOtpUseCase(
                        phoneNumber = route.phoneNumber,
                        countryCode = route.countryCode,
                        otp = otp,
                        token = model.token
                    ),
                    onSuccess = NavigationResultHandler(
                        updateNavigateState = { response ->
                            setNavigation(
                                NavigationEvent.CreateNewPassword(
                                    countryCode = route.countryCode,
                                    phoneNumber = route.phoneNumber,
                                    token = model.token,
                                    otpCode = otp
                                )
                            )
                        }
                    ),
                    onError = ForgetPasswordOtpErrorMapper(model),
                    onLoading = ForgetPasswordOtpStateProducer(
                        model
                    ),
                    showErrorSnackbar = false,
                    onFailure = { model.copy(otp = "") },
                     action = action
                )
            }

            ForgetPasswordConfirmOTPScreenUiActions.RequestOTPCode -> {
                // This snapshot is restored on an error code, so a later input change made during
                // the request is lost in that case.
                val model = currentModel()

                // onComplete starts the timer after every outcome, so the countdown also runs
                // after an error.
                request(
                    call = sendPasswordResetOtpUseCase(
                        MobileInfo(
                            countryCode = route.countryCode,
                            phoneNumber = route.phoneNumber
                        )
                    ),
                    onSuccess = ForgetPasswordOtpResultMapper(model),
                    onLoading = ForgetPasswordOtpStateProducer(
                        model
                    ),
                    onError = ForgetPasswordOtpErrorMapper(model),
                    showErrorSnackbar = false,
                    onErrorCode = { updateState(StickyState.Success(model)) },
                    onFailure = {
                        updateState(
                            StickyState.Success(
                                model.copy(timerViewState = model.timerViewState.copy(timerStopped = true))
                            )
                        )
                    },
                    onComplete = { sendAction(ForgetPasswordConfirmOTPScreenUiActions.StartTimer) },
                     action = action,
                    )
            }

            // The timer is marked as running before it starts, and requestVoiceOtp reads that flag
            // to block re-requests.
            ForgetPasswordConfirmOTPScreenUiActions.StartTimer -> {
                updateState(
                    currentModel().copy(
                        timerViewState = currentModel().timerViewState.copy(timerStopped = false)
                    )
                )
                // The duration is the model's timer value when this action runs. A value of 0
                // starts a countdown of zero seconds.
                timer.start2(durationInSeconds = currentModel().timer.toLong())
            }

            ForgetPasswordConfirmOTPScreenUiActions.StopTimer -> {
                // Cancelling stops the ticks, and the text is cleared half a second later.
                viewModelScope.launch {
                    timer.cancel()
                    delay(500L)
                    updateState(
                        currentModel().copy(
                            timerViewState = currentModel().timerViewState.copy(timerText = null)
                        )
                    )
                }

            }
        }
    }

    /**
     * Throws if the state holds no ui model. The initial state always supplies one.
     */
    private fun currentModel(): ForgetPasswordConfirmOTPScreenUiModel {
        return currentState().uiModel!!
    }
}

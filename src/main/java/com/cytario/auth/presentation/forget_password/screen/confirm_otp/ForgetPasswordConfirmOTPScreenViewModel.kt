/*
 * Drives the password-reset code screen: it asks the server for a code as soon as it is created,
 * counts down the code's lifetime, and verifies the six digits the user types before moving on to
 * set a new password. Every action is handled in reduceState, which reads and rewrites one shared
 * model; the timer callbacks and both request flows write back into that same model. A successful
 * send stores the server's token and expiration and then sends StartTimer. Each tick updates the
 * timer text, and the end of the countdown sends StopTimer, which lets requestVoiceOtp ask again.
 * A successful verification navigates on with the phone number, token and code.
 */
package com.cytario.auth.presentation.forget_password.screen.confirm_otp

import android.text.TextUtils
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.cytario.core.domain.UiText
import com.cytario.core.domain.messageText
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.TimerViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.sso.users.domain.entity.MobileInfo
import com.cytario.services.sso.users.domain.entity.PasswordResetOtp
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

/**
 * The screen starts as a Success state with an empty otp, a zero timer, an empty token and both
 * buttons in content state, so it can draw before any request answers.
 */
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
            isOTPFieldDisabled = false,
            description = null,
            token = "",
            timerViewState = TimerViewState(),
            supportButtonState = ViewState.Content
        )
    )
) {

    /**
     * The route carries the phone number and an optional country code; it is declared above init,
     * so it is already set when the first request reads it.
     */
    private val route = savedStateHandle.toRoute<NavRoutes.AuthenticationNav.ForgetPasswordConfirmOtpRoute>()
    /**
     * The first code is requested as soon as the view model is built, so the user never has to ask
     * for it.
     */
    init {
        sendAction(ForgetPasswordConfirmOTPScreenUiActions.RequestOTPCode)
    }

    /**
     * Each tick writes the timer's value into timerText, and requestVoiceOtp refuses any request
     * while that text is non-null; the finish callback goes through StopTimer instead of editing
     * the model itself.
     */
    private val timer = Bit24ProTimer(
        { timerModel ->
            updateUiModel(
                currentModel().copy(
                    timerViewState = currentModel().timerViewState.copy(timerText = timerModel)
                )
            )
        },
        {
            // At the end of the countdown the text goes and a new code may be asked for.
            sendAction(ForgetPasswordConfirmOTPScreenUiActions.StopTimer)
        },
    )

    /**
     * Both network actions use collectFlow with showLoading false, so progress appears only
     * through buttonViewState or timerState.
     */
    override fun reduceState(action: ForgetPasswordConfirmOTPScreenUiActions) {
        when (action) {
            is ForgetPasswordConfirmOTPScreenUiActions.OnOtpChanged -> {
                viewModelScope.launch {
                    // Input that contains any non-digit is dropped and the previous model stays.
                    // An empty string counts as digits only, so clearing the field is accepted.
                    if (TextUtils.isDigitsOnly(action.otp)) {
                        val newModel = currentModel().copy(otp = action.otp, description = null)
                        updateState(StickyState.Success(newModel))

                        // Typing the sixth digit, as in "123456", submits the code without a
                        // button press.
                        if (action.otp.length == 6) sendAction(ForgetPasswordConfirmOTPScreenUiActions.ConfirmOTPCode)
                    }
                }
            }

            is ForgetPasswordConfirmOTPScreenUiActions.ShowSupportSheet -> {
                // The support button shows loading while the chat system is looked up.
                bindChatManager(
                    chatManager,
                    action.context,
                    { updateUiModel(currentModel().copy(supportButtonState = ViewState.Loading)) },
                    currentModel().copy(supportButtonState = ViewState.Content)
                )
            }

            ForgetPasswordConfirmOTPScreenUiActions.OnBackClicked -> {
                updateState(LooseState.PopUp(false))
            }

            ForgetPasswordConfirmOTPScreenUiActions.ConfirmOTPCode -> {
                // The model is captured here, so success navigates with the token and otp that
                // were actually sent, even if the model changes while the request runs.
                val model = currentModel()
                val otp = model.otp

                // Any otp that is not exactly six characters long, such as an empty field or
                // "123", shows the enterOTP prompt and never reaches the server.
                if (otp.isBlank() || otp.length != 6) {
                    updateState(
                        StickyState.Success(
                            currentModel().copy(
                                description = UiText.StringResource(R.string.enterOTP)
                            )
                        )
                    )
                    return
                }

                // If the request fails, the model comes back with an empty otp and the server's
                // message, so the user can type again.
                collectFlow(
                    verifyPasswordResetOtpUseCase(
                        mobile = route.phoneNumber,
                        countryCode = route.countryCode ?: IRAN_COUNTRY_CODE,
                        otpCode = otp,
                        token = model.token
                    ),
                    action = action,
                    showLoading = false,
                    onLoading = { updateUiModel(currentModel().copy(buttonViewState = ViewState.Loading)) },
                    onError = { error ->
                        updateUiModel(
                            currentModel().copy(otp = "", buttonViewState = ViewState.Content, description = messageText(error.message))
                        )
                    },
                    onSuccess = {
                        updateUiModel(currentModel().copy(buttonViewState = ViewState.Content))
                        updateState(
                            LooseState.Navigation(
                                NavRoutes.AuthenticationNav.ForgetPasswordSetNewPasswordRoute(
                                    identifier = route.phoneNumber,
                                    token = model.token,
                                    otpCode = otp
                                )
                            )
                        )
                    },
                )
            }

            ForgetPasswordConfirmOTPScreenUiActions.RequestOTPCode -> {
                // onLoading and onError copy this snapshot taken before the request, while
                // onSuccess builds on the current model. If the response has no code, the token
                // becomes empty and the previous timer value is kept.
                val model = currentModel()

                // On success the token of the sent code is kept and the countdown runs for its
                // lifetime; an error shows the server's message and leaves a new request possible.
                collectFlow(
                    sendPasswordResetOtpUseCase(
                        MobileInfo(
                            mobile = route.phoneNumber,
                            countryCode = route.countryCode ?: IRAN_COUNTRY_CODE
                        )
                    ),
                    action = action,
                    showLoading = false,
                    onLoading = { updateUiModel(model.copy(timerViewState = model.timerViewState.copy(timerState = ViewState.Loading))) },
                    onError = { error ->
                        updateUiModel(
                            model.copy(
                                description = messageText(error.message),
                                timerViewState = model.timerViewState.copy(timerState = ViewState.Content, timerStopped = true)
                            )
                        )
                    },
                    onSuccess = { result ->
                        val code = (result.data as? PasswordResetOtp)?.code
                        updateUiModel(
                            currentModel().copy(
                                token = code?.token.orEmpty(),
                                timer = code?.expiration ?: currentModel().timer,
                                hasCodeSubmittedBefore = true,
                                timerViewState = currentModel().timerViewState.copy(timerState = ViewState.Content)
                            )
                        )
                        sendAction(ForgetPasswordConfirmOTPScreenUiActions.StartTimer)
                    },
                )
            }

            // Clearing timerStopped first means requestVoiceOtp no longer sees a stopped
            // countdown. The countdown then starts from the timer value saved by the last
            // successful send.
            ForgetPasswordConfirmOTPScreenUiActions.StartTimer -> {
                updateUiModel(
                    currentModel().copy(
                        timerViewState = currentModel().timerViewState.copy(timerStopped = false)
                    )
                )
                timer.start(currentModel().timer.toLong())
            }

            ForgetPasswordConfirmOTPScreenUiActions.StopTimer -> {
                viewModelScope.launch {
                    timer.cancel()
                    // For these 500 ms after cancelling, the last timer text is still set and
                    // timerStopped is unchanged, so requestVoiceOtp keeps refusing. Only after the
                    // delay is the text cleared and the countdown marked stopped.
                    delay(500L)
                    updateUiModel(
                        currentModel().copy(
                            timerViewState = currentModel().timerViewState.copy(timerText = null, timerStopped = true)
                        )
                    )
                }

            }
        }
    }

    /**
     * The countdown is cancelled before the parent cleanup, so its tick and finish callbacks stop
     * writing into a view model that is being cleared.
     */
    override fun onCleared() {
        timer.cancel()
        super.onCleared()
    }

    private companion object {
        /** The country code of the mobile numbers this screen takes when the route names none. */
        const val IRAN_COUNTRY_CODE = "98"
    }
}

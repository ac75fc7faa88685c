/*
 * Drives the screen that turns off SMS, email or Google codes for login: it sends a one-time code,
 * checks what the user types, and submits it to the matching disable request. The type chosen from
 * the navigation route fixes which branch each action takes for the life of the screen. All screen
 * data lives in one model that every callback copies and replaces through updateModel. A countdown
 * timer writes its ticks into that same model and controls when an SMS code may be sent again.
 * Results leave the screen as one-shot events: messages, a pop back, or navigation to mobile
 * confirmation.
 */
package com.cytario.security.presentation.pages.disable_sms_and_email_for_login

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.cytario.core.domain.StateType
import com.cytario.core.domain.UiText
import com.cytario.core.domain.model.auth.ConfirmMobileDestination
import com.cytario.core.domain.model.auth.ConfirmMobileNavArg
import com.cytario.core.domain.model.auth.SecuritySettingType
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.firstReasonByKey
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.security.presentation.util.ChangeTwoFaType.DeActivateMobile
import com.cytario.security.presentation.util.ChangeTwoFaType.DeActiveEmail
import com.cytario.security.presentation.util.ChangeTwoFaType.DeActiveGoogle
import com.cytario.services.sso.users.domain.usecase.security.DisableEmailForLoginUseCase
import com.cytario.services.sso.users.domain.usecase.security.DisableSmsForLoginUseCase
import com.cytario.services.sso.users.domain.usecase.security.SendUserEmailOtpUseCase
import com.cytario.services.sso.users.domain.usecase.security.SendUserSmsOtpUseCase
import com.cytario.util.common.Bit24ProTimer
import com.cytario.services.sso.users.domain.entity.OtpDetails
import com.cytario.services.sso.users.domain.entity.ResponseMessage
import com.cytario.services.sso.users.domain.entity.Token
import com.cytario.util.common.ext.orDash
import com.cytario.util.common.ext.orPlaceholder
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import javax.inject.Inject

/**
 * The starting state is built from the route and the user's data before the class body runs, so
 * the code type is already set when the init block asks for the first code.
 */
@HiltViewModel
class DisableSmsAndEmailForLoginViewModel @Inject constructor(
    private val userUtil: UserUtil,
    private val sendUserSmsOtpUseCase: SendUserSmsOtpUseCase,
    private val sendUserEmailOtpUseCase: SendUserEmailOtpUseCase,
    private val disableEmailForLoginUseCase: DisableEmailForLoginUseCase,
    private val disableSmsForLoginUseCase: DisableSmsForLoginUseCase,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<DisableSmsAndEmailForLoginModel, UiState<DisableSmsAndEmailForLoginModel>, DisableSmsAndEmailForLoginAction>(
    StickyState.Success(initialModel(userUtil, savedStateHandle))
) {
    /**
     * Compared against "login" to decide whether success closes the screen, and passed to the
     * disable use cases as text (or an empty string when it is null).
     */
    private val flowType =
        savedStateHandle.toRoute<NavRoutes.SecuritySettings.ChangeTwoFaStateRouteDestination>().flowType

    /**
     * Sends the first code as soon as the screen opens; for the Google type requestOtp does
     * nothing.
     */
    init {
        requestOtp()
    }

    /**
     * Each tick stores the remaining seconds in timerText; on finish timerText returns to null,
     * which is the condition requestOtp checks before it sends another SMS code.
     */
    private val timer = Bit24ProTimer(
        currentSecond = { seconds ->
            updateModel(
                currentModel.copy(
                    timerState = currentModel.timerState.copy(
                        timerText = seconds
                    )
                )
            )
        },
        onFinished = {
            updateModel(
                currentModel.copy(
                    timerState = currentModel.timerState.copy(
                        timerText = null,
                        timerStopped = true
                    )
                )
            )
        }
    )

    /**
     * Read fresh on every use, so each copy starts from the latest state; if the state holds no
     * model, a default one is used instead.
     */
    private val currentModel: DisableSmsAndEmailForLoginModel
        get() = currentState().uiModel
            ?: DisableSmsAndEmailForLoginModel()

    /**
     * Every user event from the screen comes through here, and each case only changes the model or
     * emits one-shot events.
     */
    override fun handleAction(action: DisableSmsAndEmailForLoginAction) {
        when (action) {
            is DisableSmsAndEmailForLoginAction.NavigateBack -> emitLooseState(LooseState.PopUp(false))

            is DisableSmsAndEmailForLoginAction.OnEnteredOtp -> {
                // The code is stored first, then any old error under the code field is cleared, so
                // a message from an earlier failed try goes away as soon as the user edits the
                // code.
                updateModel(currentModel.copy(otp = action.otp))
                if (currentModel.codeDescription != null) {
                    updateModel(currentModel.copy(codeDescription = null))
                }
            }

            is DisableSmsAndEmailForLoginAction.OnSendCode -> {
                // For SMS this is ignored while a countdown is running; for email a new code is
                // sent on every tap.
                requestOtp()
            }

            is DisableSmsAndEmailForLoginAction.DeactivateTwoFa -> {
                // Only exactly six characters go on to a request. For example, "12345" with the
                // mobile or email type puts the enter-code error under the code field; with the
                // Google type the error goes under the Google field instead, and nothing is sent.
                if (currentModel.otp.length != 6) {
                    updateModel(
                        currentModel.copy(
                            codeDescription = if (currentModel.twoFaType != DeActivateMobile && currentModel.twoFaType != DeActiveEmail) null
                            else InfoType.Error(
                                UiText.StringResource(R.string.enterOtpCode)
                            ),
                            googleDescription = if (currentModel.twoFaType == DeActiveGoogle)
                                InfoType.Error(
                                    UiText.StringResource(R.string.enterOtpCode)
                                ) else null
                        )
                    )
                    return
                }
                // Only the exact text "login" counts; any other value, or null, leaves stateType
                // null.
                val stateType: StateType? = if (flowType == "login") {
                    StateType.Login
                } else null

                when (currentModel.twoFaType) {
                    DeActivateMobile -> {
                        // While the request runs the button shows loading, and onComplete sets it
                        // back to content. Field errors go through showErrors. On success the
                        // server message is shown as a non-error, and the screen closes only in
                        // the login flow.
                        collectFlow(disableSmsForLoginUseCase(flowType.orEmpty(), currentModel.otp),
                            onLoading = { updateModel(currentModel.copy(buttonState = ViewState.Loading)) },
                            showLoading = false,
                            onComplete = {
                                updateModel(currentModel.copy(buttonState = ViewState.Content))
                            },
                            onError = { showErrors(it.errors.orEmpty()) },
                            onSuccess = { result ->
                                (result.data as ResponseMessage?)?.message?.let { message ->
                                    emitLooseState(
                                        LooseState.ShowMessage(
                                            message = message,
                                            isError = false
                                        )
                                    )
                                }
                                if (stateType == StateType.Login) {
                                    // Outside the login flow the screen stays open after a
                                    // successful disable.
                                    emitLooseState(LooseState.PopUp(false))
                                }
                            },
                        )
                    }

                    DeActiveEmail -> {
                        // A successful email disable does not finish the flow here. It stores the
                        // arguments for the mobile confirmation screen in userUtil and then
                        // navigates there, so the next screen reads them from the shared userUtil.
                        collectFlow(disableEmailForLoginUseCase(flowType.orEmpty(), currentModel.otp),
                            onLoading = { updateModel(currentModel.copy(buttonState = ViewState.Loading)) },
                            showLoading = false,
                            onComplete = {
                                updateModel(currentModel.copy(buttonState = ViewState.Content))
                            },
                            onError = { showErrors(it.errors.orEmpty()) },
                            onSuccess = { result ->
                                // The answer is the token that the mobile confirmation sends on.
                                userUtil.confirmMobileNavArg = ConfirmMobileNavArg(
                                    mobile = userUtil.getFormattedPhone(),
                                    destination = ConfirmMobileDestination.SecuritySettings(
                                        type = currentModel.twoFaType.securitySettingType
                                            ?: SecuritySettingType.DisableEmailSwitch
                                    ),
                                    topBarTitle = if (currentModel.twoFaType is DeActiveEmail)
                                        R.string.disableEmailTwoFa else R.string.disableGoogleTwaFa,
                                    dataToken = (result.data as Token?)?.token.orPlaceholder("-"),
                                    type = flowType
                                )
                                emitLooseState(
                                    LooseState.Navigation(NavRoutes.AuthenticationNav.ConfirmMobileRoute)
                                )
                            },
                        )
                    }

                    DeActiveGoogle -> {

                    }
                }
            }
        }
    }

    /**
     * Picks the send call from the code type set at start-up; each branch updates only the timer
     * part of the model and the field errors.
     */
    private fun requestOtp() {
        when (currentModel.twoFaType) {
            DeActivateMobile -> {
                // A null timerText means no countdown is running, so a second tap while seconds
                // remain sends nothing.
                if (currentModel.timerState.timerText == null) {
                    // Unlike the email branch, errors here fill only the code field, using the
                    // first reason under the "code" key; other keys are not shown.
                    collectFlow(sendUserSmsOtpUseCase(),
                        onLoading = {
                            updateModel(
                                currentModel.copy(
                                    timerState = currentModel.timerState.copy(
                                        timerState = ViewState.Loading
                                    )
                                )
                            )
                        },
                        showLoading = false,
                        onComplete = {
                            updateModel(
                                currentModel.copy(
                                    timerState = currentModel.timerState.copy(
                                        timerState = ViewState.Content
                                    )
                                )
                            )
                        },
                        onError = { error ->
                            firstReasonByKey("code", error.errors)?.let { error ->
                                updateModel(currentModel.copy(codeDescription = InfoType.Error(UiText.DynamicString(error))))
                            }
                        },
                        onSuccess = { result ->
                            (result.data as OtpDetails?)?.message?.let {
                                // Any message from the server is shown as information, and then
                                // the countdown starts with the expiration from the response.
                                emitLooseState(
                                    LooseState.ShowMessage(
                                        message = it,
                                        isError = false
                                    )
                                )
                            }
                            // Falls back to 150 seconds when the response carries no countdown
                            val timerValue = (result.data as OtpDetails?)?.expiration?.toLong() ?: 150L
                            startTimer(timerValue)
                        },
                    )
                }
            }

            DeActiveEmail -> {
                // The user's profile email is sent with the request, or an empty string when the
                // profile or email is missing; no countdown check guards this call.
                collectFlow(sendUserEmailOtpUseCase(0, email = userUtil.userInfoStateFlow.value.profile?.email.orEmpty()),
                    onLoading = {
                        updateModel(
                            currentModel.copy(
                                timerState = currentModel.timerState.copy(
                                    timerState = ViewState.Loading
                                )
                            )
                        )
                    },
                    action = DisableSmsAndEmailForLoginAction.OnSendCode,
                    showLoading = false,
                    onComplete = {
                        updateModel(
                            currentModel.copy(
                                timerState = currentModel.timerState.copy(
                                    timerState = ViewState.Content
                                )
                            )
                        )
                    },
                    onError = { showErrors(it.errors.orEmpty()) },
                    onSuccess = { result ->
                        (result.data as OtpDetails?)?.message?.let {
                            // The message and countdown work the same as in the SMS branch,
                            // including the 150-second default.
                            emitLooseState(
                                LooseState.ShowMessage(
                                    message = it,
                                    isError = false
                                )
                            )
                        }
                        // Falls back to 150 seconds when the response carries no countdown
                        val timerValue = (result.data as OtpDetails?)?.expiration?.toLong() ?: 150L
                        startTimer(timerValue)
                    },
                )
            }

            DeActiveGoogle -> {}
        }
    }

    /**
     * timerStopped is cleared before the countdown starts, so the screen leaves its stopped state
     * even before the first tick arrives.
     */
    private fun startTimer(seconds: Long) {
        updateModel(
            currentModel.copy(
                timerState = currentModel.timerState.copy(
                    timerStopped = false
                )
            )
        )
        // The onFinished callback above sets timerStopped again when the count reaches its end.
        timer.start(seconds)
    }

    /**
     * Sends server error reasons to fields by key: "code" to the code field, "email_code" to the
     * email field and "google_code" to the Google field. Each match is its own update, so several
     * fields can show errors at once, and fields whose key is missing keep what they had.
     */
    private fun showErrors(errors: List<Bit24Error>) {
        firstReasonByKey("code", errors)?.let { error ->
            updateModel(currentModel.copy(codeDescription = InfoType.Error(UiText.DynamicString(error))))
        }
        firstReasonByKey("email_code", errors)?.let { error ->
            updateModel(
                currentModel.copy(
                    emailDescription = InfoType.Error(
                        UiText.DynamicString(error)
                    )
                )
            )
        }
        firstReasonByKey("google_code", errors)?.let { error ->
            updateModel(
                currentModel.copy(
                    googleDescription = InfoType.Error(
                        UiText.DynamicString(error)
                    )
                )
            )
        }
    }

    override fun onCleared() {
        // Cancelling the timer stops its callbacks from updating the model after the ViewModel is
        // gone.
        timer.cancel()
        super.onCleared()
    }
}

/**
 * Runs as a constructor argument, before any property of the class exists, so it takes its inputs
 * as parameters.
 */
private fun initialModel(
    userUtil: UserUtil,
    savedStateHandle: SavedStateHandle
): DisableSmsAndEmailForLoginModel {
    // The route's type text picks the code type. For example, "deactiveMobile" gives
    // DeActivateMobile and "deactiveGoogle" gives DeActiveGoogle; any other value, such as "abc",
    // gives DeActiveEmail.
    val type = savedStateHandle.toRoute<NavRoutes.SecuritySettings.ChangeTwoFaStateRouteDestination>().type
    return DisableSmsAndEmailForLoginModel(
        twoFaType = when (type) {
            "deactiveMobile" -> DeActivateMobile
            "deactiveGoogle" -> DeActiveGoogle
            else -> DeActiveEmail
        },
        mobile = userUtil.getFormattedPhone(),
        email = userUtil.userInfoStateFlow.value.profile?.email.orEmpty()
    )
}

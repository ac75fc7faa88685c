package com.cytario.security.presentation.pages.activate_email

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.cytario.core.domain.BackendResponse
import com.cytario.core.domain.UiText
import com.cytario.core.domain.model.auth.ConfirmMobileDestination
import com.cytario.core.domain.model.auth.ConfirmMobileNavArg
import com.cytario.core.domain.model.auth.SecuritySettingType
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.model.TimerViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.sso.users.domain.usecase.security.SendUserEmailOtpUseCase
import com.cytario.services.sso.users.domain.usecase.security.VerifyEmailToActivateUseCase
import com.cytario.services.sso.users.domain.usecase.security.VerifyNewEmailUseCase
import com.cytario.util.common.Bit24ProTimer
import com.cytario.util.common.ext.orPlaceholder
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import javax.inject.Inject
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * Drives the email 2FA flow. It validates the address, requests an OTP and verifies it, then hands
 * off to mobile confirmation. isChanging, taken from the nav route, picks between the new-email
 * and the enable-email paths.
 */
@HiltViewModel
internal class ActivateEmailViewModel @Inject constructor(
    private val sendUserEmailOtpUseCase: SendUserEmailOtpUseCase,
    private val verifyEmailCodeUseCase: VerifyEmailToActivateUseCase,
    private val verifyNewEmailUseCase: VerifyNewEmailUseCase,
    private val userUtil: UserUtil,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<ActivateEmailModel, UiState<ActivateEmailModel>, ActivateEmailAction>(
    initialState = StickyState.Success(
        item = initialModel(
            userUtil = userUtil,
            savedStateHandle = savedStateHandle
        )
    )
) {

    /**
     * Falls back to a default model if the current state carries none, so the copy() calls below
     * never act on null.
     */
    private fun currentModel(): ActivateEmailModel {
        return currentState().uiModel ?: ActivateEmailModel()
    }

    /**
     * Created after the base class has been built with its initial state. Tick callbacks therefore
     * always find a model to copy.
     */
    private val timer = Bit24ProTimer(
        onTick = ::onTick, onTimeUp = ::timeIsUp
    )

    private fun onTick(data: Long) {
        updateModel(
            currentModel().copy(
                timerState = timer.tickModel(
                    millis = data
                )
            )
        )
    }

    private fun timeIsUp() {
        updateModel(
            currentModel().copy(
                timerState = timer.timesUpModel()
            )
        )
    }


    /**
     * Filled only by the enable-email success path and passed on as dataToken. On the new-email
     * path it stays empty.
     */
    private var otpCode = ""

    /**
     * Hands the arguments over through userUtil and not through the route. The route is emitted
     * last, so the arguments must already be set when navigation happens.
     */
    private fun navigateToConfirmMobile(
        stepCounts: Int,
        currentStep: Int,
        topBarHeight: Int
    ) {
        val destination = when (currentModel().isChanging) {
            true -> SecuritySettingType.NewEmail
            else -> SecuritySettingType.EnableEmail
        }
        val setting = ConfirmMobileDestination.SecuritySettings(
            setting = destination
        )

        // Written before the navigation event is emitted so that the confirm screen reads the
        // current arguments and not stale ones.
        userUtil.confirmMobileNavArg = ConfirmMobileNavArg(
            mobile = userUtil.getFormattedPhone(),
            destination = setting,
            email = currentModel().email,
            stepCounts = stepCounts,
            currentStep = currentStep,
            topBarHeight = topBarHeight,
            dataToken = otpCode
        )

        emitLooseState(
            LooseState.Navigation(
                route = NavRoutes.AuthenticationNav.ConfirmMobileRoute,
            )
        )
    }

    @Suppress("NAME_SHADOWING")
    override fun reduceState(action: ActivateEmailAction) {
        when (action) {
            is ActivateEmailAction.OnGetEmailCode -> {
                // Validation order: empty first, then format. Each failure returns early and sets
                // only emailError, so no request is sent.
                if (currentModel().email.isEmpty()) return updateModel(
                    currentModel().copy(
                        emailError = InfoType.Error(UiText.StringResource(R.string.enterEmail))
                    )
                )
                if (currentModel().email.matches(Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}\$")).not()) return updateModel(
                    currentModel().copy(
                        emailError = InfoType.Error(
                            UiText.StringResource(R.string.enteredEmailFormatIsIncorrect)
                        )
                    )
                )
                // While a countdown is running, timerText is non-null and the tap is ignored. This
                // stops repeated code requests during the 2 minute window.
                if (currentModel().timerState.timerText == null) {
                    val email = currentModel().email
                    sendUserEmailOtpUseCase(actualCode = 1, value = email)
                        .launchRequest(
                            onStart = {
                                showSnackBar(
                                    type = InfoType.Hint(message = UiText.StringResource(R.string.sendingEmailCode))
                                )
                            },
                            onError = {
                                val info = when (it) {
                                    is BackendResponse.ServiceError -> it.uiText
                                    is BackendResponse.UnknownError -> it.uiText
                                    BackendResponse.InternetConnectionError -> UiText.StringResource(R.string.internetConnectionError)
                                    BackendResponse.Timeout -> UiText.StringResource(R.string.timeoutError)
                                    is BackendResponse.UnHandledServiceError -> it.uiText
                                    null -> UiText.StringResource(R.string.unknownError)
                                }
                                showSnackBar(
                                    type = InfoType.Error(message = info)
                                )
                            },
                            onSuccess = { payload ->
                                showAlertMessage(
                                    title = UiText.StringResource(R.string.confirmationCodeHasBeenSentToEmail).asStringSuspend(),
                                    message = UiText.DynamicString(payload).asStringSuspend()
                                )
                                updateModel(
                                    currentModel().copy(
                                        showOtp = true,
                                        emailError = null,
                                        otpError = null,
                                        timerState = timer.startTimerModel(
                                            millisInFuture = 2.minutes.inWholeMilliseconds,
                                            countDownInterval = 1.seconds.inWholeMilliseconds
                                        )
                                    )
                                )
                            }
                        )
                }
            }

            is ActivateEmailAction.OnResetScreenState -> {
                // The timer is cancelled first so that a late tick cannot write a running timer
                // back over the reset state.
                timer.cancel()
                updateModel(
                    currentModel().copy(
                        showOtp = false,
                        otp = "",
                        showDialog = false,
                        timerState = TimerViewState(seconds = 59)
                    )
                )
            }

            is ActivateEmailAction.OnToggleHelpDialog -> {
                updateModel(
                    currentModel().copy(
                        showDialog = currentModel().showDialog.not()
                    )
                )
            }

            is ActivateEmailAction.OnEnteredOtp -> {
                updateModel(
                    currentModel().copy(
                        otp = action.otp,
                        otpError = null
                    )
                )
            }

            is ActivateEmailAction.OnEnteredEmail -> {
                updateModel(
                    currentModel().copy(email = action.email, emailError = null)
                )
            }

            is ActivateEmailAction.OnActionButtonClicked -> {
                // The keyboard is dismissed before verification starts, whichever branch is taken.
                emitLooseState(LooseState.DismissKeyboard)
                if (currentModel().isChanging) {
                    // The new-email path verifies with the dataToken from the route. When that
                    // token is absent, "-" is sent in its place.
                    verifyNewEmailUseCase(
                        dataToken = currentModel().dataToken.orPlaceholder(
                            placeholder = "-"
                        ),
                        newEmail = currentModel().email,
                        emailOtp = currentModel().otp
                    ).launchRequest(
                        onStart = {
                            showSnackBar(
                                type = InfoType.Hint(
                                    message = UiText.StringResource(
                                        R.string.verifyingNewEmail
                                    )
                                )
                            )
                        },
                        onError = {
                            val info = when (it) {
                                is BackendResponse.ServiceError -> it.uiText
                                is BackendResponse.UnknownError -> it.uiText
                                BackendResponse.InternetConnectionError -> UiText.StringResource(R.string.internetConnectionError)
                                BackendResponse.Timeout -> UiText.StringResource(R.string.timeoutError)
                                is BackendResponse.UnHandledServiceError -> it.uiText
                                null -> UiText.StringResource(R.string.unknownError)
                            }
                            showSnackBar(
                                type = InfoType.Error(message = info)
                            )
                        },
                        onSuccess = {
                            timer.cancel()
                            showAlertMessage(
                                title = UiText.StringResource(R.string.action_done).asStringSuspend(),
                                message = UiText.DynamicString(
                                    value = it
                                ).asStringSuspend()
                            )
                            navigateToConfirmMobile(
                                stepCounts = -1,
                                currentStep = 0,
                                topBarHeight = 84
                            )
                        }
                    )
                } else {
                    verifyEmailCodeUseCase(
                        emailOtp = currentModel().otp,
                        email = currentModel().email
                    ).launchRequest(
                        onStart = {
                            showSnackBar(
                                type = InfoType.Hint(
                                    message = UiText.StringResource(
                                        R.string.verifyingEmailCode
                                    )
                                )
                            )
                        },
                        onError = {
                            val info = when (it) {
                                is BackendResponse.ServiceError -> it.uiText
                                is BackendResponse.UnknownError -> it.uiText
                                BackendResponse.InternetConnectionError -> UiText.StringResource(R.string.internetConnectionError)
                                BackendResponse.Timeout -> UiText.StringResource(R.string.timeoutError)
                                is BackendResponse.UnHandledServiceError -> it.uiText
                                null -> UiText.StringResource(R.string.unknownError)
                            }
                            showSnackBar(
                                type = InfoType.Error(message = info)
                            )
                        },
                        onSuccess = {
                            timer.cancel()
                            showAlertMessage(
                                title = UiText.StringResource(R.string.action_done).asStringSuspend(),
                                message = UiText.DynamicString(
                                    value = it.second
                                ).asStringSuspend()
                            )
                            otpCode = it.first
                            navigateToConfirmMobile(
                                stepCounts = 3,
                                currentStep = 3,
                                topBarHeight = 84
                            )
                        }
                    )
                }
            }

            is ActivateEmailAction.NavigateBack -> {
                emitLooseState(
                    LooseState.PopUp(
                        needRefresh = false
                    )
                )
            }
        }
    }

    /**
     * Stops the countdown when the view model is destroyed, so its callbacks no longer update
     * state.
     */
    override fun onCleared() {
        timer.cancel()
    }


    companion object {
        private fun initialModel(
            userUtil: UserUtil,
            savedStateHandle: SavedStateHandle
        ): ActivateEmailModel {
            // On the change path the email starts empty so the user types the new address.
            // Otherwise it is prefilled with the user name. A missing dataToken becomes "-".
            val isChanging = savedStateHandle.toRoute<NavRoutes.EmailTwoFa.EmailTwoFaNavigation>().isChanging
            return ActivateEmailModel(
                email = when (isChanging) {
                    true -> ""
                    else -> userUtil.getUserName()
                },
                isChanging = savedStateHandle.toRoute<NavRoutes.EmailTwoFa.EmailTwoFaNavigation>().isChanging,
                dataToken = savedStateHandle.toRoute<NavRoutes.EmailTwoFa.EmailTwoFaNavigation>().dataToken.orPlaceholder(
                    placeholder = "-"
                )
            )
        }
    }
}

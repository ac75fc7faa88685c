/*
 * Runs the email activation flow. reduceState turns each ActivateEmailAction into an updated
 * ActivateEmailModel or a one-off LooseState event: a message, a navigation or a keyboard
 * dismissal. The starting model is read from the navigation route. When isChanging is true the
 * flow verifies a new address using the route's dataToken; otherwise it activates the account's
 * own address, prefilled from userUtil.getUserName(). Asking for a code checks the address, sends
 * the code, switches to the code step and starts a two-minute Bit24ProTimer whose ticks write
 * timerText. While timerText is non-null, further code requests are ignored. A verified code
 * stores a ConfirmMobileNavArg on userUtil and then navigates to the mobile confirmation route.
 */
package com.cytario.security.presentation.pages.activate_email

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.cytario.core.domain.UiText
import com.cytario.core.domain.messageText
import com.cytario.core.domain.new_base.entity.DataResult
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
import com.cytario.services.sso.users.domain.entity.OtpDetails
import com.cytario.services.sso.users.domain.entity.Token
import com.cytario.services.sso.users.domain.usecase.security.SendUserEmailOtpUseCase
import com.cytario.services.sso.users.domain.usecase.security.VerifyEmailToActivateUseCase
import com.cytario.services.sso.users.domain.usecase.security.VerifyNewEmailUseCase
import com.cytario.util.common.Bit24ProTimer
import com.cytario.util.common.ext.orPlaceholder
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import javax.inject.Inject
import kotlin.time.Duration.Companion.minutes

/**
 * The first state is already a StickyState.Success holding the route-built model, so the screen
 * opens with its content rather than a loading state.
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
        uiModel = initialModel(
            userUtil = userUtil,
            savedStateHandle = savedStateHandle
        )
    )
) {

    // currentModel() is the base's: the state always holds this screen's model.

    private val timer = Bit24ProTimer(
        currentSecond = ::onTick, onFinished = ::timeIsUp
    )

    /**
     * Called by the timer on each tick with its display text, which replaces only timerText and
     * leaves the rest of the model unchanged.
     */
    private fun onTick(data: String) {
        updateModel(
            currentModel().copy(
                timerState = currentModel().timerState.copy(
                    timerText = data
                )
            )
        )
    }

    /**
     * A null timerText is the signal that a code may be requested again. OnGetEmailCode checks for
     * it before sending.
     */
    private fun timeIsUp() {
        updateModel(
            currentModel().copy(
                timerState = currentModel().timerState.copy(timerText = null)
            )
        )
    }


    /**
     * Holds the token returned by a successful activation check and is passed on as dataToken.
     * Only the activation path assigns it before navigating.
     */
    private var otpCode = ""

    /**
     * isChanging selects NewEmail or EnableEmail as the target setting. The argument is written to
     * userUtil before the navigation event is emitted, so it is already in place when the route is
     * opened.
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
            type = destination
        )

        userUtil.confirmMobileNavArg = ConfirmMobileNavArg(
            mobile = userUtil.getFormattedPhone(),
            destination = setting,
            email = currentModel().email,
            stepCount = stepCounts,
            currentStep = currentStep,
            topBarTitle = R.string.emailAuth, // the bar's height (topBarHeight) is the screen's own now
            dataToken = otpCode
        )

        emitLooseState(
            LooseState.Navigation(
                route = NavRoutes.AuthenticationNav.ConfirmMobileRoute,
            )
        )
    }

    /**
     * Each action either replaces the model through updateModel or emits a LooseState. Requests
     * report through their onLoading, onError and onSuccess callbacks rather than through the
     * screen state, because showLoading is false.
     */
    @Suppress("NAME_SHADOWING")
    override fun reduceState(action: ActivateEmailAction) {
        when (action) {
            is ActivateEmailAction.OnGetEmailCode -> {
                // The empty check runs before the format check, so an empty address gets the
                // "enter email" hint rather than the format error.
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
                // While a countdown is running, a repeat request is dropped silently, with no
                // message or state change.
                if (currentModel().timerState.timerText == null) {
                    val email = currentModel().email
                    // On success the shown message is the OtpDetails message when present, else
                    // the payload's own message. The model then switches to the code step, clears
                    // both error fields and sets timerText to "02:00" straight away. That hides
                    // the address step and blocks a second request before the first tick arrives.
                    // The timer then runs for 2.minutes.inWholeSeconds, which is 120 seconds.
                    launchRequest(sendUserEmailOtpUseCase(type = 1, email = email),
                            showLoading = false,
                            onLoading = {
                                showSnackBar(
                                    type = InfoType.Description(UiText.StringResource(R.string.sendingEmailCode))
                                )
                            },
                            onError = {
                                val info = errorText(it)
                                showSnackBar(
                                    type = InfoType.Error(info)
                                )
                            },
                            onSuccess = { payload ->
                                showAlertMessage(
                                    title = UiText.StringResource(R.string.confirmationCodeHasBeenSentToEmail).asStringSuspend(),
                                    message = UiText.DynamicString((payload.data as OtpDetails?)?.message ?: payload.message.orEmpty()).asStringSuspend()
                                )
                                updateModel(
                                    currentModel().copy(
                                        showOtp = true,
                                        emailError = null,
                                        otpDescription = null,
                                        timerState = TimerViewState(timerText = "02:00")
                                    )
                                )
                                // Ticks each second for two minutes.
                                timer.start(2.minutes.inWholeSeconds)
                            }
                        )
                }
            }

            is ActivateEmailAction.OnResetScreenState -> {
                // The timer is cancelled before the reset so no later tick can write timerText
                // back. A reset timerState lets a new code be requested at once. The address and
                // its error are kept.
                timer.cancel()
                updateModel(
                    currentModel().copy(
                        showOtp = false,
                        otp = "",
                        showDialog = false,
                        timerState = TimerViewState()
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
                // Clears otpDescription so that a refusal shown for an earlier code disappears as
                // soon as the code is edited.
                updateModel(
                    currentModel().copy(
                        otp = action.otp,
                        otpDescription = null
                    )
                )
            }

            is ActivateEmailAction.OnEnteredEmail -> {
                // Clearing emailError here is what fades out the error message on the screen.
                updateModel(
                    currentModel().copy(email = action.email, emailError = null)
                )
            }

            is ActivateEmailAction.OnActionButtonClicked -> {
                // The keyboard is dismissed before the check starts. The changing path sends the
                // route's dataToken, or "-" through orPlaceholder, with the new address and code.
                // On success it cancels the timer, shows the server message and navigates with
                // stepCounts -1 and currentStep 0, without reading a token from the response.
                emitLooseState(LooseState.DismissKeyboard)
                if (currentModel().isChanging) {
                    launchRequest(verifyNewEmailUseCase(
                        dataToken = currentModel().dataToken.orPlaceholder(
                            placeholder = "-"
                        ),
                        email = currentModel().email,
                        code = currentModel().otp
                    ), showLoading = false,
                        onLoading = {
                            showSnackBar(
                                type = InfoType.Description(
                                    UiText.StringResource(
                                        R.string.verifyingNewEmail
                                    )
                                )
                            )
                        },
                        onError = {
                            val info = errorText(it)
                            showSnackBar(
                                type = InfoType.Error(info)
                            )
                        },
                        onSuccess = {
                            timer.cancel()
                            showAlertMessage(
                                title = UiText.StringResource(R.string.action_done).asStringSuspend(),
                                message = UiText.DynamicString(
                                    value = it.message.orEmpty()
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
                    // The activation path sends only the code and the address. On success it
                    // cancels the countdown and shows the message. It then stores the response's
                    // Token, or "-" when there is none, in otpCode before navigating with
                    // stepCounts 3 and currentStep 3, because navigateToConfirmMobile reads
                    // otpCode.
                    launchRequest(verifyEmailCodeUseCase(
                        code = currentModel().otp,
                        email = currentModel().email
                    ), showLoading = false,
                        onLoading = {
                            showSnackBar(
                                type = InfoType.Description(
                                    UiText.StringResource(
                                        R.string.verifyingEmailCode
                                    )
                                )
                            )
                        },
                        onError = {
                            val info = errorText(it)
                            showSnackBar(
                                type = InfoType.Error(info)
                            )
                        },
                        onSuccess = {
                            timer.cancel()
                            showAlertMessage(
                                title = UiText.StringResource(R.string.action_done).asStringSuspend(),
                                message = UiText.DynamicString(
                                    value = it.message.orEmpty()
                                ).asStringSuspend()
                            )
                            otpCode = (it.data as Token?)?.token.orPlaceholder("-")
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
                // Only a PopUp event with needRefresh false is emitted. The model is left as it
                // is, and the timer is stopped in onCleared when the view model goes away.
                emitLooseState(
                    LooseState.PopUp(
                        needRefresh = false
                    )
                )
            }
        }
    }

    /**
     * Stops the timer so its callbacks no longer call updateModel once the view model is cleared.
     */
    override fun onCleared() {
        timer.cancel()
    }

    // What a refused request shows: the reason the server gave, else its message.
    private fun errorText(error: DataResult.Error): UiText =
        error.errors?.firstOrNull()?.reasons?.firstOrNull()?.let { UiText.DynamicString(it) }
            ?: messageText(error.message.ifEmpty { "-" })

    /**
     * A plain function in spite of its name. A resource therefore arrives as its id in decimal
     * text, which only becomes visible in showAlertMessage when the message itself is blank.
     */
    private fun UiText.asStringSuspend(): String = when (this) {
        is UiText.DynamicString -> value
        // A message of a resource's id is read as that resource where it is shown.
        is UiText.StringResource -> resId.toString()
    }

    /**
     * isError follows whether the InfoType is an Error. A null info sends an empty message.
     */
    private fun showSnackBar(type: InfoType) = emitLooseState(
        LooseState.ShowMessage(isError = type is InfoType.Error, message = type.info?.asStringSuspend().orEmpty())
    )

    /**
     * The title is shown only when the message is blank. For example, a server message of "" or "
     * " shows the title in its place.
     */
    private fun showAlertMessage(title: String, message: String) = emitLooseState(
        LooseState.ShowMessage(message = message.ifBlank { title })
    )


    /**
     * Builds the first model from the EmailTwoFaNavigation route. When isChanging is true the
     * address starts empty so a new one can be typed; otherwise it starts as
     * userUtil.getUserName(). The route's dataToken passes through orPlaceholder with "-".
     */
    companion object {
        private fun initialModel(
            userUtil: UserUtil,
            savedStateHandle: SavedStateHandle
        ): ActivateEmailModel {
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

/*
 * Drives the SMS-code confirmation step. On creation it copies the navigation argument held by
 * UserUtil into the UI model and, for security-settings flows, requests an SMS code right away.
 * User and internal events go through sendAction into handleAction, which replaces the single
 * sticky UI model with changed copies. Sending a code moves the timer through loading and content
 * and starts the countdown from the server's expiration, and StopTimer clears it again. Verifying
 * checks the code locally, picks the verify use case by security setting type, and hands a success
 * to SecuritySettingHandler, whose result is sent as a loose state.
 */
package com.cytario.auth.presentation.confirmMobile

import com.cytario.auth.presentation.confirmMobile.actionHanlders.SecuritySettingHandler
import com.cytario.core.domain.UiText
import com.cytario.core.domain.messageText
import com.cytario.core.domain.model.auth.ConfirmMobileDestination
import com.cytario.core.domain.model.auth.ConfirmMobileNavArg
import com.cytario.core.domain.model.auth.SecuritySettingType
import com.cytario.core.domain.new_base.firstReasonByKey
import com.cytario.core.ui.component.ViewState
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.model.TimerViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.sso.users.domain.entity.TwoFaSmsVerifyRequest
import com.cytario.services.sso.users.domain.usecase.confirmMobile.ChangeEmailVerifyUseCase
import com.cytario.services.sso.users.domain.usecase.confirmMobile.DisableEmailSwitchVerifyUseCase
import com.cytario.services.sso.users.domain.usecase.confirmMobile.DisableEmailVerifyUseCase
import com.cytario.services.sso.users.domain.usecase.confirmMobile.EnableEmailVerifyUseCase
import com.cytario.services.sso.users.domain.usecase.security.SendUserSmsOtpUseCase
import com.cytario.services.sso.users.domain.entity.OtpDetails
import com.cytario.util.common.Bit24ProTimer
import com.cytario.util.common.validation.ValidCondition
import com.cytario.util.common.validation.Validation
import com.cytario.util.common.validation.ValidationCombineType
import com.cytario.util.common.validation.ValidationType
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.emptyFlow

/**
 * The initial Success state holds an empty code, a single ValidCondition of type EqualChar with
 * value 6, zero steps and the NewEmail destination; init then overwrites mobile, steps and
 * destination from the navigation argument.
 */
@HiltViewModel
class ConfirmMobileScreenViewModel @Inject constructor(
    private val disableEmailVerifyUseCase: DisableEmailVerifyUseCase,
    private val enableEmailVerifyUseCase: EnableEmailVerifyUseCase,
    private val changeEmailVerifyUseCase: ChangeEmailVerifyUseCase,
    private val disableEmailSwitchVerifyUseCase: DisableEmailSwitchVerifyUseCase,
    private val sendUserSmsOtpUseCase: SendUserSmsOtpUseCase,
    private val userUtil: UserUtil,
) : BaseViewModel<ConfirmMobileScreenUiModel, UiState<ConfirmMobileScreenUiModel>, ConfirmMobileScreenUiActions>(
    initialState = StickyState.Success(
        ConfirmMobileScreenUiModel(
            description = null,
            codeValidation = Validation(
                null,
                persistentListOf(ValidCondition(ValidationType.EqualChar, 6)),
                ValidationCombineType.Single
            ),
            mobile = "",
            otp = "",
            stepCount = 0,
            currentStep = 0,
            destination = ConfirmMobileDestination.SecuritySettings(SecuritySettingType.NewEmail),
            timerViewState = TimerViewState()
        )
    )
) {

    /**
     * TimerTextHandler receives this view model to write the countdown, and the lambda sends
     * StopTimer, which clears timerText so that SendSecuritySettingsOtp can request a code again.
     */
    private val timer = Bit24ProTimer(
        TimerTextHandler(this),
        { sendAction(ConfirmMobileScreenUiActions.StopTimer) }
    )

    /**
     * Read once at construction. It is declared before init, so init can already use it; if it
     * were declared below init, init would read it before it is set.
     */
    private val navArg: ConfirmMobileNavArg = userUtil.confirmMobileNavArg

    /** The top bar's title, steps and destination, as the flow that opened the screen gave them. */
    val title: Int? get() = navArg.topBarTitle
    val stepCount: Int get() = navArg.stepCount
    val currentStep: Int get() = navArg.currentStep
    val destination: ConfirmMobileDestination get() = navArg.destination

    init {
        // Only security-settings flows request a code when the screen opens; other destinations
        // wait for a user action.
        if (navArg.destination is ConfirmMobileDestination.SecuritySettings) {
            sendAction(ConfirmMobileScreenUiActions.SendSecuritySettingsOtp)
        }
        // Copies mobile, step counts and destination into the model for the UI; every other field
        // keeps its initial value.
        updateUiModel(
            currentUiModel.copy(
                mobile = navArg.mobile,
                stepCount = navArg.stepCount,
                currentStep = navArg.currentStep,
                destination = navArg.destination
            )
        )
    }

    override fun onCleared() {
        // Stops the countdown when the view model is cleared, before the base class cleanup runs.
        timer.cancel()
        super.onCleared()
    }

    /**
     * Each branch reads currentUiModel and writes back a copy, so fields not named in a copy keep
     * their values.
     */
    override fun handleAction(action: ConfirmMobileScreenUiActions) {
        when (action) {
            ConfirmMobileScreenUiActions.OnBackClicked -> {
                // Security-settings flows navigate to the security settings route with popUpTo set
                // to the profile route; any other destination only pops this screen.
                if (navArg.destination is ConfirmMobileDestination.SecuritySettings) {
                    sendLooseState(
                        LooseState.Navigation(
                            route = NavRoutes.SecuritySettings.SecuritySettingsDestination,
                            popUpTo = NavRoutes.Profile.ProfileNavigationRoute
                        )
                    )
                } else {
                    sendLooseState(LooseState.PopUp(false))
                }
            }

            is ConfirmMobileScreenUiActions.OnEnteredOtp -> {
                // Stores the code without validating it and clears any earlier message; the code
                // is checked only on VerifyMobile.
                updateUiModel(currentUiModel.copy(description = null, otp = action.code))
            }

            is ConfirmMobileScreenUiActions.SendSecuritySettingsOtp -> {
                // A new code is only requested while no countdown is running
                if (currentUiModel.timerViewState.timerText == null) {
                    // The timer shows loading while the code is sent, and counts down once it is.
                    collectFlow(
                        sendUserSmsOtpUseCase.invoke(),
                        action = action,
                        showLoading = false,
                        onLoading = { updateTimer(ViewState.Loading) },
                        onComplete = { updateTimer(ViewState.Content) },
                        onError = { error ->
                            updateTimer(ViewState.Content)
                            // No countdown is shown for a code that was not sent.
                            sendAction(ConfirmMobileScreenUiActions.StopTimer)
                            updateUiModel(currentUiModel.copy(description = messageText(error.message.orEmpty())))
                        },
                    ) { result ->
                        sendAction(ConfirmMobileScreenUiActions.StartTimer((result.data as OtpDetails?)?.expiration?.toLong() ?: 150))
                    }
                }
            }

            is ConfirmMobileScreenUiActions.StartTimer -> {
                // Marks the timer as running before starting it. The seconds come from the send
                // result; for example, if the result has no data or no expiration, 150 is used.
                updateUiModel(
                    currentUiModel.copy(timerViewState = currentUiModel.timerViewState.copy(timerStopped = false))
                )
                timer.start(action.seconds)
            }

            is ConfirmMobileScreenUiActions.VerifyMobile -> {
                // One snapshot supplies both the validity check and the code sent, so the two
                // agree; the callbacks below still read currentUiModel fresh.
                val uiModelSnapshot = currentUiModel
                val disableEmailVerifyUseCase = this.disableEmailVerifyUseCase
                val enableEmailVerifyUseCase = this.enableEmailVerifyUseCase
                val changeEmailVerifyUseCase = this.changeEmailVerifyUseCase
                val disableEmailSwitchVerifyUseCase = this.disableEmailSwitchVerifyUseCase
                val userUtil = this.userUtil
                // Inside this block otp, codeValidation and copy refer to the snapshot, so the
                // else branch builds its copy from the snapshot.
                with(uiModelSnapshot) {
                    // An invalid code never reaches the server; it only sets the enterOtpCode
                    // message.
                    if (codeValidation.isValid(otp)) {
                        // Only SecuritySettings destinations are verified here; for any other
                        // destination, VerifyMobile does nothing.
                        when (val destination = navArg.destination) {
                            is ConfirmMobileDestination.SecuritySettings -> {
                                // The nav argument's dataToken fills both the dataToken and token
                                // fields.
                                val twoFaSmsVerifyRequest = TwoFaSmsVerifyRequest(
                                    code = otp,
                                    dataToken = navArg.dataToken,
                                    token = navArg.dataToken,
                                    type = navArg.type
                                )
                                // Picks the verify use case by setting type. The three Google
                                // types get an empty flow, which emits no result. On error, the
                                // message is the first reason under the key code, else under
                                // sms_code, else the error's own message.
                                val request = when (destination.type) {
                                    SecuritySettingType.DisableEmail -> disableEmailVerifyUseCase.invoke(
                                        twoFaSmsVerifyRequest
                                    )

                                    SecuritySettingType.EnableEmail -> enableEmailVerifyUseCase.invoke(
                                        twoFaSmsVerifyRequest
                                    )

                                    SecuritySettingType.NewEmail -> changeEmailVerifyUseCase.invoke(
                                        twoFaSmsVerifyRequest
                                    )

                                    SecuritySettingType.DisableEmailSwitch -> disableEmailSwitchVerifyUseCase.invoke(
                                        twoFaSmsVerifyRequest
                                    )

                                    SecuritySettingType.DisableGoogle -> emptyFlow()
                                    SecuritySettingType.ChangeGoogle -> emptyFlow()
                                    SecuritySettingType.DisableGoogleSwitch -> emptyFlow()
                                }
                                // Only the button shows loading; a refused code is shown under the field.
                                collectFlow(
                                    request,
                                    action = action,
                                    showLoading = false,
                                    onLoading = { updateUiModel(currentUiModel.copy(buttonViewState = ViewState.Loading)) },
                                    onError = { error ->
                                        val reason = firstReasonByKey("code", error.errors) ?: firstReasonByKey("sms_code", error.errors)
                                        updateUiModel(
                                            currentUiModel.copy(
                                                buttonViewState = ViewState.Content,
                                                description = messageText(reason ?: error.message.orEmpty())
                                            )
                                        )
                                    },
                                ) { result ->
                                    updateUiModel(currentUiModel.copy(buttonViewState = ViewState.Content))
                                    // this@ is needed because inside with, this is the snapshot
                                    // model. The handler turns the result, the setting type and
                                    // the nav argument into the loose state that is sent.
                                    sendLooseState(SecuritySettingHandler(this@ConfirmMobileScreenViewModel, userUtil, destination.type, navArg)(result))
                                }
                            }

                            else -> {}
                        }
                    } else {
                        // Keeps the typed otp from the snapshot and only sets the message asking
                        // for the code.
                        updateUiModel(
                            copy(description = UiText.StringResource(R.string.enterOtpCode))
                        )
                    }
                }
            }

            ConfirmMobileScreenUiActions.StopTimer -> {
                // Clearing timerText lets SendSecuritySettingsOtp request a new code.
                updateUiModel(
                    currentUiModel.copy(timerViewState = currentUiModel.timerViewState.copy(timerText = null))
                )
                timer.cancel()
            }
        }
    }

    /**
     * Requires the current state to hold a UI model; the !! throws if it does not. Each read goes
     * through this getter, so it sees updates made earlier in the same call.
     */
    val currentUiModel: ConfirmMobileScreenUiModel
        get() = currentState().uiModel!!

    /**
     * Changes only the timer's loading state, keeping its text and stopped flag.
     */
    private fun updateTimer(state: ViewState) =
        updateUiModel(currentUiModel.copy(timerViewState = currentUiModel.timerViewState.copy(timerState = state)))

}

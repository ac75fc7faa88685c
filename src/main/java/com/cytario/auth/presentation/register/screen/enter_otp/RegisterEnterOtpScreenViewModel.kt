/*
 * Drives the enter-OTP step of registration. On creation it has sendRegisterOtpUseCase send a code
 * to the mobile number from the navigation route, then stores the returned token and lifetime and
 * starts a countdown. Every screen action goes through reduceState, which changes one shared model
 * by copying the current one. Typing a six-character code verifies it automatically with the
 * stored token, and success navigates onward with that token. The timer's finish callback
 * dispatches StopTimer, so expiry and explicit stops share one path, and errors from both requests
 * become the model's description text.
 */
package com.cytario.auth.presentation.register.screen.enter_otp

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.domain.model.FirebaseEvents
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
import com.cytario.services.sso.users.domain.entity.OtpDetails
import com.cytario.services.sso.users.domain.entity.VerifyRegistrationOtp
import com.cytario.services.sso.users.domain.usecase.register.SendRegisterOtpUseCase
import com.cytario.services.sso.users.domain.usecase.register.VerifyRegistrationOtpUseCase
import com.cytario.services.support.chat.domain.service.ChatManager
import com.cytario.support.chat.core.chatManager.bindChatManager
import com.cytario.util.common.Bit24ProTimer
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Starts as a Success state with an empty code and token and a timer of 0, so nothing counts down
 * until a send succeeds.
 */
@HiltViewModel
class RegisterEnterOtpScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val sendRegisterOtpUseCase: SendRegisterOtpUseCase,
    private val verifyRegistrationOtpUseCase : VerifyRegistrationOtpUseCase,
    private val chatManager: ChatManager,
    private val analyticsRepository: AnalyticsRepositoryImpl
) : BaseViewModel<RegisterEnterOtpScreenUiModel,  UiState<RegisterEnterOtpScreenUiModel>, RegisterEnterOtpScreenUiActions>(
    StickyState.Success(
        RegisterEnterOtpScreenUiModel(
            otp = "",
            hasCodeSubmittedBefore = false,
            buttonViewState = ViewState.Content,
            description = null,
            timer = 0,
            token = "",
            isOTPFieldDisabled = false,
            timerViewState = TimerViewState(),
            supportButtonState = ViewState.Content
        )
    )
) {

    /**
     * The route supplies mobileNumber and a nullable countryCode, which the requests below default
     * to IRAN_COUNTRY_CODE.
     */
    private val registerOtpRoute: NavRoutes.AuthenticationNav.RegisterEnterOtpRoute = savedStateHandle.toRoute()
    /**
     * The first callback writes each tick's text into timerViewState. The second runs at the end
     * and routes through StopTimer, so the cleanup is the same as for an explicit stop.
     */
    private val timer = Bit24ProTimer(
        { timerText ->
            updateModel(getCurrentModel().copy(
                timerViewState = getCurrentModel().timerViewState.copy(
                    timerText = timerText
                )
            ))
        },
        {
            dispatch(RegisterEnterOtpScreenUiActions.StopTimer)
        }
    )

    /**
     * Runs after registerOtpRoute and timer are initialised because it is declared below them.
     * Moving it above them would let RequestOTPCode read an uninitialised route.
     */
    init {
        dispatch(RegisterEnterOtpScreenUiActions.RequestOTPCode)
        // Logged as soon as the request is dispatched, whether or not the send later succeeds.
        analyticsRepository.logEvent(FirebaseEvents.OTPSent)
    }

    override fun reduceState(action: RegisterEnterOtpScreenUiActions) {
        when(action){
            RegisterEnterOtpScreenUiActions.OnBackClicked -> {
                // Leaving the screen goes through a one-shot LooseState rather than a change to
                // the model.
                updateState(LooseState.PopUp(false))
            }
            is RegisterEnterOtpScreenUiActions.OnShowSupportSheet -> {
                // The Content copy in the last argument is built now, from the model as it is at
                // dispatch time. Only the callback sets the support button to Loading.
                bindChatManager(
                    chatManager,
                    action.context,
                    {
                        updateModel(getCurrentModel().copy(supportButtonState = ViewState.Loading))
                    },
                    getCurrentModel().copy(supportButtonState = ViewState.Content)
                )
            }
            RegisterEnterOtpScreenUiActions.StartTimer -> {
                // Clears timerStopped before starting, so a restart after expiry shows the
                // countdown again.
                updateModel(getCurrentModel().copy(
                    timerViewState = getCurrentModel().timerViewState.copy(
                        timerStopped = false
                    )
                ))
                // Counts down the code's lifetime that the last send reported.
                timer.start(getCurrentModel().timer.toLong())
            }

            RegisterEnterOtpScreenUiActions.StopTimer -> {
                // Launched in viewModelScope, so the delayed reset is dropped if the ViewModel is
                // cleared first.
                viewModelScope.launch {
                    timer.cancel()
                    // The last tick text stays visible for 500 ms before it is cleared and the
                    // timer is marked stopped.
                    delay(500L)
                    updateModel(getCurrentModel().copy(
                        timerViewState = getCurrentModel().timerViewState.copy(
                            timerText = null,
                            timerStopped = true
                        )
                    ))
                }
            }

            RegisterEnterOtpScreenUiActions.RequestOTPCode -> {
                // showLoading is false, so the only loading indicator is buttonViewState, which
                // onLoading sets and both outcomes reset to Content.
                collectFlow(
                    sendRegisterOtpUseCase.sendRegisterOtp(MobileInfo(registerOtpRoute.mobileNumber, registerOtpRoute.countryCode ?: IRAN_COUNTRY_CODE)),
                    action = action,
                    showLoading = false,
                    onLoading = {
                        updateModel(getCurrentModel().copy(buttonViewState = ViewState.Loading))
                    },
                    onError = { error ->
                        val errorIndex = error.code?.toIntOrNull()
                        updateModel(
                            getCurrentModel().copy(
                                buttonViewState = ViewState.Content,
                                description = when(errorIndex){
                                    // Numeric error codes 1 to 12 map to fixed string resources.
                                    1 -> UiText.StringResource(R.string.invalidMobile)
                                    2 -> UiText.StringResource(R.string.invalidMobileOrCountryCode)
                                    3 -> UiText.StringResource(R.string.mobileIsAlreadyRegistered)
                                    4 -> UiText.StringResource(R.string.countryIsNotSupported)
                                    5 -> UiText.StringResource(R.string.mobileNumberIsBlocked)
                                    6 -> UiText.StringResource(R.string.accountIsNotCreated)
                                    7 -> UiText.StringResource(R.string.otpExpired)
                                    8 -> UiText.StringResource(R.string.otpExceededLimitedTries)
                                    9 -> UiText.StringResource(R.string.eitherOTPOrTokenHasNotProvidedYet)
                                    10 -> UiText.StringResource(R.string.enterOTP)
                                    11 -> UiText.StringResource(R.string.invalidPass)
                                    12 -> UiText.StringResource(R.string.countryNameNotFound)
                                    else -> {
                                        // A null code, a code that is not a number, or any other
                                        // code falls back to the error's own message.
                                        messageText(error.message)
                                    }
                                }
                            )
                        )
                    },
                    onSuccess = { data ->
                        updateModel(
                            getCurrentModel().copy(
                                buttonViewState = ViewState.Content,
                                token = (data.data as? OtpDetails)?.token.orEmpty(),
                                timer = (data.data as? OtpDetails)?.expiration ?: getCurrentModel().timer,
                                hasCodeSubmittedBefore = true
                            )
                        )
                        dispatch(
                            RegisterEnterOtpScreenUiActions.StartTimer
                        )
                    }
                )
            }

            RegisterEnterOtpScreenUiActions.ConfirmOTPCode -> {
                // Any length other than 6, including an empty code, only shows the enter-OTP
                // prompt, and no request is made.
                if  (
                    getCurrentModel().otp.isEmpty()
                    || getCurrentModel().otp.length != 6
                ) {
                    updateModel(
                        getCurrentModel().copy(
                            description = UiText.StringResource(R.string.enterOTP)
                        )
                    )
                } else {
                    // Sends the code with the token from the last successful send, which is empty
                    // if no send has succeeded.
                    collectFlow(
                        verifyRegistrationOtpUseCase.verifyRegistrationOtp(
                            VerifyRegistrationOtp(
                                mobile = registerOtpRoute.mobileNumber,
                                countryCode = registerOtpRoute.countryCode ?: IRAN_COUNTRY_CODE,
                                code = getCurrentModel().otp,
                                token = getCurrentModel().token
                            )
                        ),
                        action = action,
                        showLoading = false,
                        onLoading = {
                            updateModel(getCurrentModel().copy(buttonViewState = ViewState.Loading))
                        },
                        onError = { error ->
                            updateModel(
                                getCurrentModel().copy(
                                    buttonViewState = ViewState.Content,
                                    description = when(error.code?.toIntOrNull()){
                                        1 -> UiText.StringResource(R.string.invalidMobile)
                                        2 -> UiText.StringResource(R.string.invalidMobileOrCountryCode)
                                        3 -> UiText.StringResource(R.string.mobileIsAlreadyRegistered)
                                        4 -> UiText.StringResource(R.string.countryIsNotSupported)
                                        5 -> UiText.StringResource(R.string.mobileNumberIsBlocked)
                                        6 -> UiText.StringResource(R.string.accountIsNotCreated)
                                        7 -> UiText.StringResource(R.string.otpExpired)
                                        8 -> UiText.StringResource(R.string.otpExceededLimitedTries)
                                        9 -> UiText.StringResource(R.string.eitherOTPOrTokenHasNotProvidedYet)
                                        10 -> UiText.StringResource(R.string.enterOTP)
                                        11 -> UiText.StringResource(R.string.invalidPass)
                                        12 -> UiText.StringResource(R.string.countryNameNotFound)
                                        else -> messageText(error.message)
                                    }
                                )
                            )
                        },
                        onSuccess = {
                            updateModel(getCurrentModel().copy(buttonViewState = ViewState.Content))
                            analyticsRepository.logEvent(FirebaseEvents.OTPVerified)
                            updateState(
                                LooseState.Navigation(
                                    NavRoutes.AuthenticationNav.RegisterEnterMobileNumberRoute(
                                        mobileNumber = registerOtpRoute.mobileNumber,
                                        countryCode = registerOtpRoute.countryCode,
                                        token = getCurrentModel().token
                                    )
                                )
                            )
                        }
                    )
                }
            }
            is RegisterEnterOtpScreenUiActions.OnOtpChanged -> {
                viewModelScope.launch {
                    // Clearing description here removes any earlier error as soon as the user
                    // edits the code.
                    updateModel(
                        getCurrentModel().copy(
                            otp = action.otp,
                            description = null
                        )
                    )
                    // The model is updated before this check, so ConfirmOTPCode reads the new
                    // code. Typing "123456" verifies without a button press, and each later change
                    // that leaves six characters verifies again.
                    if (action.otp.length == 6){
                        dispatch(
                            RegisterEnterOtpScreenUiActions.ConfirmOTPCode
                        )
                    }
                }
            }
        }
    }

    override fun onCleared() {
        // Cancels the timer before the base cleanup runs, so its callbacks stop touching the
        // model.
        timer.cancel()
        super.onCleared()
    }

    private companion object {
        /** The country code of the mobile numbers this screen takes when the route names none. */
        const val IRAN_COUNTRY_CODE = "98"
    }
}

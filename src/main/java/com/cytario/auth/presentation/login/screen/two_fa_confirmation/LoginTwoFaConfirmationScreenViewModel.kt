package com.cytario.auth.presentation.login.screen.two_fa_confirmation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.sentry.reportException
import com.cytario.auth.presentation.login.screen.two_fa_confirmation.actionHandlers.handleDeleteAllHighRiskAlertItems
import com.cytario.core.domain.UiText
import com.cytario.core.domain.sharedPref.SharedPref
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.presentation.Util
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.core.domain.usecase.DeleteAllHighRiskAlertItemsUseCase
import com.cytario.services.lite.core.domain.usecase.GetUserInfoUseCase
import com.cytario.services.pro.user.domain.usecase.GetUserConfigUseCase
import com.cytario.services.pro.user.domain.usecase.SetUserConfigUseCase
import com.cytario.services.sso.users.domain.entity.TwoFaAuthOtp
import com.cytario.services.sso.users.domain.entity.VerifyLoginOtp
import com.cytario.services.sso.users.domain.usecase.general.GetBasicInformationUseCase
import com.cytario.services.sso.users.domain.usecase.login.SendLoginOtpUseCase
import com.cytario.services.sso.users.domain.usecase.login.VerifyLoginOtpUseCase
import com.cytario.services.sso.users.domain.usecase.security.GetTwoFaSettingsUseCase
import com.cytario.services.support.chat.domain.service.ChatManager
import com.cytario.socket.pro.ProSocketManager
import com.cytario.support.chat.core.chatManager.bindChatManager
import com.cytario.util.common.Bit24ProTimer
import com.cytario.wallet.core.viewModelExtension.getAllUserConfigs
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

@HiltViewModel
class LoginTwoFaConfirmationScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val sendLoginOtpUseCase: SendLoginOtpUseCase,
    private val verifyLoginOtpUseCase: VerifyLoginOtpUseCase,

    private val getBasicInformationUseCase: GetBasicInformationUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getTwoFaSettingsUseCase: GetTwoFaSettingsUseCase,
    private val getUserConfigUseCase: GetUserConfigUseCase,

    private val deleteAllHighRiskAlertItemsUseCase: DeleteAllHighRiskAlertItemsUseCase,

    private val sharedPref: SharedPref,
    private val analyticsRepository: AnalyticsRepositoryImpl,
    private val chatManager: ChatManager,
    private val userUtil: UserUtil,
    private val setUserConfigUseCase: SetUserConfigUseCase,
    private val proSocketManager: ProSocketManager,
) : BaseViewModel<LoginTwoFaConfirmationScreenUiModel, UiState<LoginTwoFaConfirmationScreenUiModel>, LoginTwoFaConfirmationScreenUiActions>(
    StickyState.Success(LoginTwoFaConfirmationScreenUiModel())
) {
    /**
     * Credentials and captcha from the navigation route are reused for every send and verify
     * request on this screen.
     */
    private val loginTwoFaConfirmationRoute: NavRoutes.AuthenticationNav.LoginTwoFaConfirmationRoute =
        savedStateHandle.toRoute<NavRoutes.AuthenticationNav.LoginTwoFaConfirmationRoute>()

    val timer = Bit24ProTimer(
        ::onTick,
        ::onFinish,
    )

    init {
        // A blank anti-phishing key is stored as null, so blank and missing keys are handled the
        // same way.
        updateState(
            getUiModel().copy(
                antiPhishingProtectionKey = loginTwoFaConfirmationRoute.antiPhishingProtectionKey?.takeIf { it.isNotBlank() }
            )
        )

        // Picks one starting method in fixed priority: authenticator, then SMS, then email. With
        // none enabled, no option is selected and no code is requested.
        if (loginTwoFaConfirmationRoute.isAuthenticatorEnabled) {
            sendAction(LoginTwoFaConfirmationScreenUiActions.OnConfirmByAuthenticatorClicked)
        } else if (loginTwoFaConfirmationRoute.isSmsEnabled) {
            sendAction(LoginTwoFaConfirmationScreenUiActions.OnConfirmBySMSClicked)
        } else if (loginTwoFaConfirmationRoute.isEmailEnabled) {
            sendAction(LoginTwoFaConfirmationScreenUiActions.OnConfirmByEmailClicked)
        }
    }

    /**
     * Any failure to get the token is reported and replaced by an empty string, so login is never
     * blocked on push registration.
     */
    private suspend fun getFcmToken(): String {
        return try {
            FirebaseMessaging.getInstance().token.await()
        } catch (e: Exception) {
            e.reportException()
            ""
        }
    }

    override fun reduceState(action: LoginTwoFaConfirmationScreenUiActions) {
        when (action) {
            // Back pops this screen with a false result.
            LoginTwoFaConfirmationScreenUiActions.OnBackClicked ->
                emitLooseState(LooseState.PopUp(false))

            is LoginTwoFaConfirmationScreenUiActions.OnOtpCodeEntered -> viewModelScope.launch {
                updateState(
                    getUiModel().copy(otp = action.otpCode)
                )

                // Entering the sixth character confirms on its own; there is no separate submit
                // step. Fewer characters only update the field.
                if (getUiModel().otp.length == 6)
                    sendAction(
                        LoginTwoFaConfirmationScreenUiActions.ConfirmOTP(
                            action.context
                        )
                    )
            }

            is LoginTwoFaConfirmationScreenUiActions.OnShowSupportSheet ->
                bindChatManager(
                    viewModel = this@LoginTwoFaConfirmationScreenViewModel,
                    chatManager = chatManager,
                    context = action.context,
                    updateState = this@LoginTwoFaConfirmationScreenViewModel::updateState,
                    uiModel = state.uiModel?.copy(
                        supportButtonState = ViewState.Content
                    ) as LoginTwoFaConfirmationScreenUiModel
                )

            // Only selects the authenticator and clears the input. No timer is stopped here and no
            // request is sent, because RequestOTPCode returns early for this option.
            LoginTwoFaConfirmationScreenUiActions.OnConfirmByAuthenticatorClicked -> {
                updateState(
                    getUiModel().copy(
                        selectedTwoFaOption = TwoFaOption.GOOGLE,
                        otp = "",
                        description = null,
                        token = null,
                    )
                )
            }

            LoginTwoFaConfirmationScreenUiActions.OnConfirmByEmailClicked -> {
                // Stop the running countdown before switching channels so ticks from the old
                // request cannot overwrite the new state. Then clear the entered code, hint and
                // token, and request a code on the new channel.
                sendAction(LoginTwoFaConfirmationScreenUiActions.StopTimer)

                updateState(
                    getUiModel().copy(
                        selectedTwoFaOption = TwoFaOption.EMAIL,
                        otp = "",
                        description = null,
                        token = null,
                    )
                )

                sendAction(LoginTwoFaConfirmationScreenUiActions.RequestOTPCode)
            }

            LoginTwoFaConfirmationScreenUiActions.OnConfirmBySMSClicked -> {
                // Same order as the email switch: stop the timer, reset the input state for SMS,
                // then request a code.
                sendAction(LoginTwoFaConfirmationScreenUiActions.StopTimer)

                updateState(
                    getUiModel().copy(
                        selectedTwoFaOption = TwoFaOption.SMS,
                        otp = "",
                        description = null,
                        token = null,
                    )
                )

                sendAction(LoginTwoFaConfirmationScreenUiActions.RequestOTPCode)
            }

            LoginTwoFaConfirmationScreenUiActions.StartTimer -> {
                updateState(
                    getUiModel().copy(
                        timerViewState = getUiModel().timerViewState.copy(
                            timerStopped = false,
                        )
                    )
                )

                // Counts down from the remaining time stored in the model, which onTick keeps
                // updated, rather than from a fixed duration.
                timer.start(
                    timeMills = getUiModel().timer
                )
            }

            LoginTwoFaConfirmationScreenUiActions.StopTimer -> {
                // Cancelling happens at once, but the stopped state is written 500 ms later in a
                // coroutine. A StartTimer that arrives within that window can be marked stopped
                // afterwards.
                viewModelScope.launch {
                    timer.cancel()
                    // wait briefly before marking the timer as stopped
                    delay(500)
                    updateState(
                        getUiModel().copy(
                            timerViewState = getUiModel().timerViewState.copy(
                                timerText = null,
                                timerStopped = true,
                            )
                        )
                    )
                }
            }

            LoginTwoFaConfirmationScreenUiActions.RequestOTPCode -> {
                // The authenticator app makes its own codes, so no code is requested from the
                // server for it.
                if (getUiModel().selectedTwoFaOption == TwoFaOption.GOOGLE) return

                launchRequest(
                    request = sendLoginOtpUseCase(
                        TwoFaAuthOtp(
                            username = loginTwoFaConfirmationRoute.username,
                            password = loginTwoFaConfirmationRoute.password,
                            captcha = loginTwoFaConfirmationRoute.captcha,
                            type = getUiModel().selectedTwoFaOption.code
                        )
                    ),
                    action = action,
                    onError = { _, _ ->
                        emitSingleLooseState(LooseState.UserDetailsWrong)
                    },
                    onSuccess = { result, _ ->
                        if (result.result != "validation_instruction_sent") return@launchRequest

                        sendAction(LoginTwoFaConfirmationScreenUiActions.StartTimer)
                    },
                    onFailure = { exception, error ->
                        emitSingleLooseState(LooseState.ErrorMessage(exception.asUiText()))
                    }
                )
            }

            is LoginTwoFaConfirmationScreenUiActions.ConfirmOTP -> viewModelScope.launch {
                // A token failure is reported and yields an empty string, so verification still
                // goes ahead without a push token.
                val fcmToken = getFcmToken()
                val appStoreName = Util.getAppStoreName(
                    context = action.context
                )

                // Runs after the FCM token and store name are read, so a short code still waits on
                // the token lookup. Only an exact 6-character code is sent; anything else shows
                // the enter-OTP hint and sends no request.
                if (getUiModel().otp.isEmpty() || getUiModel().otp.length != 6) {
                    updateState(
                        getUiModel().copy(
                            description = UiText.StringResource(
                                R.string.enterOTP
                            )
                        )
                    )
                    return@launch
                }

                launchRequest(
                    request = verifyLoginOtpUseCase(
                        VerifyLoginOtp(
                            username = loginTwoFaConfirmationRoute.username,
                            password = loginTwoFaConfirmationRoute.password,
                            captcha = loginTwoFaConfirmationRoute.captcha,
                            language = appStoreName,
                            fcm = fcmToken,
                            otpType = getUiModel().selectedTwoFaOption.code,
                            otp = getUiModel().otp,
                            token = getUiModel().token
                        )
                    ),
                    action = action,
                    uiModel = {
                        if (it != null) {
                            // A response that carries a model (for example a message and a token)
                            // is kept in state. The stored token is sent back with the next
                            // ConfirmOTP, and an authenticator or channel switch clears it to
                            // null.
                            updateState(
                                newState = getUiModel().copy(
                                    description = it.message?.asUiText(),
                                    token = it.token
                                )
                            )
                        }
                    },
                    onError = { _, _ ->
                        emitSingleLooseState(LooseState.UserDetailsWrong)
                    },
                    onSuccess = { result, newState ->
                        updateState(
                            newState = newState
                        )

                        val user = result.copy(
                            refreshToken = sharedPref.getRefreshToken()?.refreshToken
                        )
                        sharedPref.setUser(
                            user = user,
                            isFromAuth = true
                        )

                        emitSingleLooseState(
                            LooseState.SimpleMessage(
                                UiText.StringResource(
                                    R.string.login_is_successful
                                )
                            )
                        )

                        updateState(getUiModel().copy())

                        analyticsRepository.newUserSignIn(
                            userSignInAnalyticsParams = NewUserSignInAnalyticsParams(
                                method = "email",
                                success = true,
                                failedAttemptCount = 1,
                                userId = user.id,
                                userFullName = user.fullname,
                                userPhone = "",
                                userUseShahkar = user.use_shahkar ?: false
                            )
                        ) {

                        }

                        emitSingleLooseState(
                            LooseState.Navigation(
                                if (loginTwoFaConfirmationRoute.inBorrowNow) {
                                    // Navigation is chosen only after the user is stored, so the
                                    // next screen starts from the saved session. On API 33+ with
                                    // notifications off, the push-permission screen comes first;
                                    // otherwise Home. This branch passes inBorrowNow = true on to
                                    // it.
                                    if (android.os.Build.VERSION.SDK_INT >= 33 && androidx.core.app.NotificationManagerCompat.from(
                                            com.cytario.core.presentation.globalCtx!!
                                        )
                                            .areNotificationsEnabled().not()
                                    )
                                        NavRoutes.HomeNav.PushPermission(
                                            inBorrowNow = true
                                        )
                                    else
                                        NavRoutes.HomeNav.Home
                                } else {
                                    // Same notification check as the inBorrowNow branch, but the
                                    // push-permission route is built with its default arguments.
                                    if (android.os.Build.VERSION.SDK_INT >= 33 && androidx.core.app.NotificationManagerCompat.from(
                                            com.cytario.core.presentation.globalCtx!!
                                        )
                                            .areNotificationsEnabled().not()
                                    )
                                        NavRoutes.HomeNav.PushPermission()
                                    else
                                        NavRoutes.HomeNav.Home
                                },
                                restoreState = false
                            )
                        )

                        sharedPref.getUser()?.let { user ->
                            checkToUpdateTradeUSD(
                                user = user,
                                updateState = {},
                                sendLooseState = {},
                                sendAction = {},
                            )
                        }
                    },
                    onFailure = { exception, error ->
                        if (exception.code == "2fa_required") {
                            // A "2fa_required" failure stays on this screen as an inline
                            // description instead of a dismissible error, so the user can enter
                            // another code.
                            updateState(
                                getUiModel().copy(
                                    description = exception.asUiText()
                                )
                            )
                        } else
                            emitSingleLooseState(LooseState.ErrorMessage(exception.asUiText()))
                    }
                )
            }

            // Delegates to the shared handler with this screen's use case.
            LoginTwoFaConfirmationScreenUiActions.DeleteAllHighRiskAlertItems -> {
                handleDeleteAllHighRiskAlertItems(
                    deleteAllHighRiskAlertItems = deleteAllHighRiskAlertItemsUseCase
                )
            }

            is LoginTwoFaConfirmationScreenUiActions.GetAllUserConfigs -> {
                // Reuses the shared config loader; its results are folded into this screen's state
                // through the passed lambdas.
                getAllUserConfigs(
                    viewModel = this,
                    getBasicInformationUseCase = getBasicInformationUseCase,
                    getTwoFaSettingsUseCase = getTwoFaSettingsUseCase,
                    getUserInfoUseCase = getUserInfoUseCase,
                    getUserConfigUseCase = getUserConfigUseCase,
                    proSocketManager = proSocketManager,
                    setUserConfigUseCase = setUserConfigUseCase,
                    userUtil = userUtil,
                    action = action,
                    setUiModel = { it.toUiState() },
                    updateStateLambda = this@LoginTwoFaConfirmationScreenViewModel::updateState,
                    sendSingleLooseState = this@LoginTwoFaConfirmationScreenViewModel::emitSingleLooseState,
                    sendLooseState = this@LoginTwoFaConfirmationScreenViewModel::emitLooseState,
                )
            }
        }
    }

    /**
     * Throws if the state holds no model. The initial state always carries one.
     */
    fun getUiModel(): LoginTwoFaConfirmationScreenUiModel {
        return state.uiModel!!
    }

    /**
     * At the end of the countdown the timer text becomes the resend prompt and the timer is marked
     * stopped.
     */
    private fun onFinish() {
        updateState(
            getUiModel().copy(
                timerViewState = getUiModel().timerViewState.copy(
                    timerText = UiText.StringResource(
                        R.string.send_again,
                        listOf(
                            UiText.StringResource(
                                R.string.send_again_2fa_formatArgs,
                            )
                        )
                    ),
                    timerStopped = true,
                )
            )
        )
    }

    /**
     * Each tick updates the shown text and keeps the remaining time in the model, parsed from the
     * same string, so a restart continues from there.
     */
    private fun onTick(updatedTimer: String) {
        val uiModel = getUiModel()
        updateState(
            uiModel.copy(
                timerViewState = uiModel.timerViewState.copy(
                    timerText = updatedTimer.asUiText()
                ),
                timer = getTimerFromString(updatedTimer)
            )
        )
    }
}

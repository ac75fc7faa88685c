/*
 * Runs the second step of login: it picks a confirmation method from the navigation route, asks
 * the server to send a code by SMS or email, counts the code's lifetime down, and verifies a
 * six-digit code together with the route's username and password and the device's push token.
 * Every action goes through reduceState, and many branches chain further actions with sendAction,
 * so one click can start a sequence such as StopTimer, RequestOTPCode and, on success, StartTimer.
 * After a successful verification the user's status picks the next screen. For a logged-in user,
 * the session is saved and configs are loaded before navigation. The timer's onTick and onFinish
 * callbacks write into the same UI model that the actions update.
 */
package com.cytario.auth.presentation.login.screen.two_fa_confirmation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.sentry.reportException
import com.cytario.auth.presentation.login.screen.two_fa_confirmation.actionHandlers.handleDeleteAllHighRiskAlertItems
import com.cytario.core.domain.UiText
import com.cytario.core.domain.messageText
import com.cytario.core.domain.sharedPref.SharedPref
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.presentation.Util
import com.cytario.core.presentation.getAppStoreName
import com.cytario.core.ui.model.TimerViewState
import com.cytario.analytics.domain.model.FirebaseEvents
import com.cytario.services.sso.users.domain.entity.OtpDetails
import com.cytario.services.sso.users.domain.entity.TwoFactorAuthentication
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
import com.cytario.services.sso.users.domain.usecase.login.SendLoginOtpUseCase
import com.cytario.services.sso.users.domain.usecase.general.GetBasicInformationUseCase
import com.cytario.services.sso.users.domain.usecase.login.VerifyLoginOtpUseCase
import com.cytario.services.sso.users.domain.usecase.security.GetTwoFaSettingsUseCase
import com.cytario.services.support.chat.domain.service.ChatManager
import com.cytario.support.chat.core.chatManager.bindChatManager
import com.cytario.util.common.Bit24ProTimer
import com.cytario.wallet.core.viewModelExtension.getAllUserConfigs
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The screen starts in a loaded state with SMS selected, an empty code, a timer value of 0 and
 * both buttons in Content; init then applies the anti-phishing key and the first enabled method
 * from the route.
 */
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
) : BaseViewModel<LoginTwoFaConfirmationScreenUiModel, UiState<LoginTwoFaConfirmationScreenUiModel>, LoginTwoFaConfirmationScreenUiActions>(
    StickyState.Success(
        LoginTwoFaConfirmationScreenUiModel(
            selectedTwoFaOption = TwoFaOption.SMS,
            buttonViewState = ViewState.Content,
            otp = "",
            description = null,
            timer = 0,
            isOTPFieldDisabled = false,
            token = null,
            timerViewState = TimerViewState(),
            supportButtonState = ViewState.Content,
            antiPhishingProtectionKey = null,
        )
    )
) {
    /**
     * The route is read once from the saved state handle; its username and password are resent
     * with every send and verify request, so the password stays in memory for the life of this
     * view model.
     */
    private val loginTwoFaConfirmationRoute: NavRoutes.AuthenticationNav.LoginTwoFaConfirmationRoute =
        savedStateHandle.toRoute<NavRoutes.AuthenticationNav.LoginTwoFaConfirmationRoute>()

    /**
     * The timer is given onTick for each step and onFinish for the end; both only change
     * timerViewState in the UI model.
     */
    val timer = Bit24ProTimer(
        ::onTick,
        ::onFinish,
    )

    /** The pending delayed write of the stopped state, if any. */
    private var stopTimerJob: Job? = null

    /** The mobile of the login and its country code, as the confirm-password step sent them. */
    private val countryCode = "98"

    /** Where a completed login goes once the user's configs are kept (home, or the push permission). */
    private var homeRoute: NavRoutes = NavRoutes.HomeNav.Home

    /**
     * A blank anti-phishing key becomes null, so the screen treats it the same as a missing one.
     */
    init {
        updateUiModel(
            getUiModel().copy(
                antiPhishingProtectionKey = loginTwoFaConfirmationRoute.antiPhishingProtectionKey?.takeIf { it.isNotBlank() }
            )
        )

        // Only one method is chosen: authenticator first, then SMS, then email. If none is
        // enabled, no action is sent, SMS stays selected and no code is requested.
        if (loginTwoFaConfirmationRoute.isAuthenticatorEnabled) {
            sendAction(LoginTwoFaConfirmationScreenUiActions.OnConfirmByAuthenticatorClicked)
        } else if (loginTwoFaConfirmationRoute.isSmsEnabled) {
            sendAction(LoginTwoFaConfirmationScreenUiActions.OnConfirmBySMSClicked)
        } else if (loginTwoFaConfirmationRoute.isEmailEnabled) {
            sendAction(LoginTwoFaConfirmationScreenUiActions.OnConfirmByEmailClicked)
        }
    }

    private suspend fun getFcmToken(): String {
        return try {
            // A token that does not come within a few seconds is left out, as a failure is.
            withTimeoutOrNull(FCM_TOKEN_TIMEOUT_MS) { FirebaseMessaging.getInstance().token.await() }.orEmpty()
        } catch (e: Exception) {
            // The failure is reported, and an empty token lets verification go ahead without a
            // device token instead of stopping the login.
            reportException(e)
            ""
        }
    }

    /**
     * Branches often send further actions instead of doing the work themselves: an SMS click, for
     * example, sends StopTimer and RequestOTPCode, and a successful send then sends StartTimer.
     */
    override fun reduceState(action: LoginTwoFaConfirmationScreenUiActions) {
        when (action) {
            LoginTwoFaConfirmationScreenUiActions.OnBackClicked ->
                updateState(LooseState.PopUp(false))

            is LoginTwoFaConfirmationScreenUiActions.OnOtpCodeEntered -> viewModelScope.launch {
                updateUiModel(
                    getUiModel().copy(otp = action.otpCode, description = null)
                )

                // Every edit clears the error text, but only a code of exactly six characters
                // submits. Typing "12345" only updates the field; the sixth digit sends ConfirmOTP
                // with this event's context.
                if (getUiModel().otp.length == 6)
                    sendAction(
                        LoginTwoFaConfirmationScreenUiActions.ConfirmOTP(
                            action.context
                        )
                    )
            }

            is LoginTwoFaConfirmationScreenUiActions.OnShowSupportSheet ->
                bindChatManager(
                    chatManager,
                    action.context,
                    { updateUiModel(getUiModel().copy(supportButtonState = ViewState.Loading)) },
                    getUiModel().copy(supportButtonState = ViewState.Content)
                )

            // No code is sent for the authenticator option, so RequestOTPCode is not sent here;
            // the code and token are cleared so nothing from the previous method is submitted.
            LoginTwoFaConfirmationScreenUiActions.OnConfirmByAuthenticatorClicked -> {
                updateUiModel(
                    getUiModel().copy(
                        selectedTwoFaOption = TwoFaOption.GOOGLE,
                        otp = "",
                        description = null,
                        token = null,
                    )
                )
            }

            // The countdown of the previous send is stopped first. The code and token are cleared
            // so that an email confirmation never carries a code typed for another method.
            LoginTwoFaConfirmationScreenUiActions.OnConfirmByEmailClicked -> {
                sendAction(LoginTwoFaConfirmationScreenUiActions.StopTimer)

                updateUiModel(
                    getUiModel().copy(
                        selectedTwoFaOption = TwoFaOption.EMAIL,
                        otp = "",
                        description = null,
                        token = null,
                    )
                )

                // This is sent after the selection is written, because the request takes its code
                // type from the model's selected option.
                sendAction(LoginTwoFaConfirmationScreenUiActions.RequestOTPCode)
            }

            LoginTwoFaConfirmationScreenUiActions.OnConfirmBySMSClicked -> {
                sendAction(LoginTwoFaConfirmationScreenUiActions.StopTimer)

                updateUiModel(
                    getUiModel().copy(
                        selectedTwoFaOption = TwoFaOption.SMS,
                        otp = "",
                        description = null,
                        token = null,
                    )
                )

                // The request takes its code type from the model, so it follows the write of SMS
                // above.
                sendAction(LoginTwoFaConfirmationScreenUiActions.RequestOTPCode)
            }

            // This cancels a pending stopped-state write from StopTimer. Otherwise a StartTimer
            // that arrives within 500 ms, such as after a quick method switch and send, would be
            // followed by a write that marks the new countdown as stopped.
            LoginTwoFaConfirmationScreenUiActions.StartTimer -> {
                stopTimerJob?.cancel()
                updateUiModel(
                    getUiModel().copy(
                        timerViewState = getUiModel().timerViewState.copy(
                            timerStopped = false,
                        )
                    )
                )

                // Counts down the code's lifetime that the last send reported.
                timer.start(getUiModel().timer.toLong())
            }

            LoginTwoFaConfirmationScreenUiActions.StopTimer -> {
                // Cancelling happens at once, but the stopped state is written 500 ms later in a
                // coroutine. A StartTimer that arrives within that window cancels that write.
                stopTimerJob = viewModelScope.launch {
                    timer.cancel()
                    // wait briefly before marking the timer as stopped
                    delay(500)
                    // The text is cleared together with the flag, so the screen no longer shows
                    // the last tick's value.
                    updateUiModel(
                        getUiModel().copy(
                            timerViewState = getUiModel().timerViewState.copy(
                                timerText = null,
                                timerStopped = true,
                            )
                        )
                    )
                }
            }

            // A request made while the authenticator option is selected returns at once, without a
            // call and without a timer.
            LoginTwoFaConfirmationScreenUiActions.RequestOTPCode -> {
                if (getUiModel().selectedTwoFaOption == TwoFaOption.GOOGLE) return

                // There is no loading indicator for the send. On failure, the server's message is
                // shown as an error and the timer is not started. On success, the expiration
                // becomes the timer value; a null expiration keeps the old value. For example, an
                // expiration of 120 starts the timer with 120L, while a first send with no
                // expiration starts it with 0.
                launchRequest(
                    request = sendLoginOtpUseCase(
                        TwoFaAuthOtp(
                            mobile = loginTwoFaConfirmationRoute.username,
                            countryCode = countryCode,
                            password = loginTwoFaConfirmationRoute.password,
                            codeType = getUiModel().selectedTwoFaOption.code
                        )
                    ),
                    action = action,
                    showLoading = false,
                    onError = { error ->
                        updateState(LooseState.ShowMessage(isError = true, message = error.message))
                    },
                    onSuccess = { result ->
                        // The countdown runs for the lifetime the server gives the sent code.
                        val details = result.data as? OtpDetails ?: return@launchRequest
                        updateUiModel(getUiModel().copy(timer = details.expiration ?: getUiModel().timer))
                        sendAction(LoginTwoFaConfirmationScreenUiActions.StartTimer)
                    },
                )
            }

            is LoginTwoFaConfirmationScreenUiActions.ConfirmOTP -> viewModelScope.launch {
                // The token is fetched, waiting up to FCM_TOKEN_TIMEOUT_MS, before the length
                // check below, so this wait happens on every ConfirmOTP.
                val fcmToken = getFcmToken()
                val appStoreName = Util.getAppStoreName(
                    context = action.context
                )
                // The snapshot is taken after the suspending token fetch, so the request sends the
                // method and code as they are at this point, even if the user edits the code
                // afterwards.
                val uiModel = getUiModel()

                // Any length other than six, including zero, shows the enterOTP prompt and sends
                // nothing; the isEmpty test is already covered by the length test.
                if (getUiModel().otp.isEmpty() || getUiModel().otp.length != 6) {
                    updateUiModel(
                        getUiModel().copy(
                            description = UiText.StringResource(
                                R.string.enterOTP
                            )
                        )
                    )
                    return@launch
                }

                // The button shows Loading while the request runs, and both the error and success
                // paths set it back to Content. The token sent is the model's token, which every
                // method switch resets to null.
                launchRequest(
                    request = verifyLoginOtpUseCase(
                        VerifyLoginOtp(
                            mobile = loginTwoFaConfirmationRoute.username,
                            countryCode = countryCode,
                            password = loginTwoFaConfirmationRoute.password,
                            codeType = uiModel.selectedTwoFaOption.code,
                            deviceToken = fcmToken,
                            code = uiModel.otp,
                            token = uiModel.token,
                            utmSource = null,
                            appStoreName = appStoreName
                        )
                    ),
                    action = action,
                    showLoading = false,
                    onLoading = { updateUiModel(getUiModel().copy(buttonViewState = ViewState.Loading)) },
                    onError = { error ->
                        // A wrong code stays on this screen as an inline description, so the
                        // user can enter another code.
                        updateUiModel(
                            getUiModel().copy(
                                buttonViewState = ViewState.Content,
                                description = messageText(error.message)
                            )
                        )
                    },
                    onSuccess = { result ->
                        updateUiModel(getUiModel().copy(buttonViewState = ViewState.Content, description = null))
                        onLoginVerified(result.data as? TwoFactorAuthentication, action.context)
                    },
                )
            }

            // This is sent only from the logged-in path of onLoginVerified, so the high-risk alert
            // items are cleared once per completed login.
            LoginTwoFaConfirmationScreenUiActions.DeleteAllHighRiskAlertItems -> {
                handleDeleteAllHighRiskAlertItems(
                    deleteAllHighRiskAlertItemsUseCase = deleteAllHighRiskAlertItemsUseCase
                )
            }

            // The shared loader keeps what the splash keeps for a session; the login then goes on.
            is LoginTwoFaConfirmationScreenUiActions.GetAllUserConfigs -> getAllUserConfigs(
                getBasicInformationUseCase = getBasicInformationUseCase,
                getTwoFaSettingsUseCase = getTwoFaSettingsUseCase,
                getUserInfoUseCase = getUserInfoUseCase,
                getUserConfigUseCase = getUserConfigUseCase,
                setUserConfigUseCase = setUserConfigUseCase,
                userUtil = userUtil,
                action = action,
                result = { _, _, _ -> updateState(LooseState.Navigation(homeRoute, NavRoutes.HomeNav)) },
                onLoading = { updateUiModel(getUiModel().copy(buttonViewState = ViewState.Loading)) },
                onComplete = { updateUiModel(getUiModel().copy(buttonViewState = ViewState.Content)) },
                onError = {},
            )
        }
    }

    /**
     * The login's result by the user's status: 1 still lacks base info (on to that step with the
     * new token), 2 is logged in (the session is saved, high-risk alerts cleared, the user's configs
     * kept, then on to home or the push permission first), 3 is banned (on to the banned user's
     * screen).
     */
    private fun onLoginVerified(auth: TwoFactorAuthentication?, context: android.content.Context) {
        val user = auth?.user
        // A missing user or token gives an empty string, which is passed unchanged to the next
        // route or to saveSession.
        val accessToken = user?.token?.accessToken.orEmpty()
        when (user?.status) {
            1 -> updateState(
                LooseState.Navigation(
                    NavRoutes.AuthenticationNav.LoginEditBaseInfoRoute(token = accessToken),
                    NavRoutes.HomeNav,
                )
            )

            // For a banned user, the route's username and the fixed country code are passed on,
            // and the access token is carried as the activation code.
            3 -> updateState(
                LooseState.Navigation(
                    NavRoutes.AuthenticationNav.UserBannedRoute(
                        mobileNumber = loginTwoFaConfirmationRoute.username,
                        mobileCode = countryCode,
                        activationCode = accessToken,
                    ),
                    NavRoutes.HomeNav,
                )
            )

            else -> {
                // The session is saved first. Then two analytics events are logged and alert
                // deletion is sent, before the next route is chosen.
                sharedPref.saveSession(accessToken, user?.id.orEmpty())
                analyticsRepository.logEvent(FirebaseEvents.OTPVerified)
                analyticsRepository.logEvent(FirebaseEvents.LoginVerification)
                sendAction(LoginTwoFaConfirmationScreenUiActions.DeleteAllHighRiskAlertItems)
                // On API 33+ with notifications off, the push-permission screen comes first;
                // otherwise Home.
                val askPush = android.os.Build.VERSION.SDK_INT >= 33 &&
                    androidx.core.app.NotificationManagerCompat.from(context)
                        .areNotificationsEnabled().not()
                // homeRoute has to be set before GetAllUserConfigs is sent, because that loader's
                // result callback navigates to whatever homeRoute holds at that point. For
                // example, API 34 with notifications off gives PushPermission with the route's
                // inBorrowNow, while API 32 always gives Home.
                homeRoute = if (askPush) NavRoutes.HomeNav.PushPermission(inBorrowNow = loginTwoFaConfirmationRoute.inBorrowNow)
                    else NavRoutes.HomeNav.Home
                sendAction(LoginTwoFaConfirmationScreenUiActions.GetAllUserConfigs)
            }
        }
    }

    /**
     * This always reads the current model, so each copy made in the branches above builds on the
     * latest update, including timer ticks.
     */
    fun getUiModel(): LoginTwoFaConfirmationScreenUiModel {
        return currentModel()
    }

    /**
     * This writes the same stopped state as StopTimer, but at once, since the countdown has
     * already ended.
     */
    private fun onFinish() {
        updateUiModel(
            getUiModel().copy(
                timerViewState = getUiModel().timerViewState.copy(
                    timerText = null,
                    timerStopped = true,
                )
            )
        )
    }

    /**
     * Only the text changes here; timerStopped keeps the false value that StartTimer wrote.
     */
    private fun onTick(updatedTimer: String) {
        val uiModel = getUiModel()
        updateUiModel(
            uiModel.copy(
                timerViewState = uiModel.timerViewState.copy(
                    timerText = updatedTimer
                ),
            )
        )
    }

    /**
     * The timer is cancelled before the base class clears, so its countdown ends together with
     * this view model.
     */
    override fun onCleared() {
        timer.cancel()
        super.onCleared()
    }

    /**
     * The timeout is in milliseconds because it is passed directly to withTimeoutOrNull.
     */
    private companion object {
        /** How long the login waits for the push token before it goes on without one. */
        const val FCM_TOKEN_TIMEOUT_MS = 3_000L
    }
}

/*
 * Runs the set-password step of registration by keeping one RegisterSetPasswordScreenUiModel in a
 * sticky success state and replacing it with copies as actions arrive. Password and referral code
 * edits store the text and clear the matching info marker. SetPassword gathers the app store name
 * and a push token, then passes the current model and the route arguments to handleSetPassword.
 * CheckReferralCode sends codes of 8 or more characters to handleCheckReferralCode and settles
 * shorter ones locally. A pending message held by UserUtil is replayed once as a referral code
 * when the model is created, then checked shortly after.
 */
package com.cytario.auth.presentation.register.screen.set_password

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.sentry.reportException
import com.cytario.auth.presentation.AuthenticationConstants
import com.cytario.auth.presentation.register.screen.set_password.actionHandlers.handleCheckReferralCode
import com.cytario.auth.presentation.register.screen.set_password.actionHandlers.handleSetPassword
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.presentation.Util
import com.cytario.core.presentation.getAppStoreName
import com.cytario.core.domain.sharedPref.SharedPref
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.sso.users.domain.usecase.register.SetPasswordUseCase
import com.cytario.services.sso.users.domain.usecase.register.VerifyReferralCodeUseCase
import com.cytario.services.support.chat.domain.service.ChatManager
import com.cytario.support.chat.core.chatManager.bindChatManager
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Starts with an empty password and code, no info markers, the referral code unchecked (null),
 * every view state at Content, and the rule list from AuthenticationConstants as the validation
 * list.
 */
@HiltViewModel
internal class RegisterSetPasswordScreenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val verifyReferralCodeUseCase: VerifyReferralCodeUseCase,
    private val setPasswordUseCase: SetPasswordUseCase,
    private val analyticsRepository: AnalyticsRepositoryImpl,
    private val chatManager: ChatManager,
    private val userUtil: UserUtil,
    private val sharedPref: SharedPref,
) : BaseViewModel<RegisterSetPasswordScreenUiModel, UiState<RegisterSetPasswordScreenUiModel>, RegisterSetPasswordScreenUiActions>(
    StickyState.Success(
        RegisterSetPasswordScreenUiModel(
            password = "",
            referralCode = "",
            passwordFieldsState = ViewState.Content,
            passwordInfoType = null,
            referralCodeInfoType = null,
            showDefaultIcon = true,
            buttonViewState = ViewState.Content,
            isReferralCodeValid = null,
            passwordValidation = AuthenticationConstants.validationRules,
            supportButtonState = ViewState.Content,
        ),
    ),
) {
    /**
     * The route arguments (the mobile, its country code and the sign-up token of the checked code)
     * are read once from the saved state when the view model is created.
     */
    private val registerSetPasswordRoute: NavRoutes.AuthenticationNav.RegisterEnterMobileNumberRoute = savedStateHandle.toRoute()

    init {
        // The pending message is consumed: it is cleared right after being set as the code, so a
        // later instance of this view model does not replay it.
        if (userUtil.pendingMessage.isNotEmpty()) {
            viewModelScope.launch {
                sendAction(RegisterSetPasswordScreenUiActions.OnReferralCodeChanged(userUtil.pendingMessage))
                userUtil.pendingMessage = ""

                // The check is sent 500 ms after the code update and goes through the same length
                // rule as a check the user triggers.
                delay(500)
                sendAction(RegisterSetPasswordScreenUiActions.CheckReferralCode)
            }
        }
    }

    /**
     * Handle of a referral check in flight; the short-code branch cancels it before storing its
     * local result.
     */
    internal var job: Job? = null

    /**
     * A failed fetch never throws here: the result is the token, or an empty string after a
     * timeout of FCM_TOKEN_TIMEOUT_MS or after the exception is reported.
     */
    private suspend fun getFcmToken(): String {
        return try {
            // A token that does not come within a few seconds is left out, as a failure is.
            val token = withTimeoutOrNull(FCM_TOKEN_TIMEOUT_MS) { FirebaseMessaging.getInstance().token.await() }
            token.orEmpty()
        } catch (error: Exception) {
            reportException(error)
            ""
        }
    }

    override fun onAction(action: RegisterSetPasswordScreenUiActions) {
        when (action) {
            is RegisterSetPasswordScreenUiActions.OnPasswordChanged -> {
                // The stored passwordInfoType is reset to null on every keystroke, so an earlier
                // hint disappears as soon as the password changes.
                updateUiModel(getCurrentUiModel().copy(password = action.password, passwordInfoType = null))
            }

            is RegisterSetPasswordScreenUiActions.SetPassword -> {
                viewModelScope.launch {
                    // The store the app came from is sent with the password typed into the UI model.
                    val appStoreName = Util.getAppStoreName(action.context)
                    // The token fetch can hold this coroutine for up to 3 seconds, and the model
                    // is read only afterwards, so the password typed by then is the one passed on.
                    val fcmToken = getFcmToken()
                    handleSetPassword(
                        model = this@RegisterSetPasswordScreenViewModel,
                        action = action,
                        fcmToken = fcmToken,
                        appStoreName = appStoreName,
                        state = getCurrentUiModel(),
                        navArgs = registerSetPasswordRoute,
                        analyticsRepository = analyticsRepository,
                        setPasswordUseCase = setPasswordUseCase,
                        userUtil = userUtil,
                        sharedPref = sharedPref,
                    )
                }
            }

            is RegisterSetPasswordScreenUiActions.OnReferralCodeChanged -> updateUiModel(
                getCurrentUiModel().copy(referralCode = action.referralCode, referralCodeInfoType = null),
            )

            // Codes shorter than 8 characters are never sent for verification (a pending check of an
            // earlier code is cancelled). They are marked invalid locally, or reset to unchecked when blank.
            RegisterSetPasswordScreenUiActions.CheckReferralCode -> {
                viewModelScope.launch {
                    // For example, 'AB12CD34' (8 characters) is verified, 'AB12' becomes false,
                    // and a blank '   ' becomes null.
                    if (getCurrentUiModel().referralCode.length >= 8) {
                        handleCheckReferralCode(
                            model = this@RegisterSetPasswordScreenViewModel,
                            action = action,
                            verifyReferralCodeUseCase = verifyReferralCodeUseCase,
                            state = getCurrentUiModel(),
                        )
                    } else {
                        job?.cancel()
                        updateUiModel(
                            getCurrentUiModel().copy(
                                isReferralCodeValid = if (getCurrentUiModel().referralCode.isBlank()) null else false,
                            ),
                        )
                    }
                }
            }

            is RegisterSetPasswordScreenUiActions.OnShowSupportSheet -> {
                // The model handed to bindChatManager has supportButtonState back at Content,
                // while the callback puts Loading on the live state.
                val uiModel = uiState.value.uiModel?.copy(supportButtonState = ViewState.Content) as RegisterSetPasswordScreenUiModel

                bindChatManager(
                    chatManager,
                    action.context,
                    { updateUiModel(getCurrentUiModel().copy(supportButtonState = ViewState.Loading)) },
                    uiModel,
                )
            }

            // Back leaves the screen with needRefresh set to false.
            RegisterSetPasswordScreenUiActions.OnBackClicked -> updateState(LooseState.PopUp(needRefresh = false))
        }
    }

    /**
     * The non-null assertion throws if the current state holds no UI model; the initial
     * StickyState.Success does hold one.
     */
    private fun getCurrentUiModel() = uiState.value.uiModel!!

    private companion object {
        /** How long sign-up waits for the push token before it goes on without one. */
        const val FCM_TOKEN_TIMEOUT_MS = 3_000L
    }
}

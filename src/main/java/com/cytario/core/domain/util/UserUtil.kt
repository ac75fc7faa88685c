package com.cytario.core.domain.util

import androidx.datastore.core.DataStore
import com.cytario.core.domain.SecuritySettingMenuType
import com.cytario.core.domain.StateType
import com.cytario.core.domain.model.TwoFaStatus
import com.cytario.core.domain.model.UserInfoState
import com.cytario.core.domain.model.VerificationFor
import com.cytario.core.domain.model.VerificationForGoogleAndSms
import com.cytario.core.domain.model.auth.AuthType
import com.cytario.core.domain.model.auth.ConfirmMobileNavArg
import com.cytario.core.domain.sharedPref.SharedPref
import com.cytario.util.common.ext.orPlaceholder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds data of the current user in the form of fields and flows.
 *
 * [verificationPending] determines if verification is pending for the user
 * [verificationFor] which was set before setting [verificationPending] true helps to know what is
 * pending
 *
 * [userInfoState] contains state for the user data (profile, etc.), loaded from [dataStore].
 * [userInfoStateFlow] exposes [userInfoState]
 */
class UserUtil(
    val sharedPref: SharedPref,
    private val dataStore: DataStore<UserPreferences>,
    private val scope: CoroutineScope
) {
    /**
     * These fields live only in memory and are not persisted or cleared by clearPreferences.
     */
    var userAuthorization: UserAuthorization? = null
    var verificationPending: Boolean = false
    var verificationFor: VerificationFor? = null
    var verificationForGoogleAndSms: VerificationForGoogleAndSms? = null
    var confirmMobileNavArg = ConfirmMobileNavArg()

    private val userInfoState: MutableStateFlow<UserInfoState> =
        MutableStateFlow(
            UserInfoState()
        )
    val userInfoStateFlow: StateFlow<UserInfoState> = userInfoState.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until collectors take the event, and events sent
     * while nobody collects are not kept.
     */
    private val mutableEvents: MutableSharedFlow<Any> = MutableSharedFlow()
    val events: SharedFlow<Any> = mutableEvents.asSharedFlow()

        private val mutableTwoFaStatus: MutableStateFlow<TwoFaStatus?> = MutableStateFlow(null)
        val twoFaStatusFlow: StateFlow<TwoFaStatus?> =
            mutableTwoFaStatus.asStateFlow()

    val loadingState = MutableStateFlow(false)

    init {
        // Every emission from the data store overwrites both flows, so values set directly on
        // mutableTwoFaStatus last only until the next stored write.
        dataStore.data.onEach { userPrefs ->
            userInfoState.value = userPrefs.userInfoState
            mutableTwoFaStatus.value = userPrefs.twoFaStatus
        }.launchIn(scope)
    }

    /**
     * Falls back to NotLoggedIn whenever no profile has been loaded yet.
     */
    fun getAuthType() = userInfoStateFlow.value.profile?.authType ?: AuthType.NotLoggedIn

    fun getUserName() = userInfoStateFlow.value.profile?.name ?: ""

    /**
     * Shows "-" when there is no profile or no phone.
     */
    fun getFormattedPhone() = userInfoStateFlow.value.profile?.mobile.orPlaceholder("-")

    fun getAuthenticationStatusText(): String? {
        return userInfoStateFlow.value.profile?.authenticationStatus?.statusText
    }

    fun updateUserState(userInfoState: UserInfoState) {
        // The write runs asynchronously on scope; userInfoStateFlow shows the new value only after
        // the data store emits it, not when this returns.
        scope.launch {
            dataStore.updateData {
                it.copy(userInfoState = userInfoState)
            }
        }
    }

    fun isSecurityComplete(): Boolean {
        // Reads the margin trade showcase flag from sharedPref; no security setting is checked
        // here.
        return sharedPref.shouldShowMarginTradeShowCase()
    }

    fun isAppLockEnabled(): Boolean {
        // Reads whether the app lock PIN is enabled from sharedPref.
        return sharedPref.isPinCodeEnabled()
    }

        /**
         * Returns false when the status, its settings or the google flag is missing.
         */
        fun isTwoFaEnabled() = twoFaStatusFlow.value?.settings?.google2faStatus == true

    fun isLoggedIn() = sharedPref.getBooleanValue("isLoggedIn")

    /** Whether [pin] is the app lock's PIN that this device keeps (set by the PIN dialog). */
    fun checkPinCode(pin: String): Boolean = sharedPref.isPinCodeEnabled() && sharedPref.getString("pinCode") == pin

    /** The stored session token, "Bearer <token>", or empty when logged out. */
    fun getToken(): String = sharedPref.getString("token").orEmpty()

    /** The pro socket's channel hash of the user, if one was stored. */
    fun getChannelHash(): String? = sharedPref.getChannelHash()

    fun clearPreferences() {
        // Clears only the pro trade showcase entry, leaving the data store and the login flag
        // untouched.
        sharedPref.clearProTradeShowCase()
    }

    /** Ends the session on this device: the stored session and preferences go, then [onDone] runs. */
    fun onLogOut(onDone: () -> Unit) = sharedPref.resetPreferences(onDone)

    /** Tells the listeners of [events] the email that a confirmed security change set. */
    suspend fun sendEmailSetting(email: String) = mutableEvents.emit(email)

    fun updateTwoFaStatus(summary: TwoFaStatus?) {
        // Same asynchronous path as updateUserState; passing null stores a null status, which
        // makes isTwoFaEnabled return false.
        scope.launch {
            dataStore.updateData {
                it.copy(twoFaStatus = summary)
            }
        }
    }

    /** Updates the login two-factor action of [menuType] when [stateType] is login. */
        fun setTwoFaMethodEnabled(
            stateType: StateType?,
            menuType: SecuritySettingMenuType,
            isTurnedOn: Boolean
        ) {
            // Only login actions are changed, and only in memory; nothing is written back to the
            // data store, and other state or menu types are ignored.
            when (stateType) {
                StateType.Login -> {
                    when (menuType) {
                        SecuritySettingMenuType.Email -> {
                            mutableTwoFaStatus.update {
                                // A null status or null actions stays null, so toggling does
                                // nothing until a status has been loaded.
                                it?.copy(
                                    actions = it.actions?.copy(
                                        login2faEmail = isTurnedOn
                                    )
                                )
                            }
                        }

                        SecuritySettingMenuType.Google -> {
                            mutableTwoFaStatus.update {
                                it?.copy(
                                    actions = it.actions?.copy(
                                        login2faGoogle = isTurnedOn
                                    )
                                )
                            }
                        }

                        SecuritySettingMenuType.Sms -> {
                            mutableTwoFaStatus.update {
                                it?.copy(
                                    actions = it.actions?.copy(
                                        login2faSms = isTurnedOn
                                    )
                                )
                            }
                        }

                        else -> {}
                    }
                }

                else -> {}
            }
        }

    var pendingMessage: String = ""
}

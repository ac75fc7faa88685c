/*
 * Drives the security settings screen by holding a SecuritySettingsUiModel and turning each
 * SecuritySettingsUiAction into either a model update or a one-off LooseState such as navigation,
 * a pop-up or a message. Three collectors started in init keep the model in step with the 2FA
 * status, profile and email events held by userUtil. Each collector and action builds its update
 * from currentModel, so it changes only its own fields and carries the rest over. Dialog and sheet
 * flags are set by one action and cleared by a matching dismiss action. Switching a second factor
 * on sends a request and flips the switch at once, while switching one off sends no request: it
 * only navigates, or shows a dialog when it is the last active factor.
 */
package com.cytario.security.presentation.pages.security_settings

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.SecuritySettingMenuType
import com.cytario.core.domain.StateType
import com.cytario.core.domain.model.TwoFaStatus
import com.cytario.core.domain.model.VerificationForGoogleAndSms
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.security.presentation.util.ChangeTwoFaType
import com.cytario.security.presentation.util.SecurityActionDialogType
import com.cytario.security.presentation.util.SecurityState
import com.cytario.services.lite.core.domain.usecase.GetUserInfoUseCase
import com.cytario.services.sso.users.domain.usecase.general.GetBasicInformationUseCase
import com.cytario.services.sso.users.domain.usecase.security.EnableEmailSwitchUseCase
import com.cytario.services.sso.users.domain.usecase.security.EnableGoogleSwitchUseCase
import com.cytario.services.sso.users.domain.usecase.security.EnableSmsSwitchUseCase
import com.cytario.services.sso.users.domain.usecase.security.GetTwoFaSettingsUseCase
import com.cytario.util.common.ext.maskEmail
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Starts in StickyState.Loading with every model field at its default except isPinCodeEnabled,
 * which is read from the "pinCodeEnabled" shared preference. The state becomes Success once the
 * 2FA status collector in init first emits.
 */
@HiltViewModel
class SecuritySettingsViewModel @Inject constructor(
    private val userUtil: UserUtil,
    private val basicInformationUseCase: GetBasicInformationUseCase,
    private val userInfoUseCase: GetUserInfoUseCase,
    private val twoFaSettingsUseCase: GetTwoFaSettingsUseCase,
    private val enableEmailSwitchUseCase: EnableEmailSwitchUseCase,
    private val enableGoogleSwitchUseCase: EnableGoogleSwitchUseCase,
    private val enableSmsSwitchUseCase: EnableSmsSwitchUseCase,
) : BaseViewModel<
        SecuritySettingsUiModel,
        UiState<SecuritySettingsUiModel>,
        SecuritySettingsUiAction,
        >(
    initialState = StickyState.Loading(
        SecuritySettingsUiModel(
            isPinCodeEnabled = userUtil.sharedPref.getBooleanValue("pinCodeEnabled")
        )
    )
) {


    /**
     * A getter, so every read returns the latest state, and each copy builds on changes made just
     * before it. If the state carries no model, a default SecuritySettingsUiModel is used, which
     * drops any earlier field values.
     */
    private val currentModel get() = uiState.value.uiModel ?: SecuritySettingsUiModel()

    /**
     * All three collectors run in viewModelScope, so they end when the ViewModel is cleared. Their
     * order of emission decides which values the model shows at a given moment.
     */
    init {
        // Rebuilds the 2FA parts of the model on every status emission and wraps the result in
        // StickyState.Success, which ends the initial Loading state.
        userUtil.twoFaStatusFlow
            .onEach { status ->
                val actions2Fa = status?.actions
                val settingsTwoFa = status?.settings
                val lastLogin = status?.lastLogin
                // Two groups of flags are kept apart: securityActionsState takes the login actions
                // (whether a method is used at login), while the Google, SMS and email states take
                // the settings (whether the method is set up). The pin code flag is read again
                // from shared preferences on each emission.
                emitState(
                    StickyState.Success(
                        currentModel.copy(
                            securityActionsState = currentModel.securityActionsState.copy(
                                smsState = actions2Fa?.login2faSms == true,
                                emailState = actions2Fa?.login2faEmail == true,
                                googleState = actions2Fa?.login2faGoogle == true
                            ),
                            googleSecurityState = SecurityState.Google(
                                isEnabled = settingsTwoFa?.google2faStatus == true
                            ),
                            smsTwoFaSecurityState = SecurityState.SmsTwoFa(
                                // Hide the middle digits of an 11-digit mobile number
                                mobile = userUtil.userInfoStateFlow.value.profile?.mobile.orEmpty().run {
                                    // For example "01234567890" becomes "0123***7890": four
                                    // characters are kept, three are replaced and the last four
                                    // remain. Any other length, including an empty string, is
                                    // shown unchanged.
                                    if (length == 11) substring(0, 4) +
                                            "*".repeat(3) +
                                            substring(7)
                                    else this
                                },
                                isEnabled = settingsTwoFa?.sms2faStatus == true
                            ),
                            emailAuthSecurityState = SecurityState.EmailAuth(
                                email = userUtil.userInfoStateFlow.value.profile?.email?.maskEmail(),
                                isEnabled = settingsTwoFa?.email2faStatus == true
                            ),
                            isPinCodeEnabled = userUtil.sharedPref.getBooleanValue("pinCodeEnabled"),
                            lastLoginTime = lastLogin?.time,
                            lastLoginDate = lastLogin?.date,
                        )
                    )
                )
            }
            .launchIn(viewModelScope)


        // Each event replaces only the displayed email, converted with toString and masked, and
        // keeps the current enabled flag.
        userUtil.events
            .onEach { email ->
                updateModel(currentModel.copy(
                        emailAuthSecurityState = SecurityState.EmailAuth(
                            email = email.toString().maskEmail(),
                            isEnabled = currentModel.emailAuthSecurityState.isEnabled
                        )
                    )
                )

            }
            .launchIn(viewModelScope)

        // Copies the profile into the model on every user info emission. This field is separate
        // from the masked mobile and email, which are taken only when the 2FA status or an email
        // event arrives.
        userUtil.userInfoStateFlow
            .onEach { userInfoState ->
                updateModel(
                    currentModel.copy(
                        profile = userInfoState.profile
                    )
                )
            }
            .launchIn(viewModelScope)

    }

    /**
     * Each branch either changes flags in the model through updateModel or emits a one-off
     * LooseState. The Loading state is left in place because both only report progress through
     * model flags or the switches.
     */
    override fun handleAction(action: SecuritySettingsUiAction) {
        when (action) {
            is SecuritySettingsUiAction.NavigateBack -> emitState(
                LooseState.PopUp(false)
            )

            // The 2FA settings are loaded again; the screen follows them through userUtil.
            is SecuritySettingsUiAction.OnRefresh -> collectFlow(
                twoFaSettingsUseCase(), action = action, showLoading = false,
                onLoading = { updateModel(currentModel.copy(isTwoFaLoading = true)) },
                onComplete = { updateModel(currentModel.copy(isTwoFaLoading = false)) }
            ) { success -> userUtil.updateTwoFaStatus(success.data as TwoFaStatus?) }

            is SecuritySettingsUiAction.NavigateToActiveSessions -> emitState(
                LooseState.Navigation(NavRoutes.SecuritySettings.ActiveSessionsRoute)
            )

            is SecuritySettingsUiAction.OnAdvancedSecuritySettingsClicked -> emitState(
                LooseState.Navigation(NavRoutes.SecuritySettings.AdvancedSecuritySettingsDestination)
            )

            is SecuritySettingsUiAction.DismissSecurityWarningSheet -> {
                // Closes the warning sheet and keeps securityActionDialogType, which the next
                // OnEditSettingsClicked or OnDeleteSettingsClicked overwrites.
                updateModel(currentModel.copy(showSecurityWarningSheet = false)
                )
            }

            is SecuritySettingsUiAction.DismissAuthRejectedDialog -> {
                // Closes the rejected-auth dialog. ShowAuthRejectedDialog below opens it again.
                updateModel(currentModel.copy(
                        showRejectedAuthDialog = false
                    )
                )
            }

            is SecuritySettingsUiAction.ShowAuthRejectedDialog -> {
                updateModel(currentModel.copy(showRejectedAuthDialog = true)
                )
            }

            is SecuritySettingsUiAction.OnEditSettingsClicked -> {
                // Email and Google open the warning sheet with a change type, which
                // OnModifySettingsClicked later maps to a route once the user confirms. Password
                // navigates straight away, and any other state does nothing.
                if (action.securityState is SecurityState.EmailAuth) {
                    updateModel(currentModel.copy(
                            showSecurityWarningSheet = true,
                            securityActionDialogType = SecurityActionDialogType.EmailAuthChange
                        )
                    )

                } else if (action.securityState == SecurityState.Password) {
                    emitState(
                        LooseState.Navigation(NavRoutes.SecuritySettings.ChangePasswordScreenRoute)
                    )
                } else if (action.securityState is SecurityState.Google) {
                    updateModel(currentModel.copy(
                            showSecurityWarningSheet = true,
                            securityActionDialogType = SecurityActionDialogType.GoogleAuthChange
                        )
                    )
                }
            }

            is SecuritySettingsUiAction.OnEnableSettingsClicked -> {
                // Enabling email opens the email 2FA flow with a null first argument and false,
                // and enabling Google opens its activation screen. Other states are ignored.
                if (action.securityState is SecurityState.EmailAuth) {
                    emitState(
                        LooseState.Navigation(
                            route = NavRoutes.EmailTwoFa.EmailTwoFaNavigation(null, false)
                        )
                    )
                } else if (action.securityState is SecurityState.Google) {
                    emitState(
                        LooseState.Navigation(
                            route = NavRoutes.SecuritySettings.ActivateGoogleRoute
                        )
                    )
                }
            }

            is SecuritySettingsUiAction.OnModifySettingsClicked -> {
                // Maps the confirmed dialog type to a route: the email change and delete types
                // share UpdateEmailRoute with isDeleting false or true, and the Google types open
                // GoogleVerifyCode with 2 or 4. Any other type emits nothing, and the sheet flag
                // is not changed here.
                if (action.securityActionDialogType == SecurityActionDialogType.EmailAuthChange) {
                    emitState(
                        LooseState.Navigation(
                            route = NavRoutes.EmailTwoFa.UpdateEmailRoute(
                                isDeleting = false
                            )
                        )
                    )
                } else if (action.securityActionDialogType == SecurityActionDialogType.EmailAuthDelete) {
                    emitState(
                        LooseState.Navigation(
                            route = NavRoutes.EmailTwoFa.UpdateEmailRoute(
                                isDeleting = true
                            )
                        )
                    )
                } else if (action.securityActionDialogType == SecurityActionDialogType.GoogleAuthDelete) {
                    emitState(
                        LooseState.Navigation(
                            // The code screen's action types: 2 checks the old code (change), 4 deletes.
                            NavRoutes.SecuritySettings.GoogleVerifyCode(
                                actionType = 4
                            )
                        )
                    )

                } else if (action.securityActionDialogType == SecurityActionDialogType.GoogleAuthChange) {
                    emitState(
                        LooseState.Navigation(
                            NavRoutes.SecuritySettings.GoogleVerifyCode(
                                actionType = 2
                            )
                        )
                    )

                }
            }

            is SecuritySettingsUiAction.OnPinCodeMenuClicked -> {
                // With a pin code set, it has to be entered before opening its settings
                if (userUtil.sharedPref.getBooleanValue("pinCodeEnabled")) {
                    // The dialog replaces the navigation. OnPinCodeIsCorrect later hides it and
                    // opens the settings screen.
                    updateModel(currentModel.copy(showPinCodeDialog = true))
                    return
                }
                emitState(
                    LooseState.Navigation(NavRoutes.SecuritySettings.PinCodeSettingsRoute)
                )
            }


            is SecuritySettingsUiAction.OnToggleSecurityAction -> {
                // The menu type chooses the factor, and isEnabling chooses between sending a
                // request and opening a disable flow.
                val twoFaType = action.twoFaType
                val isEnabling = action.isEnabling

                // This snapshot is taken once, before the request starts, for the count below; the
                // launchFlow callbacks change only this factor and keep the model's current state
                // for the other two.
                val securityActionsState = currentModel.securityActionsState

                // Counts the factors switched on for login. For example, with only SMS on the
                // count is 1, so trying to switch SMS off shows the dialog. With two on, the count
                // is 2 and the disable flow continues. A count of 0 does not block anything.
                val activeCount = listOf(
                    securityActionsState.smsState,
                    securityActionsState.emailState,
                    securityActionsState.googleState
                ).count { it == true }
                // The last active second factor cannot be switched off
                if (activeCount == 1 && !isEnabling) {
                    updateModel(
                        currentModel.copy(
                            showDisableAllSecuritySettingsDialog = true
                        )
                    )
                    // Returning here means no request is sent and no navigation is emitted, so the
                    // switch keeps its current state.
                    return
                }

                if (isEnabling) {

                    // Email and Google can only be switched on for login once they are set up
                    // (their settings flag). Until then the user is sent to set them up. SMS has
                    // no such check and goes straight to the request.
                    if (twoFaType == SecuritySettingMenuType.Email) {
                        if (!currentModel.emailAuthSecurityState.isEnabled) {
                            emitState(
                                LooseState.Navigation(
                                    route = NavRoutes.EmailTwoFa.EmailTwoFaNavigation(null, false)
                                )
                            )
                            return
                        }
                    } else if (twoFaType == SecuritySettingMenuType.Google) {
                        if (!currentModel.googleSecurityState.isEnabled) {
                            emitState(
                                LooseState.Navigation(
                                    NavRoutes.SecuritySettings.ActivateGoogleRoute
                                )
                            )
                            return
                        }
                    }

                    // The switch is flipped on in onLoading, before the request completes, so the UI
                    // reacts at once. showLoading is false because the switch itself reflects
                    // progress.
                    launchFlow(
                        flow = when (twoFaType) {
                            // As an expression, this when must be exhaustive, so these three
                            // branches cover every SecuritySettingMenuType and each gets its own
                            // use case.
                            SecuritySettingMenuType.Email -> enableEmailSwitchUseCase()
                            SecuritySettingMenuType.Google -> enableGoogleSwitchUseCase()
                            // onLoading and onSuccess both set only the chosen factor to true.
                            // onError shows the error text, or an empty message when there is
                            // none, and sets that factor back to false. All three read
                            // currentModel when they run, so changes made while the request is
                            // running are kept.
                            SecuritySettingMenuType.Sms -> enableSmsSwitchUseCase()
                        },
                        onLoading = {
                            updateModel(currentModel.copy(
                                    securityActionsState = currentModel.securityActionsState.copy(
                                        smsState = if (twoFaType == SecuritySettingMenuType.Sms)
                                            true else currentModel.securityActionsState.smsState,
                                        emailState = if (twoFaType == SecuritySettingMenuType.Email)
                                            true else currentModel.securityActionsState.emailState,
                                        googleState = if (twoFaType == SecuritySettingMenuType.Google)
                                            true else currentModel.securityActionsState.googleState,
                                    )
                                )
                            )
                        },
                        action = action,
                        onSuccess = {
                            updateModel(currentModel.copy(
                                    securityActionsState = currentModel.securityActionsState.copy(
                                        smsState = if (twoFaType == SecuritySettingMenuType.Sms)
                                            true else currentModel.securityActionsState.smsState,
                                        emailState = if (twoFaType == SecuritySettingMenuType.Email)
                                            true else currentModel.securityActionsState.emailState,
                                        googleState = if (twoFaType == SecuritySettingMenuType.Google)
                                            true else currentModel.securityActionsState.googleState,
                                    )
                                )
                            )
                            // The kept 2FA status takes the change too (the hub opened again reads it).
                            userUtil.setTwoFaMethodEnabled(StateType.Login, twoFaType, true)
                        },
                        onError = { error ->
                            emitState(LooseState.ShowMessage(isError = true, message = error.message.orEmpty()))
                            updateModel(currentModel.copy(
                                    securityActionsState = currentModel.securityActionsState.copy(
                                        smsState = if (twoFaType == SecuritySettingMenuType.Sms) false
                                        else currentModel.securityActionsState.smsState,

                                        emailState = if (twoFaType == SecuritySettingMenuType.Email) false
                                        else currentModel.securityActionsState.emailState,

                                        googleState = if (twoFaType == SecuritySettingMenuType.Google) false
                                        else currentModel.securityActionsState.googleState,
                                    )
                                )
                            )
                        },
                        showLoading = false
                    )
                    // Ends the action, so the disable branch never runs for an enabling toggle.
                    return

                } else {
                    // Disabling sends no request and leaves the switch as it is. It only chooses a
                    // route from the factor type, for example Sms becomes DeActivateMobile.
                    val changeTwoFaType = when (twoFaType) {
                        SecuritySettingMenuType.Email -> {
                            ChangeTwoFaType.DeActiveEmail
                        }

                        SecuritySettingMenuType.Google -> {
                            ChangeTwoFaType.DeActiveGoogle
                        }

                        SecuritySettingMenuType.Sms -> {
                            ChangeTwoFaType.DeActivateMobile
                        }
                    }

                    // Email and SMS share one route that takes a string argument. Google instead
                    // goes to the shared Google/SMS verification route.
                    val route = when (changeTwoFaType) {
                        ChangeTwoFaType.DeActivateMobile,
                        ChangeTwoFaType.DeActiveEmail -> {
                            // Turns the type into the route argument, for example DeActiveEmail
                            // becomes "deactiveEmail". This inner when repeats every case because
                            // it is an exhaustive expression.
                            val navArg = when (changeTwoFaType) {
                                ChangeTwoFaType.DeActiveEmail -> "deactiveEmail"
                                ChangeTwoFaType.DeActiveGoogle -> "deactiveGoogle"
                                ChangeTwoFaType.DeActivateMobile -> "deactiveMobile"
                            }
                            NavRoutes.SecuritySettings.ChangeTwoFaStateRouteDestination(navArg)
                        }

                        ChangeTwoFaType.DeActiveGoogle -> {
                            // The request, with its string resource, is stored on userUtil before
                            // the route is returned and emitted, so it is already set when
                            // navigation happens.
                            userUtil.verificationForGoogleAndSms =
                                VerificationForGoogleAndSms.DisableGoogleSwitch(
                                    R.string.disableGoogleTwaFa
                                )
                            NavRoutes.TwoFa.TwoFaGoogleAndSmsVerificationRoute
                        }
                    }

                    // Both disable routes are emitted the same way, as a single navigation state.
                    emitState(
                        LooseState.Navigation(route)
                    )
                    return
                }
            }

            is SecuritySettingsUiAction.OnDeleteSettingsClicked -> {
                // Opens the warning sheet with the delete type from the action. Confirming it
                // leads to OnModifySettingsClicked, which maps EmailAuthDelete and
                // GoogleAuthDelete to their routes.
                updateModel(currentModel.copy(
                        showSecurityWarningSheet = true,
                        securityActionDialogType = action.securityActionDialogType
                    )
                )
            }

            is SecuritySettingsUiAction.OnDismissPinCodeDialog -> {
                // Only hides the pin dialog and does not navigate. Unlike OnPinCodeIsCorrect, it
                // needs no delay.
                updateModel(currentModel.copy(showPinCodeDialog = false))
            }

            is SecuritySettingsUiAction.OnLoggedOut -> {
                // Navigates to the profile route. The same route is passed again as the second
                // argument, with true as the third.
                emitState(
                    LooseState.Navigation(
                        NavRoutes.Profile.ProfileNavigationRoute,
                        NavRoutes.Profile.ProfileNavigationRoute,
                        true
                    )
                )
            }

            is SecuritySettingsUiAction.OnPinCodeIsCorrect -> {
                // The model update and the navigation run in one coroutine, so they happen in
                // order. The dialog is hidden first, then the coroutine waits 300 ms, and only
                // then is the pin code settings route emitted.
                viewModelScope.launch {
                    updateModel(
                        currentModel.copy(
                            showPinCodeDialog = false
                        )
                    )
                    delay(300.milliseconds)
                    emitState(
                        LooseState.Navigation(
                            NavRoutes.SecuritySettings.PinCodeSettingsRoute
                        )
                    )
                }
            }

            is SecuritySettingsUiAction.OnSecurityNavigationAction -> {
                // Passes whatever route the action carries straight to navigation, without
                // checking it.
                emitState(
                    LooseState.Navigation(
                        action.route
                    )
                )
            }

            is SecuritySettingsUiAction.DismissDisableAllSecuritySettingsDialog -> {
                // Only clears the flag set by the last-factor check in OnToggleSecurityAction. The
                // switches are not changed.
                updateModel(currentModel.copy(
                        showDisableAllSecuritySettingsDialog = false
                    )
                )

            }
        }
    }
}

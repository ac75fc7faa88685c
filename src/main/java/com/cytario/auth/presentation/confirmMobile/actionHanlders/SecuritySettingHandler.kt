/*
 * Applies the local effects of a successful security-setting change, then returns navigation to
 * the security settings destination within the profile route. For the email setting types, an
 * email call is launched in the view-model scope. The 2FA status and profile state are rewritten
 * right away through UserUtil by two small updater helpers. The setting type decides which flags
 * and which profile email change.
 */
package com.cytario.auth.presentation.confirmMobile.actionHanlders

import androidx.lifecycle.viewModelScope
import com.cytario.auth.presentation.confirmMobile.ConfirmMobileScreenViewModel
import com.cytario.core.domain.SecuritySettingMenuType
import com.cytario.core.domain.StateType
import com.cytario.core.domain.model.auth.ConfirmMobileNavArg
import com.cytario.core.domain.model.auth.SecuritySettingType
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.model.TwoFaStatus
import com.cytario.core.domain.model.UserInfoState
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.LooseState
import kotlinx.coroutines.launch

/**
 * navArg supplies the email and the login type, and settingType picks the branch below.
 */
class SecuritySettingHandler(
    private val viewModel: ConfirmMobileScreenViewModel,
    private val userUtil: UserUtil,
    private val settingType: SecuritySettingType,
    private val navArg: ConfirmMobileNavArg,
) : (DataResult.Success<*>) -> LooseState.Navigation {
    override fun invoke(result: DataResult.Success<*>): LooseState.Navigation {
        // The launch is not awaited, so the email call may finish after navigation is returned. It
        // only runs for DisableEmail, EnableEmail and NewEmail, and only with a non-null email.
        viewModel.viewModelScope.launch {
            if (settingType == SecuritySettingType.DisableEmail || settingType == SecuritySettingType.EnableEmail || settingType == SecuritySettingType.NewEmail) {
                navArg.email?.let {
                    userUtil.sendEmailSetting(it)
                }
            }
        }
        // Only the exact string "login" maps to StateType.Login; any other value passes null to
        // setTwoFaMethodEnabled.
        val loginType = if (navArg.type == "login") StateType.Login else null
        val email = navArg.email
        // twoFaStatus writes the user info profile, while twoFactorStatus writes the 2FA status.
        val twoFaStatus = UserInfoUpdater(userUtil)
        val twoFactorStatus = TwoFaStatusUpdater(userUtil)
        when (settingType) {
            SecuritySettingType.DisableGoogle -> {
                // The password stays required for all actions only while email 2FA is not turned off
                twoFactorStatus.update {
                    // For example, email2faStatus true with givePasswordForAllActions true keeps
                    // it true, and email2faStatus false turns it false. Null settings counts as
                    // not turned off. A null status stays null and is written back as null.
                    it?.copy(
                        actions = it.actions?.copy(
                            givePasswordForAllActions = (it.settings?.email2faStatus != false) && (it.actions?.givePasswordForAllActions == true),
                            login2faGoogle = false
                        ),
                        settings = it.settings?.copy(google2faStatus = false)
                    )
                }
            }

            SecuritySettingType.DisableGoogleSwitch -> {
                // The switch variants only toggle the method through UserUtil and leave the stored
                // status as it is.
                userUtil.setTwoFaMethodEnabled(loginType, SecuritySettingMenuType.Google, false)
            }

            // ChangeGoogle changes no local state but still navigates.
            SecuritySettingType.ChangeGoogle -> {}
            SecuritySettingType.DisableEmail -> {
                // The password stays required for all actions only while Google 2FA is not turned off
                twoFactorStatus.update {
                    it?.copy(
                        actions = it.actions?.copy(
                            givePasswordForAllActions = (it.settings?.google2faStatus != false) && (it.actions?.givePasswordForAllActions == true),
                            login2faEmail = false
                        ),
                        settings = it.settings?.copy(email2faStatus = false)
                    )
                }
                // Clears the profile email; a null profile stays null.
                twoFaStatus.update {
                    it.copy(profile = it.profile?.copy(email = null))
                }
            }

            SecuritySettingType.DisableEmailSwitch -> {
                userUtil.setTwoFaMethodEnabled(
                    loginType, SecuritySettingMenuType.Email, false
                )
            }

            SecuritySettingType.EnableEmail -> {
                // Enabling sets both the login flag and the setting to true.
                twoFactorStatus.update {
                    it?.copy(
                        actions = it.actions?.copy(login2faEmail = true),
                        settings = it.settings?.copy(email2faStatus = true)
                    )
                }
                // Stores navArg.email as the profile email, even when it is null.
                twoFaStatus.update {
                    it.copy(
                        profile = it.profile?.copy(email = email)
                    )
                }
            }

            SecuritySettingType.NewEmail -> {
                // NewEmail only replaces the profile email and leaves the 2FA flags untouched.
                twoFaStatus.update {
                    it.copy(
                        profile = it.profile?.copy(email = email)
                    )
                }
            }
        }
        // Every branch ends here, and the same two routes are returned for any setting type.
        return LooseState.Navigation(
            NavRoutes.SecuritySettings.SecuritySettingsDestination,
            NavRoutes.Profile.ProfileNavigationRoute
        )
    }
}

/** Writes the user's profile state through UserUtil, from its current value. */
private class UserInfoUpdater(private val userUtil: UserUtil) {
    /**
     * Reads the flow's current value when called, transforms it and writes the whole result back.
     */
    fun update(transform: (UserInfoState) -> UserInfoState) =
        userUtil.updateUserState(transform(userUtil.userInfoStateFlow.value))
}

/** Writes the user's 2FA status through UserUtil, from its current value. */
private class TwoFaStatusUpdater(private val userUtil: UserUtil) {
    /**
     * The transform receives a nullable status and may return null, which goes straight to
     * updateTwoFaStatus.
     */
    fun update(transform: (TwoFaStatus?) -> TwoFaStatus?) =
        userUtil.updateTwoFaStatus(transform(userUtil.twoFaStatusFlow.value))
}

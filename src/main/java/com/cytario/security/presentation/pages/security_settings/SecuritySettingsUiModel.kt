/*
 * Holds the whole visible state of the security settings page in one immutable data class that
 * implements UiModel. Every property has a default, so SecuritySettingsUiModel() gives the
 * starting state, and later states come from copy with only the changed fields.
 */
package com.cytario.security.presentation.pages.security_settings

import com.cytario.core.domain.model.profile.Profile
import com.cytario.core.presentation.SecurityActionsState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.security.presentation.util.SecurityActionDialogType
import com.cytario.security.presentation.util.SecurityState

/**
 * By default every show flag is false, the Google, SMS and email methods are disabled, and the
 * nullable login, profile and kycLevel fields stay null until they are set.
 */
data class SecuritySettingsUiModel(
    val googleSecurityState: SecurityState = SecurityState.Google(isEnabled = false),
    val passwordSecurityState: SecurityState = SecurityState.Password,
    val smsTwoFaSecurityState: SecurityState = SecurityState.SmsTwoFa(null, false),
    val lastLoginTime: String? = null,
    val lastLoginDate: String? = null,
    val rejectedAuthDescription: String? = null,
    val securityActionDialogType: SecurityActionDialogType? = null,
    val isPinCodeEnabled: Boolean = false,
    val showSecurityWarningSheet: Boolean = false,
    val showDisableAllSecuritySettingsDialog: Boolean = false,
    val showSecurityActionConfirmDialog: Boolean = false,
    val showPinCodeDialog: Boolean = false,
    val showRejectedAuthDialog: Boolean = false,
    val emailAuthSecurityState: SecurityState = SecurityState.EmailAuth(
        email = "",
        isEnabled = false
    ),
    val securityActionsState: SecurityActionsState = SecurityActionsState(),
    val lastLoginLocation: String? = null,
    val kycLevel: Int? = null,
    val isTwoFaLoading: Boolean = false,
    val profile: Profile? = null,
) : UiModel

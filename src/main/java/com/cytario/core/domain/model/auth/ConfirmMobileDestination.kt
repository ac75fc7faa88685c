/*
 * Lists where the mobile confirmation flow leads next; security settings carry which setting
 * changes.
 */
package com.cytario.core.domain.model.auth

sealed interface ConfirmMobileDestination {
    data class SecuritySettings(val type: SecuritySettingType) : ConfirmMobileDestination
    data object ResetPassword : ConfirmMobileDestination
    data object SetNewPassword : ConfirmMobileDestination
}

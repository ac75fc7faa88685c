/*
 * Defines the closed set of events for the security settings page as one sealed hierarchy that
 * implements UiAction. Events with no data are singleton data objects, and events that need
 * context carry it in data class fields. Because the hierarchy is sealed, a when over
 * SecuritySettingsUiAction can cover every case without an else branch.
 */
package com.cytario.security.presentation.pages.security_settings

import com.cytario.core.domain.SecuritySettingMenuType
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.presentation.SecurityActionsState
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.security.presentation.util.SecurityActionDialogType
import com.cytario.security.presentation.util.SecurityState

sealed class SecuritySettingsUiAction : UiAction {
    data object DismissAuthRejectedDialog : SecuritySettingsUiAction()
    data object DismissDisableAllSecuritySettingsDialog : SecuritySettingsUiAction()
    data object DismissSecurityWarningSheet : SecuritySettingsUiAction()
    data object NavigateBack : SecuritySettingsUiAction()
    data object NavigateToActiveSessions : SecuritySettingsUiAction()
    data object OnAdvancedSecuritySettingsClicked : SecuritySettingsUiAction()
    /**
     * The dialog type is nullable, so this event can be sent without one.
     */
    data class OnDeleteSettingsClicked(val securityActionDialogType: SecurityActionDialogType?) :
        SecuritySettingsUiAction()

    data object OnDismissPinCodeDialog : SecuritySettingsUiAction()
    data class OnEditSettingsClicked(val securityState: SecurityState) :
        SecuritySettingsUiAction()

    data class OnEnableSettingsClicked(val securityState: SecurityState) :
        SecuritySettingsUiAction()

    data object OnLoggedOut : SecuritySettingsUiAction()
    /**
     * As with OnDeleteSettingsClicked, the dialog type here may be null.
     */
    data class OnModifySettingsClicked(val securityActionDialogType: SecurityActionDialogType?) :
        SecuritySettingsUiAction()

    data object OnPinCodeIsCorrect : SecuritySettingsUiAction()
    data object OnPinCodeMenuClicked : SecuritySettingsUiAction()
    data object OnRefresh : SecuritySettingsUiAction()
    data class OnSecurityNavigationAction(val route: NavRoutes) : SecuritySettingsUiAction()
    /**
     * Carries the current actions state, the affected menu entry, and isEnabling: true turns the
     * setting on, false turns it off.
     */
    data class OnToggleSecurityAction(
        val menuState: SecurityActionsState,
        val twoFaType: SecuritySettingMenuType,
        val isEnabling: Boolean
    ) : SecuritySettingsUiAction()

    data object ShowAuthRejectedDialog : SecuritySettingsUiAction()
}

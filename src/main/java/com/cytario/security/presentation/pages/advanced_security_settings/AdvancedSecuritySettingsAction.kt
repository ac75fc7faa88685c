/*
 * Lists the actions the advanced security settings view model takes: row and switch taps carry the
 * setting type, password edits carry the field's text, and the rest are bare signals for dialogs,
 * the password sheet, refresh, loading information and back navigation.
 */
package com.cytario.security.presentation.pages.advanced_security_settings

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.security.presentation.util.AdvancedSecuritySettingType

sealed class AdvancedSecuritySettingsAction: UiAction {
    data class OnMenuItemClicked(val type: AdvancedSecuritySettingType) : AdvancedSecuritySettingsAction()
    data object OnDisablePassword : AdvancedSecuritySettingsAction()
    data class OnEnteredPassword(val password: String) : AdvancedSecuritySettingsAction()
    data object OnDismissDialog : AdvancedSecuritySettingsAction()
    data object OnDialogActionButtonClicked : AdvancedSecuritySettingsAction()
    data object OnRefresh : AdvancedSecuritySettingsAction()
    data object NavigateBack : AdvancedSecuritySettingsAction()
    data object OnDismissPasswordSheet : AdvancedSecuritySettingsAction()
    data object GetBasicInformation : AdvancedSecuritySettingsAction()
}

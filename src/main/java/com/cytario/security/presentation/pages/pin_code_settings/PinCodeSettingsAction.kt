/*
 * Lists the events the PIN code settings screen sends as UiAction values; all are singletons
 * without data except SelectRequestTime, which carries the chosen PinCodeRequestTime.
 */
package com.cytario.security.presentation.pages.pin_code_settings

import com.cytario.core.ui.viewmodel.UiAction

sealed class PinCodeSettingsAction : UiAction {
    data object PinCodeProcessSuccess : PinCodeSettingsAction()
    data object DismissPinCodeDialog : PinCodeSettingsAction()
    data object ChangePinCode : PinCodeSettingsAction()
    data object TogglePinCodeSwitch : PinCodeSettingsAction()
    data object ToggleBiometricSwitch : PinCodeSettingsAction()
    data object LogoutClicked : PinCodeSettingsAction()
    data object NavigateBack : PinCodeSettingsAction()
    data class SelectRequestTime(val requestTime: PinCodeRequestTime) : PinCodeSettingsAction()
}

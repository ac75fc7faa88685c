/*
 * Holds the PIN code settings screen state as an immutable UiModel, so each change yields a copy.
 * Defaults describe a fresh screen: all flags false, both switches Deactivated, process state
 * Activating and AfterAMinute as the request time.
 */
package com.cytario.security.presentation.pages.pin_code_settings

import com.cytario.core.ui.component.SwitchState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.security.presentation.util.biometric.PinCodeProcessState

data class PinCodeSettingsModel(
    val isPinCodeEnabled: Boolean = false,
    val showPinCodeDialog: Boolean = false,
    val isAuthenticateByBiometricEnabled: Boolean = false,
    val pinCodeProcessState: PinCodeProcessState = PinCodeProcessState.Activating,
    val selectedRequestTime: PinCodeRequestTime = PinCodeRequestTime.AfterAMinute,
    val deviceSupportsBiometric: Boolean = false,
    val pinCodeSwitchState: SwitchState = SwitchState.Deactivated,
    val biometricSwitchState: SwitchState = SwitchState.Deactivated,
) : UiModel

package com.cytario.security.presentation.pages.pin_code_settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.security.presentation.pages.pin_code_dialog.PinCodeDialog
import com.cytario.security.presentation.pages.pin_code_settings.components.PinCodeMenuItem
import com.cytario.security.presentation.pages.pin_code_settings.components.PinCodeMenuSwitcherItem
import com.cytario.security.presentation.pages.pin_code_settings.components.PinCodeRequestTimeItem
import com.dokar.sheets.BottomSheetState

import ir.myter.bit24.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun PinCodeSettingsContent(
    pinCodeSettingsState: PinCodeSettingsModel?,
    onAction: (PinCodeSettingsAction) -> Unit,
    snackbarHostState: SnackbarHostState,
    bottomSheetState: BottomSheetState,
    scope: CoroutineScope
) {
    // Nothing is drawn until the settings model is loaded; a null state renders an empty screen
    // rather than default values.
    if (pinCodeSettingsState == null) return
    // The dialog is composed alongside the menu, not instead of it, so the settings rows stay
    // beneath it while a code is being entered.
    if (pinCodeSettingsState.showPinCodeDialog) {
        PinCodeDialog(
            onCodeEntry = remember(onAction) { { onAction(PinCodeSettingsAction.OnCodeEntered) } },
            onChangePinCode = remember(onAction) {{ onAction(PinCodeSettingsAction.OnChangePinCode(null))}},
            onForgetPinCode = remember(onAction) { { onAction(PinCodeSettingsAction.OnForgetPinCode) } },
            pinCodeProcessState = pinCodeSettingsState.pinCodeProcessState,
            onCancel = remember(onAction) { { onAction(PinCodeSettingsAction.OnCancelClicked) } }
        )
    }
    Spacer(modifier = Modifier.height(currentProDimensions.VLarge))

    PinCodeMenuSwitcherItem(
        title = R.string.openWithPinCode,
        icon = R.drawable.mobile_security,
        switchState = pinCodeSettingsState.pinCodeSwitchState,
        onToggleSwitch = remember(onAction) { { onAction(PinCodeSettingsAction.OnTogglePinCodeSwitch) } }
    )

    // When the PIN is off, only the PIN switch is shown; biometric, change-code and request-time
    // rows all depend on an enabled PIN and are skipped by this early return.
    if (!pinCodeSettingsState.isPinCodeEnabled) return

    // The biometric row is hidden entirely on devices without biometric support, so the row below
    // it follows the PIN switch directly.
    if (pinCodeSettingsState.deviceSupportsBiometric) PinCodeMenuSwitcherItem(
        title = R.string.openWithBiometric,
        icon = R.drawable.biometric,
        switchState = pinCodeSettingsState.biometricSwitchState,
        onToggleSwitch = remember(onAction) { { onAction(PinCodeSettingsAction.OnToggleBiometricSwitch) } }
    )

    Spacer(modifier = Modifier.height(currentProDimensions.VLarge))

    PinCodeMenuItem(
        menuText = R.string.changePinCode,
        onMenuClicked = remember(onAction) { { onAction(PinCodeSettingsAction.OnChangePinCode(null)) } }
    )

    // The icon shown here comes from the selected request time, so it updates whenever a new
    // option is picked in the bottom sheet.
    PinCodeMenuItem(
        menuText = R.string.requestTime,
        menuIcon = pinCodeSettingsState.selectedRequestTime.icon,
        onMenuClicked = remember(scope, bottomSheetState) { {
            scope.launch {
                // Opening the request-time picker goes through the sheet state; the sheet content
                // itself is composed separately by PinCodeSettingsBottomSheetContent.
                bottomSheetState.collapse()
            }
        } }
    )

}

@Composable
fun PinCodeSettingsBottomSheetContent(
    pinCodeSettingsState: PinCodeSettingsModel?,
    onAction: (PinCodeSettingsAction) -> Unit,
    scope: CoroutineScope,
    bottomSheetState: BottomSheetState
) {
    // Same null guard as the main content: without a model there are no options to list, so the
    // sheet is not composed at all.
    if (pinCodeSettingsState == null) return
    Bit24ProBottomSheet(
        bottomSheetState = bottomSheetState
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(currentProDimensions.Md),
            modifier = Modifier.fillMaxWidth().padding(start = currentProDimensions.Lg, end = currentProDimensions.Lg, bottom = currentProDimensions.VLarge)
        ) {
            // Options are addressed by position, and the index, not the option, is sent in
            // OnUpdateRequestTime, so this list's order must match what the handler indexes into.
            repeat(pinCodeSettingsState.pinCodeRequestTimeOptions.size) { index ->
                PinCodeRequestTimeItem(
                    state = pinCodeSettingsState.pinCodeRequestTimeOptions[index],
                    onChangeRequestTime = remember(index) { { onAction(PinCodeSettingsAction.OnUpdateRequestTime(index)) } },
                    currentChosenRequestTimeState = pinCodeSettingsState.selectedRequestTime
                )
            }
        }
    }
}

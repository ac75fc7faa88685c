/*
 * Builds the PIN-code settings screen from a nullable state model, passing dialog and menu events
 * up as PinCodeSettingsAction values through onAction instead of changing state itself.
 * PinCodeSettingsContent draws the PIN dialog, the switches and the menu rows.
 * PinCodeSettingsBottomSheetContent draws the request-time picker. The two share one
 * BottomSheetState and CoroutineScope: the request-time row expands the sheet and the sheet's own
 * dismiss collapses it. The caller must therefore hand the same instances to both.
 */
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
import com.cytario.security.presentation.pages.pin_code_settings.components.PinCodeRequestTimeSheet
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
    // A null model draws nothing at all, not even the top spacer.
    if (pinCodeSettingsState == null) return
    if (pinCodeSettingsState.showPinCodeDialog) {
        // The dialog is composed alongside the rows, not in place of them, and stays until the
        // model clears showPinCodeDialog. Each remember keyed on onAction keeps the same lambda
        // while the callback is unchanged, so recompositions do not hand the dialog new instances.
        // Back and dismiss send the same action.
        PinCodeDialog(
            onSuccess = remember(onAction) { { onAction(PinCodeSettingsAction.PinCodeProcessSuccess) } },
            onDismiss = remember(onAction) {{ onAction(PinCodeSettingsAction.DismissPinCodeDialog)}},
            onLogout = remember(onAction) { { onAction(PinCodeSettingsAction.LogoutClicked) } },
            processState = pinCodeSettingsState.pinCodeProcessState,
            onBackClicked = remember(onAction) { { onAction(PinCodeSettingsAction.DismissPinCodeDialog) } }
        )
    }
    Spacer(modifier = Modifier.height(currentProDimensions.VLarge))

    // This switch is shown whenever the model exists, so the PIN can be turned on from the off
    // state.
    PinCodeMenuSwitcherItem(
        title = R.string.openWithPinCode,
        icon = R.drawable.mobile_security,
        switchState = pinCodeSettingsState.pinCodeSwitchState,
        onToggleSwitch = remember(onAction) { { onAction(PinCodeSettingsAction.TogglePinCodeSwitch) } }
    )

    // With the PIN off, only the spacer, this switch and a possible dialog remain; the biometric,
    // change and request-time rows below are skipped.
    if (!pinCodeSettingsState.isPinCodeEnabled) return

    // The biometric row needs both an enabled PIN and device support.
    if (pinCodeSettingsState.deviceSupportsBiometric) PinCodeMenuSwitcherItem(
        title = R.string.openWithBiometric,
        icon = R.drawable.biometric,
        switchState = pinCodeSettingsState.biometricSwitchState,
        onToggleSwitch = remember(onAction) { { onAction(PinCodeSettingsAction.ToggleBiometricSwitch) } }
    )

    Spacer(modifier = Modifier.height(currentProDimensions.VLarge))

    PinCodeMenuItem(
        menuText = R.string.changePinCode,
        onMenuClicked = remember(onAction) { { onAction(PinCodeSettingsAction.ChangePinCode) } }
    )

    // The request times carry no icon (PinCodeRequestTime); the chosen one shows in the sheet.
    PinCodeMenuItem(
        menuText = R.string.requestTime,
        menuIcon = null,
        onMenuClicked = remember(scope, bottomSheetState) { {
            // expand suspends, so it runs in the passed scope. The remember key includes
            // bottomSheetState, so a new sheet state gets a fresh lambda rather than a stale one.
            scope.launch {
                // Opening the request-time picker goes through the sheet state; the sheet content
                // itself is composed separately by PinCodeSettingsBottomSheetContent. Mended:
                // collapse() hid the sheet; expand() opens it.
                bottomSheetState.expand()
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
    // The same null guard as the main content, so no sheet is composed before the model exists.
    if (pinCodeSettingsState == null) return
    // The selection handler is remembered on all three inputs. The dismiss lambda is not
    // remembered and is rebuilt on each recomposition; it collapses the same sheet state the
    // request-time row expands.
    Bit24ProBottomSheet(
        sheetState = bottomSheetState
    ) {
        // The options and their order are the sheet's own (PinCodeRequestTimeSheet); the chosen
        // one goes to the view model, which keeps it.
        PinCodeRequestTimeSheet(
            modifier = Modifier.fillMaxWidth().padding(bottom = currentProDimensions.VLarge),
            selectedTime = pinCodeSettingsState.selectedRequestTime,
            onSelectedTime = remember(onAction, scope, bottomSheetState) { RequestTimeSheetHandler(onAction, scope, bottomSheetState) },
            onDismissSheet = { scope.launch { bottomSheetState.collapse() } }
        )
    }
}

/*
 * Shows the advanced security settings sheet and an optional whitelist warning dialog from a
 * nullable model, and passes user events back only through onUiAction. The model's
 * isPasswordSheetExpanded flag drives the sheet through a LaunchedEffect. Closing the sheet or
 * dialog only sends an action, so the model has to change before the UI follows. The focus manager
 * and keyboard controller are handed to the sheet content.
 */
package com.cytario.security.presentation.pages.advanced_security_settings

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.security.presentation.components.WhitelistWarningDialog
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.rememberBottomSheetState

class AdvancedSecuritySettingsContent(
    private val onUiAction: (AdvancedSecuritySettingsAction) -> Unit,
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController,
) {

    @Composable
    operator fun invoke(
        data: AdvancedSecuritySettingsModel?,
        snackBarHostState: SnackbarHostState,
    ) {

        // Returning here also skips rememberBottomSheetState, so no sheet state is kept while data
        // is null, and a new one is created once data arrives.
        if (data == null) return

        val sheetState: BottomSheetState = rememberBottomSheetState()

        // The effect restarts only when the flag changes, which cancels any expand or collapse
        // still running and runs the suspend call for the new value.
        LaunchedEffect(
            key1 = data.isPasswordSheetExpanded,
        ) {
            if (data.isPasswordSheetExpanded) {
                sheetState.expand()
            } else {
                sheetState.collapse()
            }
        }

        // Closing sends CloseBottomSheet and nothing more; the LaunchedEffect above moves the
        // sheet only after the model's flag changes.
        Bit24ProBottomSheet(
            state = sheetState,
            onCloseAction = { onUiAction(AdvancedSecuritySettingsAction.CloseBottomSheet) },
            content = {
                AdvancedSecuritySettingsBottomSheetContent(
                    data = data,
                    onUiAction = onUiAction,
                    focusManager = focusManager,
                    keyboardController = keyboardController,
                )
            },
        )
        val whitelistWarningDialog = data.whitelistWarningDialog
        // The dialog stays in the composition for as long as the model holds a non-null dialog
        // type; dismiss and confirm each send their own action.
        if (whitelistWarningDialog != null) {
            WhitelistWarningDialog(
                null,
                whitelistDialogType = whitelistWarningDialog,
                onCloseRequest = { onUiAction(AdvancedSecuritySettingsAction.CloseWhitelistWarningDialog) },
                onConfirmClick = { onUiAction(AdvancedSecuritySettingsAction.ConfirmWhitelistWarning) }
            )
        }
    }
}

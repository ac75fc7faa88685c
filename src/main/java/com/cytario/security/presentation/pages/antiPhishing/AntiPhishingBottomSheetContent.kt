/*
 * Renders the OTP validation bottom sheet for the anti-phishing page. Given a UI model, it keeps
 * the shared sheet state in step with the model and draws the OTP content inside the sheet.
 * Dismissing the sheet is reported back to the view model as a close action.
 */
package com.cytario.security.presentation.pages.antiPhishing

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusManager
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.dokar.sheets.BottomSheetState

internal class AntiPhishingBottomSheetContent(
    private val sheetState: BottomSheetState,
    private val viewModel: AntiPhishingViewModel,
    private val focusManager: FocusManager
) {
    @Composable
    operator fun invoke(p1: AntiPhishingUiModel?, p2: SnackbarHostState) {
        // A null model draws nothing, not even the sheet.
        val uiModel = p1 ?: return
        // Keyed on the model's sheet state, so the sync reruns only when that value changes.
        LaunchedEffect(uiModel.validateOtpBottomSheetState) {
            uiModel.syncBottomSheetState(
                sheetState = sheetState
            )
        }
        Bit24ProBottomSheet(
            state = sheetState,
            onDismissed = { viewModel.sendAction(AntiPhishingUiAction.CloseValidateOtpSheet) },
            skipPeeked = true
        ) {
            AntiPhishingOtpSheetContent(
                focusManager = focusManager,
                uiModel = uiModel,
                viewModel = viewModel
            )
        }
    }
}

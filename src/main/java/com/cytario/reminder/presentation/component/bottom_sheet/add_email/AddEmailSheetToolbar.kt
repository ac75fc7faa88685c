/*
 * Builds the sheet toolbar from the current step. The request step shows the add-email title. The
 * verify step shows the code title and a back button. Nothing is drawn while the model is null.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.add_email

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.cytario.core.ui.component.sheetToolbar
import com.cytario.core.ui.theme.Bit24Theme
import ir.myter.bit24.R

//region Toolbar
class AddEmailSheetToolbar(val viewModel: AddEmailBottomSheetViewModel) : @Composable (AddEmailBottomSheetUiModel?) -> Unit {
    @Composable
    override fun invoke(model: AddEmailBottomSheetUiModel?) {
        model?.let {
            // Dismiss and back use one handler class with kinds 0 and 1. Each handler is
            // remembered per view model, so recomposition keeps the same instances.
            sheetToolbar(
                title = if (it.step == AddEmailStep.RequestOTP) R.string.add_email else R.string.add_email_code,
                isBackVisible = it.step == AddEmailStep.VerifyOTP,
                titleColor = Bit24Theme.currentColorSystem.toolbarTitle,
                onDismiss = remember(viewModel) { AddEmailBottomSheetActionHandler(viewModel, 0) },
                onBack = remember(viewModel) { AddEmailBottomSheetActionHandler(viewModel, 1) }
            )
        }
    }
}
//endregion

/*
 * Picks the form for a step: the email form when requesting a code and the code form when
 * verifying it, both given the same model and callback.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.add_email

import androidx.compose.runtime.Composable
import com.cytario.core.ui.viewmodel.UiAction

class AddEmailStepContent(
    val model: AddEmailBottomSheetUiModel,
    val onAction: (UiAction) -> Unit,
) : @Composable (AddEmailStep) -> Unit {
    @Composable
    override fun invoke(step: AddEmailStep) {
        when (step) {
            AddEmailStep.RequestOTP -> EmailInputForm(model, onAction)
            AddEmailStep.VerifyOTP -> OtpVerificationForm(model, onAction)
        }
    }
}

/*
 * Reacts to the outcome of OTP validation for the anti-phishing phrase. Every result first asks
 * the view model to close the sheet, and a dismissal stops there. An error or a success then
 * clears keyboard focus and shows a toast, and a success also sends the model's change value to
 * the view model.
 */
package com.cytario.security.presentation.pages.antiPhishing

import androidx.compose.ui.focus.FocusManager
import com.cytario.security.presentation.pages.antiPhishing.types.AntiPhishingValidationResult

internal class OtpValidationResultHandler(
    private val focusManager: FocusManager,
    private val uiModel: AntiPhishingUiModel,
    private val viewModel: AntiPhishingViewModel
) : (AntiPhishingValidationResult) -> Unit {
    override fun invoke(result: AntiPhishingValidationResult) {
        viewModel.sendAction(AntiPhishingUiAction.CloseValidateOtpSheet)
        when (result) {
            AntiPhishingValidationResult.DismissBottomSheet -> return
            is AntiPhishingValidationResult.Error -> {
                focusManager.clearFocus()
                // The error toast was built without a message and never sent, then a
                // NullPointerException was thrown (mended: the error's message is shown).
                viewModel.sendAction(AntiPhishingUiAction.ShowResultMessageAsToast(
                    message = result.message.orEmpty(),
                    isError = true
                ))
            }

            is AntiPhishingValidationResult.Success -> {
                focusManager.clearFocus()
                // The change sent is the model's otpValidationTypeWhenOpenSheet, read from the
                // model passed at construction, and it reaches the view model before the success
                // toast.
                viewModel.sendAction(
                    AntiPhishingUiAction.HandleChangeResult(
                        change = uiModel.otpValidationTypeWhenOpenSheet
                    )
                )
                viewModel.sendAction(
                    AntiPhishingUiAction.ShowResultMessageAsToast(
                        message = result.message,
                        isError = false
                    )
                )
            }
        }
    }
}

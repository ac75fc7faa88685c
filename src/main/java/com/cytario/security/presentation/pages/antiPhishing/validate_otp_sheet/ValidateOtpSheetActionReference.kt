/*
 * Wraps the view model as a plain function of a UI action, usable wherever such a lambda is
 * expected.
 */
package com.cytario.security.presentation.pages.antiPhishing.validate_otp_sheet

class ValidateOtpSheetActionReference(
    private val viewModel: ValidateOtpSheetViewModel
): (ValidateOtpSheetUiAction) -> Unit {
    override fun invoke(uiAction: ValidateOtpSheetUiAction) {
        viewModel.handleAction(uiAction)
    }
}

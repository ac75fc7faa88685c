/*
 * Turns one input callback into add-email sheet actions, with the kind fixed at construction
 * choosing which action to send.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.add_email

import com.cytario.core.ui.viewmodel.UiAction

class AddEmailInputActionHandler(val kind: Int, val onAction: (UiAction) -> Unit) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        when (kind) {
            // Kind 0 ignores its argument and only requests a code.
            0 -> {
                onAction(AddEmailBottomSheetUiActions.OnRequestOTPClicked)
            }

            1 -> {
                val value = p1 as String
                onAction(AddEmailBottomSheetUiActions.OnEmailEntered(value))
            }

            else -> {
                // Kinds other than 0 and 1 report the typed code; for example, a sixth character
                // also sends VerifyOTPClicked right after OnOTPChanged.
                val value = p1 as String
                onAction(AddEmailBottomSheetUiActions.OnOTPChanged(value))
                // A complete 6-digit code is verified right away
                if (value.length == 6) {
                    onAction(AddEmailBottomSheetUiActions.VerifyOTPClicked)
                }
            }
        }
        // Unit is returned so that the class fits the (Any) -> Any type.
        return Unit
    }
}

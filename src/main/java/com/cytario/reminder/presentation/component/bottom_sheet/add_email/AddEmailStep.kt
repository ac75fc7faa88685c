/*
 * Names the two steps the sheet moves between: requesting a code, then verifying it.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.add_email

sealed interface AddEmailStep {
    data object RequestOTP : AddEmailStep
    data object VerifyOTP : AddEmailStep
}

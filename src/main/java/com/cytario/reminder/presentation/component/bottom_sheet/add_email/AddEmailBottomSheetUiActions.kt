/*
 * Lists the events the view model's reducer handles: email and code edits, requesting and
 * verifying a code, going back, dismissing and restarting the countdown.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.add_email

import com.cytario.core.ui.viewmodel.UiAction

sealed interface AddEmailBottomSheetUiActions : UiAction {
    data object Dismiss : AddEmailBottomSheetUiActions
    data object GoBack : AddEmailBottomSheetUiActions
    data class OnEmailEntered(val email: String) : AddEmailBottomSheetUiActions
    data object OnRequestOTPClicked : AddEmailBottomSheetUiActions
    data object VerifyOTPClicked : AddEmailBottomSheetUiActions
    data class OnOTPChanged(val otp: String) : AddEmailBottomSheetUiActions
    /**
     * Restarts the countdown from the stored timer value.
     */
    data object StartTimer : AddEmailBottomSheetUiActions
}

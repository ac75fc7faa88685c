/*
 * Lists the user intents the confirm-withdraw sheet sends to its view model through sendAction.
 * Each one is a data object with no payload.
 */
package com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.confirm_withdraw_detail

import com.cytario.core.ui.viewmodel.UiAction

sealed interface ConfirmWithdrawDetailBottomSheetUiActions : UiAction{
    data object CloseSheet : ConfirmWithdrawDetailBottomSheetUiActions
    data object ProcessWithdraw : ConfirmWithdrawDetailBottomSheetUiActions
    data object SetParams : ConfirmWithdrawDetailBottomSheetUiActions
}

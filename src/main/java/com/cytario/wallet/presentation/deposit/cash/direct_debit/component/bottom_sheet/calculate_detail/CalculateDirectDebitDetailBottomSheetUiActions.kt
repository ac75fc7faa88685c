/*
 * Lists the actions the detail sheet's view model handles: closing the sheet, loading route
 * arguments into the model, and submitting the payment.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.calculate_detail

import com.cytario.core.ui.viewmodel.UiAction

sealed interface CalculateDirectDebitDetailBottomSheetUiActions : UiAction{

    data object Dismiss : CalculateDirectDebitDetailBottomSheetUiActions

    data object SetParams : CalculateDirectDebitDetailBottomSheetUiActions

    data object HandlePayment : CalculateDirectDebitDetailBottomSheetUiActions

}

/*
 * Names the two user actions that the bank selection sheet sends to its view model: closing the
 * sheet, or picking one bank from the list.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.direct_debit_bank_selection

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitBank

sealed interface DirectDebitBankSelectionBottomSheetUiActions : UiAction {

    data object Dismiss : DirectDebitBankSelectionBottomSheetUiActions

    /**
     * Carries the chosen bank so the view model can hand it back to the previous destination.
     */
    data class OnItemSelected(val bank: DirectDebitBank) :
        DirectDebitBankSelectionBottomSheetUiActions
}

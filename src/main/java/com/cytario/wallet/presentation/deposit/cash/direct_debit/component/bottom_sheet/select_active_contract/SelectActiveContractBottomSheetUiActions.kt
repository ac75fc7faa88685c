/*
 * Lists the actions the contract-picking sheet sends to its view model, which handles each one in
 * its own branch of a when.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.select_active_contract

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContract

sealed interface SelectActiveContractBottomSheetUiActions : UiAction {
    data object Dismiss : SelectActiveContractBottomSheetUiActions
    /**
     * Carries the picked contract, which the view model sends back as the navigation result.
     */
    data class OnContractSelected(val contract: DirectDebitContract) : SelectActiveContractBottomSheetUiActions

    data object OnNewContractClick : SelectActiveContractBottomSheetUiActions
}

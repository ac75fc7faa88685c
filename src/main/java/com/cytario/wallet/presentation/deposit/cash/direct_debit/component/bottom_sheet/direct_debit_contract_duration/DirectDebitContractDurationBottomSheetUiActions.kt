/*
 * Defines the two user actions the contract duration sheet sends to its view model: choosing a
 * period, which is returned to the caller, and dismissing the sheet.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.direct_debit_contract_duration

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.ContractPeriod

sealed interface DirectDebitContractDurationBottomSheetUiActions : UiAction {


    data class OnItemSelected(val contractPeriod: ContractPeriod) : DirectDebitContractDurationBottomSheetUiActions
    data object Dismiss : DirectDebitContractDurationBottomSheetUiActions


}

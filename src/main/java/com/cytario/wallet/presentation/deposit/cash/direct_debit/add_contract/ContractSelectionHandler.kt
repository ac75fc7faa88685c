/*
 * Turns an untyped selection callback into a typed action on the view model: kind 0 sends a bank,
 * and any other kind sends a contract period.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.add_contract

import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.ContractPeriod
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitBank

class ContractSelectionHandler(val viewModel: AddDirectDebitContractScreenViewModel, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The value is cast without a check, so a null value or one of the wrong type for
                // this kind throws.
                viewModel.sendAction(AddDirectDebitContractScreenUiActions.SetContractBank(value as DirectDebitBank))
            }

            else -> {
                viewModel.sendAction(AddDirectDebitContractScreenUiActions.SetContractDuration(value as ContractPeriod))
            }
        }
    }
}

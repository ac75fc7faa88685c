/*
 * Adapts the result of the cancel-contract dialog into a RemoveContract action, so it can be
 * passed anywhere a function taking CancelContractResult is expected.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract

import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.dialog.cancel_contract.CancelContractResult

internal class CancelResultHandler(
    private val viewModel : ManageDirectDebitContractsScreenViewModel
) : (CancelContractResult) -> Unit {
    override fun invoke(result: CancelContractResult) {
        viewModel.sendAction(
            ManageDirectDebitContractsScreenUiActions.RemoveContract(
                result
            )
        )
    }
}

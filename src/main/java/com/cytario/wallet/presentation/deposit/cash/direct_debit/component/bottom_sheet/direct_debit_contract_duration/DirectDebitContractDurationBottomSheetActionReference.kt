/*
 * Forwards each action it receives to the view model's sendAction. It can be passed anywhere a
 * plain action callback is expected.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.direct_debit_contract_duration

internal class DirectDebitContractDurationBottomSheetActionReference(
    private val viewModel: DirectDebitContractDurationBottomSheetViewModel,
) : (DirectDebitContractDurationBottomSheetUiActions) -> Unit {
    override fun invoke(action: DirectDebitContractDurationBottomSheetUiActions) {
        viewModel.sendAction(action)
    }
}

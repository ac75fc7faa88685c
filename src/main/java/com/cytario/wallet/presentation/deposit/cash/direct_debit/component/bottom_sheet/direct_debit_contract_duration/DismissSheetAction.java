/*
 * Wraps the contract duration sheet's view model as a Kotlin no-argument function. Each invoke
 * sends the Dismiss action to that view model and returns Unit.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.direct_debit_contract_duration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissSheetAction implements Function0 {

    public final DirectDebitContractDurationBottomSheetViewModel viewModel;

    public DismissSheetAction(DirectDebitContractDurationBottomSheetViewModel directDebitContractDurationBottomSheetViewModel) {
        this.viewModel = directDebitContractDurationBottomSheetViewModel;
    }

    @Override
    public final Object invoke() {
        // Dismiss is a singleton, so repeated calls dispatch the same instance and leave any
        // de-duplication to the view model.
        this.viewModel.dispatchAction(DirectDebitContractDurationBottomSheetUiActions.Dismiss.INSTANCE);
        return Unit.INSTANCE;
    }
}

/*
 * Adapts the bank selection sheet's view model to a Kotlin no-argument function, so it can be
 * passed wherever a plain callback such as a dismiss or back handler is expected.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.direct_debit_bank_selection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BankSelectionViewModelCallback implements Function0 {

    public final DirectDebitBankSelectionBottomSheetViewModel viewModel;

    public BankSelectionViewModelCallback(DirectDebitBankSelectionBottomSheetViewModel directDebitBankSelectionBottomSheetViewModel) {
        this.viewModel = directDebitBankSelectionBottomSheetViewModel;
    }

    @Override
    public final Object invoke() {
        // Each call dispatches the same Dismiss singleton, and the Unit result satisfies the
        // Function0 contract.
        this.viewModel.dispatchAction(DirectDebitBankSelectionBottomSheetUiActions.Dismiss.INSTANCE);
        return Unit.INSTANCE;
    }
}

/*
 * Runs one of four fixed click actions on the add direct debit contract screen, chosen by kind.
 * Kinds 0 to 2 pass show-bank-sheet, show-duration-sheet or add-contract to a callback target. Any
 * other kind sends navigate-back straight to the screen's view model. The target's type must match
 * its kind, or the cast throws ClassCastException.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.add_contract;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AddDirectDebitContractClickHandler implements Function0 {
    // Selects which click action this instance performs.
    public final int kind;
    public final Object target;

    public AddDirectDebitContractClickHandler(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((Function1) obj).invoke(AddDirectDebitContractScreenUiActions.ShowBankSheet.INSTANCE);
                break;
            case 1:
                ((Function1) obj).invoke(AddDirectDebitContractScreenUiActions.ShowContractDurationSheet.INSTANCE);
                break;
            case 2:
                ((Function1) obj).invoke(AddDirectDebitContractScreenUiActions.AddContract.INSTANCE);
                break;
            default:
                ((AddDirectDebitContractScreenViewModel) obj).onAction(AddDirectDebitContractScreenUiActions.NavigateBack.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Keeps either the list-screen view model or a plain callback in one untyped field and runs the
 * matching one when invoked. The mode must match what target holds, because target is cast
 * according to the mode.
 */
package com.cytario.bankCard.presentation.bank_account.iban_list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BankIbanListRefreshLambda implements Function0<Unit> {
    public final int mode;
    public final Object target;

    public BankIbanListRefreshLambda(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        // Mode 0 asks the view model to refresh; any other mode runs the wrapped callback.
        switch (mode) {
            case 0:
                ((BankIbanListScreenViewModel) target).onAction(BankIbanListScreenUiActions.OnRefresh.INSTANCE);
                break;
            default:
                ((Function0) target).invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}

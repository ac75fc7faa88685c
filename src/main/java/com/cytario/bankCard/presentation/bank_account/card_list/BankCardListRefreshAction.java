/*
 * Adapts either the list view model or another callback into a no-argument Kotlin function, and
 * kind decides how the untyped target is used.
 */
package com.cytario.bankCard.presentation.bank_account.card_list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BankCardListRefreshAction implements Function0 {
    public final int kind;
    public final Object target;

    public BankCardListRefreshAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 casts target to BankCardListScreenViewModel and sends OnRefresh. Every other kind
        // casts it to Function0 and calls it, so a target that does not match its kind fails with
        // a ClassCastException.
        switch (this.kind) {
            case 0:
                ((BankCardListScreenViewModel) this.target).onAction(BankCardListScreenUiActions.OnRefresh.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}

/*
 * A no-argument Kotlin callback that passes a fixed, card-independent list-screen action to the
 * stored onAction function, with the int kind given at construction picking the action.
 */
package com.cytario.bankCard.presentation.bank_account.card_list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BankCardListButtonCallback implements Function0 {
    public final int kind;
    public final Function1 onAction;

    public BankCardListButtonCallback(int i, Function1 action) {
        this.kind = i;
        this.onAction = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 and 1 both send AddNewBankCard, so two callers can share one action. Any other
        // kind, for example 2, sends GetBankCardList to load the list again.
        switch (this.kind) {
            case 0:
                this.onAction.invoke(BankCardListScreenUiActions.AddNewBankCard.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.onAction.invoke(BankCardListScreenUiActions.AddNewBankCard.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.onAction.invoke(BankCardListScreenUiActions.GetBankCardList.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

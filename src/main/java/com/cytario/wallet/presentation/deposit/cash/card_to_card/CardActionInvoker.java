/*
 * No-argument callback that sends one fixed card-to-card UI action to onAction and returns Unit,
 * with kind choosing the action.
 */
package com.cytario.wallet.presentation.deposit.cash.card_to_card;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CardActionInvoker implements Function0 {
    public final int kind;
    public final Function1 onAction;

    @Override
    public final Object invoke() {
        // Only 0 selects ShowCardList; every other kind value, such as 1 or -1, falls to
        // CopyCardNumber.
        switch (this.kind) {
            case 0:
                this.onAction.invoke(DepositCardToCardScreenUiActions.ShowCardList.INSTANCE);
                break;
            default:
                this.onAction.invoke(DepositCardToCardScreenUiActions.CopyCardNumber.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }

    public CardActionInvoker(int i, Function1 function1) {
        this.kind = i;
        this.onAction = function1;
    }
}

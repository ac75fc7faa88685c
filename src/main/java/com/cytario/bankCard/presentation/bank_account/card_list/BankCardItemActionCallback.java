/*
 * Wraps one bank card and an action function in a no-argument Kotlin callback, so a UI element can
 * send an action about that card when it is triggered. The int kind, fixed at construction,
 * chooses at call time which action is built around the stored card, and each branch returns Unit.
 */
package com.cytario.bankCard.presentation.bank_account.card_list;

import com.cytario.bankCard.presentation.component.bottom_sheet.card_chooser.BankCardChooserBottomSheetUiActions;
import com.cytario.services.sso.bankcard.domain.entity.BankCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BankCardItemActionCallback implements Function0 {
    public final int kind;
    public final Function1 onAction;
    public final BankCard bankCard;

    public BankCardItemActionCallback(Function1 function1, BankCard bankCard, int i) {
        this.kind = i;
        this.onAction = function1;
        this.bankCard = bankCard;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 sends SetAsDefault and kind 1 sends DeleteBankCard. Any other value, such as 2,
        // falls to the default branch and sends the chooser sheet's SelectBankCard for the same
        // card.
        switch (this.kind) {
            case 0:
                this.onAction.invoke(new BankCardListScreenUiActions.SetAsDefault(this.bankCard));
                return Unit.INSTANCE;
            case 1:
                this.onAction.invoke(new BankCardListScreenUiActions.DeleteBankCard(this.bankCard));
                return Unit.INSTANCE;
            default:
                this.onAction.invoke(new BankCardChooserBottomSheetUiActions.SelectBankCard(this.bankCard));
                return Unit.INSTANCE;
        }
    }
}

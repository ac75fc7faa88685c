/*
 * No-argument callback that sends one fixed pay ID screen action to the stored onAction function:
 * selector 0 sends ShowImportantNotes and 1 sends ShowIbanList. Every call returns Unit.
 */
package com.cytario.wallet.presentation.deposit.cash.pay_id;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DepositPayIdUiActionSender implements Function0 {
    public final int selector;
    public final Function1 onAction;

    public DepositPayIdUiActionSender(int i, Function1 function1) {
        this.selector = i;
        this.onAction = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                this.onAction.invoke(DepositPayIdScreenUiActions.ShowImportantNotes.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.onAction.invoke(DepositPayIdScreenUiActions.ShowIbanList.INSTANCE);
                return Unit.INSTANCE;
            // Every selector other than 0 and 1, negative ones included, sends HideWarningMessage.
            default:
                this.onAction.invoke(DepositPayIdScreenUiActions.HideWarningMessage.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

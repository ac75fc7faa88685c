/*
 * A no-argument Kotlin callback for the remove-card dialog that sends one of two dialog actions to
 * onAction. The int kind is fixed at construction.
 */
package com.cytario.bankCard.presentation.bank_account.component.dialog.remove_card;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RemoveBankCardDialogCallback implements Function0 {
    public final int kind;
    public final Function1 onAction;

    public RemoveBankCardDialogCallback(int i, Function1 function1) {
        this.kind = i;
        this.onAction = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 and 1 both send Dismiss, so two separate controls can close the dialog. Any
        // other kind, such as 2, sends RemoveCard to confirm the removal.
        switch (this.kind) {
            case 0:
                this.onAction.invoke(RemoveBankCardDialogUiActions.Dismiss.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.onAction.invoke(RemoveBankCardDialogUiActions.Dismiss.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.onAction.invoke(RemoveBankCardDialogUiActions.RemoveCard.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

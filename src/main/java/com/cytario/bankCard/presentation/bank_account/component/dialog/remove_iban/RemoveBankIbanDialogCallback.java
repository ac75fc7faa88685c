/*
 * A no-argument Kotlin callback for the remove-account dialog. It sends one of two dialog actions
 * to onAction, chosen by the int kind set at construction.
 */
package com.cytario.bankCard.presentation.bank_account.component.dialog.remove_iban;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RemoveBankIbanDialogCallback implements Function0 {
    public final int kind;
    public final Function1 onAction;

    public RemoveBankIbanDialogCallback(int i, Function1 function1) {
        this.kind = i;
        this.onAction = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 and 1 both send Dismiss, so either control closes the dialog. Every other kind,
        // for example 2, sends RemoveAccount to confirm removing the account.
        switch (this.kind) {
            case 0:
                this.onAction.invoke(RemoveBankIbanDialogUiActions.Dismiss.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.onAction.invoke(RemoveBankIbanDialogUiActions.Dismiss.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.onAction.invoke(RemoveBankIbanDialogUiActions.RemoveAccount.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

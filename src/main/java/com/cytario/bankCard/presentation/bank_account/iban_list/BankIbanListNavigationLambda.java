/*
 * Turns a mode and a callback into a no-argument function that sends one list-screen action
 * carrying no data: either the add-account request or the list-reload request. Both actions are
 * shared INSTANCE objects, so every run sends the same object.
 */
package com.cytario.bankCard.presentation.bank_account.iban_list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BankIbanListNavigationLambda implements Function0<Unit> {
    public final int mode;
    public final Function1 callback;

    public BankIbanListNavigationLambda(int mode, Function1 callback) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        // Modes 0 and 1 open the add-account flow; any other mode reloads the list.
        switch (mode) {
            case 0:
                callback.invoke(BankIbanListScreenUiActions.AddNewBankAccount.INSTANCE);
                break;
            case 1:
                callback.invoke(BankIbanListScreenUiActions.AddNewBankAccount.INSTANCE);
                break;
            default:
                // Reached for mode 2 and above or any negative mode; for example, mode 5 sends
                // GetBankAccountList.
                callback.invoke(BankIbanListScreenUiActions.GetBankAccountList.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}

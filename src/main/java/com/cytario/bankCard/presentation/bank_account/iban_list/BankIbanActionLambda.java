/*
 * Wraps one IBAN and an action callback into a no-argument function that builds a single UI action
 * for that IBAN and passes it to the callback. The mode is fixed at construction, so one class
 * serves three uses: set as default, delete, and pick from the chooser sheet.
 */
package com.cytario.bankCard.presentation.bank_account.iban_list;

import com.cytario.bankCard.presentation.component.bottom_sheet.iban_chooser.BankIbanChooserBottomSheetUiActions;
import com.cytario.services.sso.bankcard.domain.entity.BankIban;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BankIbanActionLambda implements Function0<Unit> {
    /**
     * Only 0 and 1 map to list-screen actions; any other value, negatives included, falls through
     * to the chooser-sheet selection.
     */
    public final int mode;
    public final Function1 callback;
    public final BankIban iban;

    public BankIbanActionLambda(Function1 callback, BankIban iban, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.iban = iban;
    }

    @Override
    public final Unit invoke() {
        // The mode selects which action is sent for the IBAN.
        switch (mode) {
            case 0:
                // For example, mode 0 with IBAN X sends SetAsDefault(X); whatever the callback
                // returns is discarded.
                callback.invoke(new BankIbanListScreenUiActions.SetAsDefault(iban));
                break;
            case 1:
                callback.invoke(new BankIbanListScreenUiActions.DeleteBankAccount(iban));
                break;
            default:
                callback.invoke(new BankIbanChooserBottomSheetUiActions.SelectBankIban(iban));
                break;
        }
        return Unit.INSTANCE;
    }
}

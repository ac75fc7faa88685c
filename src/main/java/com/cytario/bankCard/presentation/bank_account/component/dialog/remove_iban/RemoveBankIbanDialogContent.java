/*
 * A two-argument Compose callback that runs RemoveBankIbanDialog again for the captured BankIban
 * and view model when the runtime calls it with a Composer and an Integer.
 */
package com.cytario.bankCard.presentation.bank_account.component.dialog.remove_iban;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.services.sso.bankcard.domain.entity.BankIban;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RemoveBankIbanDialogContent implements Function2 {
    public final BankIban bankIban;
    public final RemoveBankIbanDialogViewModel viewModel;

    public RemoveBankIbanDialogContent(BankIban bankIban, RemoveBankIbanDialogViewModel removeBankIbanDialogViewModel, int i) {
        this.bankIban = bankIban;
        this.viewModel = removeBankIbanDialogViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The captured IBAN entity and view model are copied to locals, then handed in that order,
        // with the composer, to the dialog function.
        BankIban bankIban = this.bankIban;
        RemoveBankIbanDialogViewModel vm = this.viewModel;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is only unboxed and not used. The flags forwarded to the dialog are
        // derived from the constant 1 through updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        RemoveBankIbanDialogKt.RemoveBankIbanDialog(bankIban, vm, composer, changedFlags);
        return Unit.INSTANCE;
    }
}

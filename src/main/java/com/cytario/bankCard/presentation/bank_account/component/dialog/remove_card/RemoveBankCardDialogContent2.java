/*
 * A two-argument Compose callback that runs RemoveBankCardDialogScreen again for the captured card
 * and view model whenever the runtime calls it with a Composer and an Integer.
 */
package com.cytario.bankCard.presentation.bank_account.component.dialog.remove_card;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.services.sso.bankcard.domain.entity.BankCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RemoveBankCardDialogContent2 implements Function2 {
    public final BankCard bankCard;
    public final RemoveBankCardDialogViewModel viewModel;

    public RemoveBankCardDialogContent2(BankCard bankCard, RemoveBankCardDialogViewModel removeBankCardDialogViewModel, int i) {
        this.bankCard = bankCard;
        this.viewModel = removeBankCardDialogViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The captured card and view model are read into locals first and then passed, in that
        // order, with the composer to the dialog screen function.
        BankCard bankCard = this.bankCard;
        RemoveBankCardDialogViewModel vm = this.viewModel;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is unboxed but not used. The changed flags are rebuilt from the
        // constant 1 with updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        RemoveBankCardDialogKt.RemoveBankCardDialogScreen(bankCard, vm, composer, changedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * A two-argument Compose callback that runs BankCardListScreen again with the captured view model
 * when the runtime calls it with a Composer and an Integer.
 */
package com.cytario.bankCard.presentation.bank_account.card_list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BankCardListScreenContent2 implements Function2 {
    public final BankCardListScreenViewModel viewModel;

    public BankCardListScreenContent2(BankCardListScreenViewModel bankCardListScreenViewModel, int i) {
        this.viewModel = bankCardListScreenViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BankCardListScreenViewModel vm = this.viewModel;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is only unboxed and its value is dropped. The flags passed to the
        // screen come from updateChangedFlags applied to the constant 1.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        BankCardListScreenKt.BankCardListScreen(vm, composer, changedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Adapts the IBAN list screen composable to a two-argument Compose content function that holds the
 * view model, so the screen can be called again with whatever Composer Compose supplies.
 */
package com.cytario.bankCard.presentation.bank_account.iban_list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BankIbanListScreenContent implements Function2<Composer, Integer, Unit> {
    public final BankIbanListScreenViewModel viewModel;

    /**
     * The changed argument is not stored; only the view model is kept.
     */
    public BankIbanListScreenContent(BankIbanListScreenViewModel viewModel, int changed) {
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // The incoming changed value is ignored, and each run passes updateChangedFlags(1)
        // instead.
        BankIbanListScreenKt.BankIbanListScreen(viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

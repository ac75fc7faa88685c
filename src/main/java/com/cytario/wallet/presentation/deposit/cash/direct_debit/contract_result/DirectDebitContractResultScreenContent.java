/*
 * Holds the contract result screen's view model and, given a Compose Composer, renders
 * DirectDebitContractResultScreen with it and returns Unit. Each invocation reuses the stored view
 * model, so the screen can be redrawn from this object without other inputs.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.contract_result;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DirectDebitContractResultScreenContent implements Function2 {
    public final DirectDebitContractResultScreenViewModel viewModel;

    public DirectDebitContractResultScreenContent(DirectDebitContractResultScreenViewModel directDebitContractResultScreenViewModel, int i) {
        this.viewModel = directDebitContractResultScreenViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        DirectDebitContractResultScreenKt.DirectDebitContractResultScreen(this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

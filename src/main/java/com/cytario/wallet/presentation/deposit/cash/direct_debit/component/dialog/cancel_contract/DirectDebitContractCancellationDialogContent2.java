/*
 * Holds the cancellation dialog view model and, when invoked with a Compose Composer, renders
 * DirectDebitContractCancellationDialogScreen for it, returning Unit. Each call uses the same
 * stored view model, so repeated invocations draw the screen from one source of state.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.dialog.cancel_contract;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DirectDebitContractCancellationDialogContent2 implements Function2 {
    /**
     * Set once in the constructor and handed to the screen on every invocation.
     */
    public final DirectDebitContractCancellationDialogViewModel viewModel;

    public DirectDebitContractCancellationDialogContent2(DirectDebitContractCancellationDialogViewModel directDebitContractCancellationDialogViewModel, int i) {
        this.viewModel = directDebitContractCancellationDialogViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        DirectDebitContractCancellationDialogKt.DirectDebitContractCancellationDialogScreen(this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

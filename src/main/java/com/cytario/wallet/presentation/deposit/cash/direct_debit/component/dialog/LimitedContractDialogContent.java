/*
 * Wraps one long limit in a two-argument function that, given a Compose Composer, renders
 * LimitedContractDialog with that limit and returns Unit, so the dialog can be redrawn from this
 * object alone.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LimitedContractDialogContent implements Function2 {
    /**
     * Set once in the constructor and passed unchanged to every render of the dialog.
     */
    public final long limit;

    public LimitedContractDialogContent(int i, long j) {
        limit = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        LimitedContractDialogKt.LimitedContractDialog(limit, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

/*
 * Composable lambda that forwards to resultRecipient.open, passing onResult, the Composer, and
 * flags built from the stored changed value.
 */
package com.cytario.ticket.presentation.add_new_ticket;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ResultRecipientContent implements Function2 {
    public final Function1 onResult;
    public final FakeResultRecipient resultRecipient;
    public final int changed;

    public ResultRecipientContent(FakeResultRecipient resultRecipient, Function1 function1, int changed) {
        this.resultRecipient = resultRecipient;
        this.onResult = function1;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming Integer is unwrapped and dropped, and changed | 1 goes to
        // RecomposeScopeImplKt.a instead, so a stored 0 becomes 1 and 4 becomes 5.
        this.resultRecipient.open(this.onResult, composer, RecomposeScopeImplKt.a(this.changed | 1));
        return Unit.INSTANCE;
    }
}

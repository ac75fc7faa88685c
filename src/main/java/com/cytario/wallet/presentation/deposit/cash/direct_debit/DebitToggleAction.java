/*
 * No-argument callback whose stored target is read by kind: kinds 0 and 1 flip a boolean Compose
 * state, and any other kind sends NavigateToAddContact to an action callback.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DebitToggleAction implements Function0 {
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            case 1:
                // target must be a MutableState holding a non-null Boolean, or the cast or
                // unboxing fails; true becomes false and false becomes true.
                MutableState mutableState = (MutableState) this.target;
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                break;
            default:
                ((Function1) this.target).invoke(DepositDirectDebitScreenUiActions.NavigateToAddContact.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }

    public DebitToggleAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}

/*
 * Wraps a one-argument callback and a coin into a no-argument function whose invoke() hands that
 * coin to the callback and returns Unit; every variant value takes a branch that makes this same
 * call.
 */
package com.cytario.core.presentation.coins;

import com.cytario.core.domain.model.Coin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CoinActionLambda implements Function0 {
    public final Function1 onCoinAction;
    public final Coin coin;
    public final int variant;

    public CoinActionLambda(Function1 onCoinAction, Coin coin, int variant) {
        this.variant = variant;
        this.onCoinAction = onCoinAction;
        this.coin = coin;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Function1 action = this.onCoinAction;
                Coin target = this.coin;
                // onCoinAction is not checked for null, so it must be set before invoke runs.
                action.invoke(target);
                return Unit.INSTANCE;
            default:
                Function1 otherAction = this.onCoinAction;
                Coin otherTarget = this.coin;
                otherAction.invoke(otherTarget);
                return Unit.INSTANCE;
        }
    }
}

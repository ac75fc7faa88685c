/*
 * Binds a Function1 callback to a fixed kind so it can be used as a no-argument function: invoking
 * it passes DepositCryptoClicked for kind 0 and GetUserAssets for any other kind, discards the
 * callback's return value and returns Unit.
 */
package com.cytario.portfolio.prsentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PortfolioClickAction implements Function0 {
    public final int kind;
    public final Function1 callback;

    public PortfolioClickAction(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(PortfolioUiAction.DepositCryptoClicked.INSTANCE);
                break;
            default:
                this.callback.invoke(PortfolioUiAction.GetUserAssets.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}

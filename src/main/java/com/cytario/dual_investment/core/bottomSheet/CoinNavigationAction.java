/*
 * Adapts a coin action to a no-argument callback: invoke passes the captured coin to onAction,
 * either bare or wrapped depending on kind, and returns Unit.
 */
package com.cytario.dual_investment.core.bottomSheet;

import com.cytario.dual_investment.presentation.conslist.CoinsListUiAction;
import com.cytario.services.dual_investment.domain.entity.Coin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CoinNavigationAction implements Function0 {
    public final int kind;
    public final Function1 onAction;
    public final Coin coin;

    public CoinNavigationAction(Function1 onAction, Coin coin, int kind) {
        this.kind = kind;
        this.onAction = onAction;
        this.coin = coin;
    }

    @Override
    public final Object invoke() {
        // Kind 0 sends the Coin itself; any other kind, for example 1, sends a NavigateToTerms
        // action built around the same coin.
        switch (this.kind) {
            case 0:
                this.onAction.invoke(this.coin);
                break;
            default:
                CoinsListUiAction.NavigateToTerms navigateToTerms = new CoinsListUiAction.NavigateToTerms(this.coin);
                this.onAction.invoke(navigateToTerms);
                break;
        }
        return Unit.INSTANCE;
    }
}

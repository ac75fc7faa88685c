/*
 * Callback that passes a fixed CoinScreenUiActions singleton to a handler supplied by the caller
 * rather than to a view model, so the caller decides where the action goes.
 */
package com.cytario.price.presentation.coin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Passes one fixed screen action to the given handler; the action is picked by selector.
 */
public final class CoinScreenTabActionInvoker implements Function0<Unit>{
    public final Function1<CoinScreenUiActions,Unit> onAction;
    public final int selector;

    public CoinScreenTabActionInvoker(int selector, Function1<CoinScreenUiActions,Unit> onAction) {
        this.selector = selector;
        this.onAction = onAction;
    }

    @Override
    public Unit invoke(){
        // Selector 0 gives GetOrders and 1 gives OnSellClicked. Every other value, such as 2 or
        // -1, gives OnBuyClicked.
        switch (selector) {
            case 0 ->
                onAction.invoke(CoinScreenUiActions.GetOrders.INSTANCE);
            case 1 ->
                onAction.invoke(CoinScreenUiActions.OnSellClicked.INSTANCE);
            default ->
                onAction.invoke(CoinScreenUiActions.OnBuyClicked.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Wraps a one-argument callback and a fixed MarketSortOption into a no-argument action, so code
 * that accepts only a Function0 can later hand that option to the callback; invoke returns Unit.
 */
package com.cytario.price.presentation.component;

import com.cytario.core.domain.model.MarketSortOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MarketSortOptionAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final MarketSortOption sortOption;

    public MarketSortOptionAction(Function1 function1, MarketSortOption marketSortOption, int i) {
        this.kind = i;
        this.callback = function1;
        this.sortOption = marketSortOption;
    }

    @Override
    public final Object invoke() {
        // Whatever value kind holds, the callback receives the stored sortOption exactly once.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.sortOption);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.sortOption);
                return Unit.INSTANCE;
        }
    }
}

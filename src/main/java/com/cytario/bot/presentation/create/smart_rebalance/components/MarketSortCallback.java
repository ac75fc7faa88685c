/*
 * Adapts a two-argument sort callback into a one-argument callback for a single column. The kind
 * fixes the sort type, and the direction arrives as the argument.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components;

import com.cytario.core.domain.model.market_sort.MarketSortType;
import com.cytario.core.domain.model.market_sort.SortDirection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MarketSortCallback implements Function1 {
    public final int kind;
    public final Function2 onSort;

    public MarketSortCallback(int i, Function2 function2) {
        this.kind = i;
        this.onSort = function2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The argument is cast before the switch, so a non-null value of another type throws
        // ClassCastException whatever the kind.
        SortDirection direction = (SortDirection) obj;
        // Kind 0 sorts by EachPrice, 1 by BaseCoinSymbol, and any other value by ChangePercent.
        // For example, kind 2 called with direction d calls onSort(ChangePercent.INSTANCE, d).
        switch (i) {
            case 0:
                MarketSortType sortType = MarketSortType.EachPrice.INSTANCE;
                this.onSort.invoke(sortType, direction);
                return Unit.INSTANCE;
            case 1:
                MarketSortType sortType2 = MarketSortType.BaseCoinSymbol.INSTANCE;
                this.onSort.invoke(sortType2, direction);
                return Unit.INSTANCE;
            default:
                MarketSortType sortType3 = MarketSortType.ChangePercent.INSTANCE;
                this.onSort.invoke(sortType3, direction);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Binds one MarketListItem to a one-argument click callback so the pair can be run later as a
 * no-argument function. invoke hands the stored item to the callback and returns Unit.
 */
package com.cytario.core.presentation.coins_pair_chooser;

import com.cytario.pro.markets.domain.entity.MarketListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Passes the item to the click callback; every kind behaves the same.
public final class MarketItemClickAction implements Function0<Unit> {
    public final int kind;
    public final Function1<MarketListItem, Unit> onItemClick;
    /**
     * The same reference is passed on each invoke.
     */
    public final MarketListItem item;
    public MarketItemClickAction(Function1<MarketListItem, Unit> onItemClick, MarketListItem item, int kind) {
        this.kind = kind;
        this.onItemClick = onItemClick;
        this.item = item;
    }
    @Override
    public Unit invoke() {
        onItemClick.invoke(item);
        return Unit.INSTANCE;
    }
}

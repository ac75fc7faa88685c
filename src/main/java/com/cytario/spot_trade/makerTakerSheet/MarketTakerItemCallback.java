/*
 * Wraps a selection callback as a no-argument function: invoking it passes the stored item's type
 * to onSelect and returns Unit. The id picks a switch branch, but both branches do the same thing,
 * so every id gives the same result.
 */
package com.cytario.spot_trade.makerTakerSheet;

import com.cytario.spot_trade.core.MarketTakerItemModel;
import com.cytario.spot_trade.core.MarketTakerItemType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MarketTakerItemCallback implements Function0 {
    public final int id;
    public final Function1 onSelect;
    public final MarketTakerItemModel item;

    public MarketTakerItemCallback(Function1 onSelect, MarketTakerItemModel item, int id) {
        this.id = id;
        this.onSelect = onSelect;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Both variants pass the item's type to the callback.
        switch (this.id) {
            case 0:
                Function1 callback = this.onSelect;
                // item.type is read on each invoke, not at construction, so a null item fails only
                // when the function runs.
                MarketTakerItemType type = item.type;
                callback.invoke(type);
                return Unit.INSTANCE;
            default:
                Function1 defaultCallback = this.onSelect;
                MarketTakerItemType defaultType = item.type;
                defaultCallback.invoke(defaultType);
                return Unit.INSTANCE;
        }
    }
}

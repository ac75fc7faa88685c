/*
 * Click callback that passes one stored market list item to a stored one-argument handler and
 * returns Unit.INSTANCE.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components;

import com.cytario.pro.markets.domain.entity.MarketListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MarketListItemClickAction implements Function0 {
    /**
     * Every branch of invoke does the same thing, so any value here, including ones beyond 1,
     * gives the same result.
     */
    public final int variant;
    public final MarketListItem item;
    public final Function1 onClick;

    /**
     * The parameter order differs from the field order: handler first, item second, variant last.
     */
    public MarketListItemClickAction(Function1 onClick, MarketListItem item, int variant) {
        this.variant = variant;
        this.onClick = onClick;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.onClick.invoke(this.item);
                return Unit.INSTANCE;
            case 1:
                this.onClick.invoke(this.item);
                return Unit.INSTANCE;
            default:
                this.onClick.invoke(this.item);
                return Unit.INSTANCE;
        }
    }
}

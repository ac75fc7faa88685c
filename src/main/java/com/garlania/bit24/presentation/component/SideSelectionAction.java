/*
 * A no-argument callback that reports a margin order side to a selection handler: invoking it
 * passes the captured side to onSelect and returns Unit.
 */
package com.garlania.bit24.presentation.component;

import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SideSelectionAction implements Function0 {
    public final int variant;
    public final Function1 onSelect;
    public final MarginOrderSide side;

    /**
     * The constructor takes the variant, then the side, then the handler, which differs from the
     * field declaration order.
     */
    public SideSelectionAction(int i, MarginOrderSide marginOrderSide, Function1 onSelect) {
        this.variant = i;
        this.onSelect = onSelect;
        this.side = marginOrderSide;
    }

    @Override
    public final Object invoke() {
        Function1 onSelect = this.onSelect;
        MarginOrderSide marginOrderSide = this.side;
        // Variant 0 and every other value run the same call, so the variant never changes the
        // outcome.
        switch (this.variant) {
            case 0:
                onSelect.invoke(marginOrderSide);
                break;
            default:
                onSelect.invoke(marginOrderSide);
                break;
        }
        return Unit.a;
    }
}

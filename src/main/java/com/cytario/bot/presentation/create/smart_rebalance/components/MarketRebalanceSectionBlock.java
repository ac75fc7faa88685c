/*
 * Restart block that redraws the allocation deviation text with a stored deviation, a highlight
 * flag and an enabled flag.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MarketRebalanceSectionBlock implements Function2 {
    public final int deviation;

    public final boolean highlighted;

    public final boolean enabled;

    public final int changed;

    /**
     * Arguments arrive as deviation, changed, highlighted, enabled, while invoke passes deviation,
     * highlighted, enabled, so callers must keep to this order.
     */
    public MarketRebalanceSectionBlock(int deviation, int changed, boolean highlighted, boolean enabled) {
        this.deviation = deviation;
        this.highlighted = highlighted;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit of the stored changed value before calling updateChangedFlags; for
        // example, 4 becomes 5.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        MarketRebalanceSectionKt.AllocationDeviationText(this.deviation, this.highlighted, this.enabled, composer, flags);
        return Unit.INSTANCE;
    }
}

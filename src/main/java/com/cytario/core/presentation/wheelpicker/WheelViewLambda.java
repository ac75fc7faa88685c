/*
 * Captures the full argument list of a wheel picker composable and replays it when invoked with a
 * Composer, picking one of three targets by variant. Variant 0 calls InfiniteWheelViewImpl in this
 * package, 1 calls WheelView, and any other value calls the InfiniteWheelViewImpl in
 * com.cytario.core.ui.infiniteWheel. The first constructor always selects 1, and the second takes
 * variant from the caller. selectorOptions is kept as Object because the two InfiniteWheelViewImpl
 * targets take different SelectorOptions types, and each branch casts it to the one it needs.
 */
package com.cytario.core.presentation.wheelpicker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WheelViewLambda implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final long color;
    public final int startIndex;
    public final int itemCount;
    public final int rowCount;
    public final boolean enabled;
    public final Function1 onSelect;
    /**
     * Holds either this package's SelectorOptions or
     * com.cytario.core.ui.infiniteWheel.SelectorOptions. Storing the wrong one for the chosen
     * variant makes the cast in invoke throw ClassCastException.
     */
    public final Object selectorOptions;
    public final boolean infinite;
    public final ComposableLambdaImpl itemContent;
    public final ComposableLambdaImpl backgroundContent;
    public final ComposableLambdaImpl foregroundContent;
    public final int changed;

    /**
     * Accepts only this package's SelectorOptions, which matches variant 1. In this constructor
     * infinite comes before selectorOptions, the reverse of the other constructor's order.
     */
    public WheelViewLambda(Modifier modifier, long color, int startIndex, int itemCount, int rowCount, boolean enabled, Function1 onSelect, boolean infinite, SelectorOptions selectorOptions, ComposableLambdaImpl itemContent, ComposableLambdaImpl backgroundContent, ComposableLambdaImpl foregroundContent, int changed) {
        this.variant = 1;
        this.modifier = modifier;
        this.color = color;
        this.startIndex = startIndex;
        this.itemCount = itemCount;
        this.rowCount = rowCount;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.infinite = infinite;
        this.selectorOptions = selectorOptions;
        this.itemContent = itemContent;
        this.backgroundContent = backgroundContent;
        this.foregroundContent = foregroundContent;
        this.changed = changed;
    }

    /**
     * Use 0 for this package's InfiniteWheelViewImpl and any value other than 0 or 1 for the
     * infiniteWheel one. selectorOptions must be the SelectorOptions class of the target chosen.
     */
    public WheelViewLambda(Modifier modifier, long color, int startIndex, int itemCount, int rowCount, boolean enabled, Function1 onSelect, Object selectorOptions, boolean infinite, ComposableLambdaImpl itemContent, ComposableLambdaImpl backgroundContent, ComposableLambdaImpl foregroundContent, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.color = color;
        this.startIndex = startIndex;
        this.itemCount = itemCount;
        this.rowCount = rowCount;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.selectorOptions = selectorOptions;
        this.infinite = infinite;
        this.itemContent = itemContent;
        this.backgroundContent = backgroundContent;
        this.foregroundContent = foregroundContent;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Variants 0 and 1 use a positional order that begins with the three Int values and the
        // adjusted mask, followed by color and the Composer, then the three content lambdas before
        // modifier. The default branch follows the constructor order and puts the Composer and
        // mask last. In every branch a stored mask of 0 is passed to updateChangedFlags as 1.
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                InfiniteWheelViewImplKt.InfiniteWheelViewImpl(this.startIndex, this.itemCount, this.rowCount, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.color, (Composer) obj, this.itemContent, this.backgroundContent, this.foregroundContent, this.modifier, (SelectorOptions) this.selectorOptions, this.onSelect, this.enabled, this.infinite);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                WheelViewKt.WheelView(this.startIndex, this.itemCount, this.rowCount, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.color, (Composer) obj, this.itemContent, this.backgroundContent, this.foregroundContent, this.modifier, (SelectorOptions) this.selectorOptions, this.onSelect, this.enabled, this.infinite);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                com.cytario.core.ui.infiniteWheel.InfiniteWheelViewImplKt.InfiniteWheelViewImpl(this.modifier, this.color, this.startIndex, this.itemCount, this.rowCount, this.enabled, this.onSelect, (com.cytario.core.ui.infiniteWheel.SelectorOptions) this.selectorOptions, this.infinite, this.itemContent, this.backgroundContent, this.foregroundContent, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}

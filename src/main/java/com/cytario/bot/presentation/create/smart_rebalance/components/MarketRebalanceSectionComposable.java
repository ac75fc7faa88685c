/*
 * Restart block for the allocation section. It keeps every argument the section needs: the
 * modifier, the market list, four display flags, the selected count, the error message, three
 * click callbacks, two content slots and the percent-change handler. On invoke it passes them back
 * to AllocationSection in the same order, together with the given Composer.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MarketRebalanceSectionComposable implements Function2 {
    public final Modifier modifier;
    public final List markets;
    public final boolean expanded;
    public final boolean editable;
    public final boolean copyMode;
    public final boolean showError;
    public final int selectedCount;
    public final String errorMessage;
    public final Function0 onAddMarketsClick;
    public final Function1 onRemoveMarket;
    public final Function0 onToggleExpanded;
    public final Function2 marketItemContent;
    public final Function2 footerContent;
    public final Function1 onPercentChange;

    /**
     * Takes a changed value as its last argument but keeps no field for it.
     */
    public MarketRebalanceSectionComposable(Modifier modifier, List markets, boolean expanded, boolean editable, boolean copyMode, boolean showError, int selectedCount, String errorMessage, Function0 onAddMarketsClick, Function1 onRemoveMarket, Function0 onToggleExpanded, Function2 marketItemContent, Function2 footerContent, Function1 onPercentChange, int changed) {
        this.modifier = modifier;
        this.markets = markets;
        this.expanded = expanded;
        this.editable = editable;
        this.copyMode = copyMode;
        this.showError = showError;
        this.selectedCount = selectedCount;
        this.errorMessage = errorMessage;
        this.onAddMarketsClick = onAddMarketsClick;
        this.onRemoveMarket = onRemoveMarket;
        this.onToggleExpanded = onToggleExpanded;
        this.marketItemContent = marketItemContent;
        this.footerContent = footerContent;
        this.onPercentChange = onPercentChange;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the first argument is read and cast to Composer. The second is ignored, so any
        // value, even null, is accepted.
        Composer composer = (Composer) obj;
        // Flags come from updateChangedFlags(1) on every call, whatever value was passed to the
        // constructor.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        MarketRebalanceSectionKt.AllocationSection(this.modifier, this.markets, this.expanded, this.editable, this.copyMode, this.showError, this.selectedCount, this.errorMessage, this.onAddMarketsClick, this.onRemoveMarket, this.onToggleExpanded, this.marketItemContent, this.footerContent, this.onPercentChange, composer, flags);
        return Unit.INSTANCE;
    }
}

/*
 * Replays a sticky top bar call for a market screen. The constructor stores a modifier, the
 * MarketDetails, ten callbacks and a variant, and invoke passes all of them to the bar together
 * with the Composer. Variant 0 calls SpotTradeStickyTopBar from this components package; any other
 * variant calls the function of the same name in com.cytario.spot_trade.presentation.component.
 * The variant therefore decides which of two implementations draws the bar. Both calls pass the
 * same fixed constant through updateChangedFlags rather than a mask captured at construction.
 */
package com.cytario.spot_trade.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.pro.markets.domain.entity.MarketDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StickyTopBarLambda implements Function2 {
    /**
     * Taken from the constructor's last int: 0 selects the local implementation, and any other
     * value selects the presentation one.
     */
    public final int variant;
    public final MarketDetails $marketDetails;
    public final Modifier $modifier;
    public final Function0 $onBack;
    public final Function0 $onFavorite;
    public final Function0 $onInfo;
    /**
     * onMarketSelect and onTypeSelect are the only one-argument callbacks; the other eight are
     * Function0.
     */
    public final Function1 $onMarketSelect;
    public final Function0 $onMore;
    public final Function0 $onRefresh;
    public final Function0 $onSearch;
    public final Function0 $onSettings;
    public final Function0 $onShare;
    public final Function1 $onTypeSelect;

    /**
     * The callback parameters fill onBack, onSearch, onFavorite, onShare, onInfo, onSettings,
     * onMarketSelect, onTypeSelect, onRefresh, onMore in that order. invoke passes them in the
     * same order, which differs from the order of the field declarations.
     */
    public StickyTopBarLambda(Modifier modifier, MarketDetails marketDetails, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function1 function1, Function1 function12, Function0 function07, Function0 function08, int i, int i2) {
        this.variant = i2;
        this.$modifier = modifier;
        this.$marketDetails = marketDetails;
        this.$onBack = function0;
        this.$onSearch = function02;
        this.$onFavorite = function03;
        this.$onShare = function04;
        this.$onInfo = function05;
        this.$onSettings = function06;
        this.$onMarketSelect = function1;
        this.$onTypeSelect = function12;
        this.$onRefresh = function07;
        this.$onMore = function08;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // In both branches the flags come from a constant, not from the int argument.
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                // The Composer cast sits inside the call, so a first argument that is not a
                // Composer throws before the bar is drawn.
                SpotTradeStickyTopBarKt.SpotTradeStickyTopBar(this.$modifier, this.$marketDetails, this.$onBack, this.$onSearch, this.$onFavorite, this.$onShare, this.$onInfo, this.$onSettings, this.$onMarketSelect, this.$onTypeSelect, this.$onRefresh, this.$onMore, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(805330945));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                // Written with the full package name because a function with the same simple name
                // exists in this package.
                com.cytario.spot_trade.presentation.component.SpotTradeStickyTopBarKt.SpotTradeStickyTopBar(this.$modifier, this.$marketDetails, this.$onBack, this.$onSearch, this.$onFavorite, this.$onShare, this.$onInfo, this.$onSettings, this.$onMarketSelect, this.$onTypeSelect, this.$onRefresh, this.$onMore, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(805330945));
                return Unit.INSTANCE;
        }
    }
}

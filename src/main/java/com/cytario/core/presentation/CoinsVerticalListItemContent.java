package com.cytario.core.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.services.lite.otc.domain.entity.SimpleCoinPricing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for CoinsVerticalListItem: it captures the call's arguments so the runtime can
 * re-invoke the composable with the same inputs when this scope recomposes.
 */
public final class CoinsVerticalListItemContent implements Function2 {
    public final SimpleCoinPricing coinPricing;
    public final float elevation;
    public final Modifier modifier;
    public final Function0 onClick;
    public final Function0 onLongClick;

    /**
     * The trailing int is accepted but not stored; the change flags are rebuilt from a fixed value
     * in invoke instead.
     */
    public CoinsVerticalListItemContent(Modifier modifier, SimpleCoinPricing simpleCoinPricing, float f, Function0 function0, Function0 function02, int i) {
        this.modifier = modifier;
        this.coinPricing = simpleCoinPricing;
        this.elevation = f;
        this.onClick = function0;
        this.onLongClick = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Constant 1 sets only the force-recompose bit, since no caller change mask was kept.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        CoinsVerticalListItemKt.CoinsVerticalListItem(this.modifier, coinPricing, this.elevation, onClick, this.onLongClick, (Composer) obj, changed);
        return Unit.INSTANCE;
    }
}

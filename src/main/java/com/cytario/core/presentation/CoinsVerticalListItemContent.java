/*
 * Saves the arguments of one CoinsVerticalListItem call and makes that call again when invoked
 * with a Composer and an int. The saved mask goes through RecomposeScopeImplKt.updateChangedFlags.
 * No default mask is stored, so the call receives only the change flags after the Composer.
 */
package com.cytario.core.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.services.lite.otc.domain.entity.SimpleCoinPricing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CoinsVerticalListItemContent implements Function2 {
    public final SimpleCoinPricing coinPricing;
    public final float elevation;
    public final Modifier modifier;
    public final Function0 onClick;
    public final Function0 onLongClick;
    /**
     * Private, unlike the other fields, so only invoke reads it.
     */
    private final int changedFlags;

    /**
     * The trailing int is the caller's change mask; it is stored and passed on when invoke
     * re-runs the composable.
     */
    public CoinsVerticalListItemContent(Modifier modifier, SimpleCoinPricing simpleCoinPricing, float f, Function0 function0, Function0 function02, int i) {
        this.modifier = modifier;
        this.coinPricing = simpleCoinPricing;
        this.elevation = f;
        this.onClick = function0;
        this.onLongClick = function02;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The caller's change mask, with the force-recompose bit set.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Both click handlers are passed on exactly as stored; there is no null check or wrapping
        // here.
        CoinsVerticalListItemKt.CoinsVerticalListItem(this.modifier, coinPricing, this.elevation, onClick, this.onLongClick, (Composer) obj, changed);
        return Unit.INSTANCE;
    }
}

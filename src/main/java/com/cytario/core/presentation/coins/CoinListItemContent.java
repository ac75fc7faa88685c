/*
 * Holds the arguments of a coin list row so the row can be composed again through invoke with a
 * Composer. Variant 0 renders it with FilterInfoCoinItem and every other variant with
 * WhitelistCoinListItem; both get the same modifier, coin, selection state and click callback.
 */
package com.cytario.core.presentation.coins;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.domain.model.Coin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CoinListItemContent implements Function2 {
    public final Modifier modifier;
    public final Coin coin;
    public final boolean selected;
    public final Function1 onClick;
    /**
     * Change flags from the caller; invoke sets their lowest bit and normalizes them with
     * updateChangedFlags before each call.
     */
    public final int changed;
    public final int variant;

    public CoinListItemContent(Modifier modifier, Coin coin, boolean selected, Function1 onClick, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.coin = coin;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        Function1 onClick = this.onClick;
        boolean selected = this.selected;
        int changed = this.changed;
        Coin coin = this.coin;
        Modifier modifier = this.modifier;
        switch (variant) {
            case 0:
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // For example, a stored changed of 4 reaches updateChangedFlags as 5; the field
                // itself is not modified, so repeated invocations start from the same flags.
                FilterInfoCoinItemKt.FilterInfoCoinItem(modifier, coin, selected, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();
                WhitelistCoinListItemKt.WhitelistCoinListItem(modifier, coin, selected, onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}

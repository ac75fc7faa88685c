/*
 * Re-runs a coins pair list item by calling CoinsPairListItem with the modifier, pair text, tag,
 * selected flag, horizontal padding and click callback captured at construction.
 */
package com.cytario.core.presentation.coins_pair_chooser.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.presentation.coins_pair_chooser.view.CoinsPairListItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CoinsPairItemLambda implements Function2 {
    public final String $coinsPair;
    public final float $horizontalPadding;
    public final boolean $isSelected;
    public final Function0 $onClick;
    public final Modifier $this_CoinsPairListItem;
    public final String $tag;

    /**
     * The fields are set once here and never reassigned, so repeated invocations render the same
     * pair with the same callback.
     */
    public CoinsPairItemLambda(Modifier modifier, String str, String str2, boolean z, float f, Function0 function0, int i) {
        this.$this_CoinsPairListItem = modifier;
        this.$coinsPair = str;
        this.$tag = str2;
        this.$isSelected = z;
        this.$horizontalPadding = f;
        this.$onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The change flags are always the constant 1 passed through updateChangedFlags, whatever
        // flags the caller holds. obj must be a Composer or the cast fails, and onClick is passed
        // on here rather than called.
        CoinsPairListItemKt.CoinsPairListItem(this.$this_CoinsPairListItem, this.$coinsPair, this.$tag, this.$isSelected, this.$horizontalPadding, this.$onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

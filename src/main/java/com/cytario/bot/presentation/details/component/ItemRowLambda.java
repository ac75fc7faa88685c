/*
 * Captures the arguments of BotDetailItemRow so Compose can call it again with a fresh Composer,
 * with the lowest changed bit set.
 */
package com.cytario.bot.presentation.details.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemRowLambda implements Function2 {
    public final Modifier $modifier;
    public final int $titleRes;
    public final String val;
    public final int $valueRes;
    public final int $changed;
    public final int $changed1;

    /**
     * Parameters are the title resource, value resource, the two flag words, the modifier, then
     * the string value.
     */
    public ItemRowLambda(int i, int i2, int i3, int i4, Modifier modifier, String str) {
        this.$modifier = modifier;
        this.$titleRes = i;
        this.val = str;
        this.$valueRes = i2;
        this.$changed = i3;
        this.$changed1 = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // BotDetailItemRow takes its arguments in a different order than the constructor:
        // resources first, then flags, Composer, modifier and finally the string.
        BotDetailItemRowKt.BotDetailItemRow(this.$titleRes, this.$valueRes,
                RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1, (Composer) obj,
                this.$modifier, this.val);
        return Unit.INSTANCE;
    }
}

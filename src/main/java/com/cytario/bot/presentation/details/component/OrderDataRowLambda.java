/*
 * Calls OrderDataRow again with its captured modifier, amount flag and color whenever Compose runs
 * this lambda.
 */
package com.cytario.bot.presentation.details.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OrderDataRowLambda implements Function2 {
    public final Modifier $modifier;
    public final boolean $isAmount;
    public final long $color;

    /**
     * The trailing int is not stored.
     */
    public OrderDataRowLambda(Modifier modifier, boolean z, long j, int i) {
        this.$modifier = modifier;
        this.$isAmount = z;
        this.$color = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // 1 | 3456 is always 3457, since 3456 is even, so every call passes the same flags to
        // updateChangedFlags.
        OrderDataRowKt.OrderDataRow(this.$modifier, this.$isAmount, this.$color, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1 | 3456));
        return Unit.INSTANCE;
    }
}

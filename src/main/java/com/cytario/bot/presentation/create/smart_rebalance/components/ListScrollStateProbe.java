/*
 * Exposes boolean readings of a LazyListState as zero-argument callbacks, with kind choosing the
 * reading. Kinds 0 and 1 return the negation of b() and d(); kinds 2 and 3 both return h(); any
 * other kind returns d() as is, the opposite of kind 1.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

public final class ListScrollStateProbe implements Function0 {
    public final int kind;
    public final LazyListState listState;

    public ListScrollStateProbe(LazyListState listState, int kind) {
        this.kind = kind;
        this.listState = listState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(!this.listState.b());
            case 1:
                return Boolean.valueOf(!this.listState.d());
            case 2:
                return Boolean.valueOf(this.listState.h());
            case 3:
                return Boolean.valueOf(this.listState.h());
            default:
                return Boolean.valueOf(this.listState.d());
        }
    }
}

/*
 * Supplies on demand, as a boxed Integer, the sum of a value read from a LazyListState and a fixed
 * offset. The state is read at each invoke rather than at construction, so the result follows the
 * list's current state. The sum is plain int addition and wraps on overflow instead of throwing.
 */
package com.cytario.core.presentation.wheelpicker;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

public final class FirstVisibleOffsetLambda implements Function0 {
    public final LazyListState listState;
    public final int offset;
    public final int variant;

    public FirstVisibleOffsetLambda(LazyListState listState, int offset, int variant) {
        this.listState = listState;
        this.offset = offset;
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LazyListState lazyListState = this.listState;
        int offset = this.offset;
        int variant = this.variant;
        switch (variant) {
            case 0:
                return Integer.valueOf(lazyListState.h() + offset);
            default:
                return Integer.valueOf(lazyListState.h() + offset);
        }
    }
}

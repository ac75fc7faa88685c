/*
 * Click handler for the category list row. It first runs a stored callback, then passes a
 * coroutine body built from the shared LazyListState to BuildersKt together with the stored scope.
 * Selector 0 treats the callback as a one-argument function and calls it with null. Any other
 * selector treats it as a no-argument function, and each branch builds its own coroutine body
 * class.
 */
package com.cytario.price.presentation.component;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class CoinCategoryListRowClickHandler implements Function0<Unit> {
    public final int selector;
    /**
     * Typed as the base Function because its arity depends on selector. The casts in invoke throw
     * ClassCastException if the callback and selector do not match.
     */
    public final Function callback;
    public final CoroutineScope scope;
    public final LazyListState listState;

    public CoinCategoryListRowClickHandler(Function callback, CoroutineScope scope, LazyListState listState, int selector) {
        this.selector = selector;
        this.callback = callback;
        this.scope = scope;
        this.listState = listState;
    }

    @Override
    public Unit invoke(){
        switch (selector) {
            // The callback always runs before the coroutine body is built and handed over, in both
            // branches.
            case 0 -> {
                ((Function1) callback).invoke(null);

                BuildersKt.c(
                        scope,
                        null,
                        null,
                        new CoinCategoryListRowKt$CoinCategoryListRow$1$1$1$1$2$1$1$1(listState, null),
                        3
                );
            }
            default -> {
                ((Function0) callback).invoke();

                BuildersKt.c(
                        scope,
                        null,
                        null,
                        new CoinCategoryListRowKt$CoinCategoryListRow$1$1$1$1$1$1$1$1(listState, null),
                        3
                );
            }
        }

        return Unit.INSTANCE;
    }
}

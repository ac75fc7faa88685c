/*
 * Wraps a callback behind a size check on a captured list, and both kind values behave the same
 * way.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MinSizeCheckAction implements Function0 {
    public final int kind;
    public final Function0 callback;
    public final List items;

    public MinSizeCheckAction(List list, Function0 function0, int i) {
        this.kind = i;
        this.items = list;
        this.callback = function0;
    }

    // Runs the callback only while the list holds fewer than 10 items.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // An empty list or one of 9 items runs the callback. At 10 or more items nothing
                // runs, and Unit is still returned.
                if (this.items.size() < 10) {
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (this.items.size() < 10) {
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}

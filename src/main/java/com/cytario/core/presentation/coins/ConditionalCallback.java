/*
 * Guards a no-argument callback behind a disabled flag: invoke() runs the callback only when
 * disabled is false and returns Unit in every branch.
 */
package com.cytario.core.presentation.coins;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalCallback implements Function0 {
    public final boolean disabled;
    public final Function0 callback;
    public final int variant;

    public ConditionalCallback(boolean disabled, Function0 callback, int variant) {
        this.variant = variant;
        this.disabled = disabled;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Only this variant tolerates a null callback, skipping it without error.
                if (!this.disabled) {
                    Function0 callback = this.callback;
                    if (callback != null) {
                        callback.invoke();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // Variants 1, 2 and any other value share this logic and call the callback with no
                // null check, so callback must be non-null whenever disabled is false.
                if (!this.disabled) {
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                if (!this.disabled) {
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (!this.disabled) {
                    this.callback.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}

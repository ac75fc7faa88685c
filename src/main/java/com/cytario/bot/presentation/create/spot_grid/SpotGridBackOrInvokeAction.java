/*
 * Zero-argument callback that, depending on variant, either calls i() on a stored
 * NavHostController or runs a stored Function0, then returns Unit.INSTANCE.
 */
package com.cytario.bot.presentation.create.spot_grid;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SpotGridBackOrInvokeAction implements Function0 {
    public final int variant;
    /**
     * Its type must fit the variant: a NavHostController for 0 and a Function0 for any other
     * value, or invoke throws ClassCastException.
     */
    public final Object target;

    public SpotGridBackOrInvokeAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((NavHostController) this.target).i();
                break;
            default:
                ((Function0) this.target).invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}

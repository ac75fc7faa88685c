/*
 * Zero-argument callback that either runs a wrapped Function0 (variant 0) or calls i on a
 * NavHostController (any other variant). The runtime type of target must match the variant, or the
 * cast throws. Both paths return Unit.
 */
package com.cytario.bot.presentation.create.infinity_grid;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationCallback implements Function0 {
    public final int variant;
    public final Object target;

    public NavigationCallback(Object obj, int variant) {
        this.variant = variant;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((Function0) this.target).invoke();
                break;
            default:
                ((NavHostController) this.target).i();
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Acts as a Compose content function taking a Composer and an int of flags. When composer.q
 * returns true it hands AssetsListEmptyContent a no-argument callback built around onAction;
 * otherwise it calls composer.F instead, and either way it returns Unit.
 */
package com.cytario.portfolio.prsentation;

import androidx.compose.runtime.Composer;

import com.cytario.portfolio.prsentation.ui.components.AssetsListEmptyContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AssetsListEmptyComposable implements Function2 {
    public final Function1 onAction;

    public AssetsListEmptyComposable(Function1 function1) {
        this.onAction = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unboxing from Number means the caller must pass a non-null Number here, or invoke throws
        // before anything is drawn.
        int flags = ((Number) obj2).intValue();
        // The second argument is true unless the two low bits equal 2: flags 2 gives 2&3=2, so
        // false, while flags 3 gives 3, so true.
        if (composer.q(flags & 1, (flags & 3) != 2)) {
            Function1 function1 = this.onAction;
            boolean changed = composer.M(function1);
            Object remembered = composer.y();
            // Create the click callback only when the action changed or nothing is remembered yet
            if (changed || remembered == Composer.Companion.b) {
                // Kind 0 makes this callback forward PortfolioUiAction.DepositCryptoClicked to
                // onAction when it is invoked.
                remembered = new PortfolioClickAction(0, function1);
                composer.r(remembered);
            }
            Function0 function0 = (Function0) remembered;
            AssetsListEmptyContentKt.AssetsListEmptyContent(null, function0, composer, 0);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}

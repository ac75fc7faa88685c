/*
 * Restart block for the academy screen: it keeps the view model and, on invoke, calls
 * AcademyScreen with it, the given Composer and flags adjusted from the constant 1.
 */
package com.cytario.user.presentation.academy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes the academy screen with its captured view model. */
public final class AcademyScreenLambda implements Function2 {

    public final AcademyScreenViewModel viewModel;

    public AcademyScreenLambda(AcademyScreenViewModel viewModel, int changedFlags) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        final Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        final int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        AcademyScreenKt.AcademyScreen(viewModel, composer, changed);
        // Kotlin's Function2 needs a return value, so the Unit singleton stands in for void.
        return Unit.INSTANCE;
    }
}

/*
 * Two-argument callback that renders VerifyGoogleTwoFaEntry for the stored view model, treating
 * the first argument as the Compose Composer.
 */
package com.cytario.security.presentation.pages.verify_google_two_fa;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VerifyGoogleTwoFaContentLambda implements Function2 {
    public final VerifyGoogleTwoFaVM viewModel;

    /**
     * The arity argument is accepted but not stored.
     */
    public VerifyGoogleTwoFaContentLambda(VerifyGoogleTwoFaVM viewModel, int arity) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Throws NullPointerException if the second argument is null, before anything is composed.
        obj2.getClass();
        // Changed flags are derived from a fixed 1 and then passed to the entry composable.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        VerifyGoogleTwoFaScreenKt.VerifyGoogleTwoFaEntry(this.viewModel, composer, changedFlags);
        return Unit.INSTANCE;
    }
}

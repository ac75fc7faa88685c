/*
 * Adapts GoogleCodeScreen to a two-argument content function, forwarding the captured
 * GoogleCodeViewModel together with the supplied Composer.
 */
package com.cytario.security.presentation.pages.google_code;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GoogleCodeScreenContent implements Function2 {
    public final GoogleCodeViewModel viewModel;

    /**
     * The int argument is dropped and has no effect on rendering.
     */
    public GoogleCodeScreenContent(GoogleCodeViewModel googleCodeViewModel, int i) {
        this.viewModel = googleCodeViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        GoogleCodeScreenKt.GoogleCodeScreen(this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

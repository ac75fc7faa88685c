/*
 * Adapts GoogleAndSmsVerificationScreen to a two-argument content function that takes a Composer
 * and an Integer, and forwards the captured view model with the given Composer.
 */
package com.cytario.security.presentation.pages.google_and_sms_verification;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GoogleAndSmsVerificationScreenContent implements Function2 {
    public final GoogleAndSmsVerificationVM viewModel;

    /**
     * The int argument is neither stored nor used.
     */
    public GoogleAndSmsVerificationScreenContent(GoogleAndSmsVerificationVM googleAndSmsVerificationVM, int i) {
        this.viewModel = googleAndSmsVerificationVM;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        GoogleAndSmsVerificationScreenKt.GoogleAndSmsVerificationScreen(this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

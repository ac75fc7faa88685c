/*
 * Function2 that renders SecuritySettingsScreen for a fixed view model when called with a Composer
 * and an Integer argument.
 */
package com.cytario.security.presentation.pages.security_settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SecuritySettingsScreenComposable implements Function2 {
    public final SecuritySettingsViewModel viewModel;
    private final int defaults;

    public SecuritySettingsScreenComposable(SecuritySettingsViewModel viewModel, int i) {
        this.viewModel = viewModel;
        this.defaults = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only cast. The screen instead gets changed flags computed by
        // updateChangedFlags from the constant 1, along with the stored defaults value.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        SecuritySettingsScreenKt.SecuritySettingsScreen(this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.defaults);
        return Unit.INSTANCE;
    }
}

/*
 * Binds a navigation controller and the help screen view model into a two-argument function that
 * renders HelpScreen with them once it is given a Composer.
 */
package com.cytario.pages.presentation.help;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HelpScreenComposable implements Function2 {
    public final NavHostController navController;
    public final HelpScreenViewModel viewModel;

    public HelpScreenComposable(NavHostController navHostController, HelpScreenViewModel helpScreenViewModel, int i) {
        this.navController = navHostController;
        this.viewModel = helpScreenViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only cast and null-checked through getClass. The changed flags
        // handed to HelpScreen always derive from the constant 1, and the function returns Unit.
        Composer composer = (Composer) obj;
        ((Number) obj2).getClass();
        HelpScreenKt.HelpScreen(this.navController, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

/*
 * Keeps a navigation controller and the selector view model so that
 * AuthorizationTypeSelectorScreen can be called again with them through invoke, which returns
 * Unit.
 */
package com.cytario.authorization.presentation.authorization_type_selector;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AuthorizationTypeSelectorNavContent implements Function2 {
    public final NavHostController $navController;
    public final AuthorizationTypeSelectorScreenViewModel $viewModel;

    public AuthorizationTypeSelectorNavContent(NavHostController navHostController, AuthorizationTypeSelectorScreenViewModel authorizationTypeSelectorScreenViewModel, int changed) {
        this.$navController = navHostController;
        this.$viewModel = authorizationTypeSelectorScreenViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The mask passed on is always updateChangedFlags(1), with the low bit set. changedArg is
        // only unboxed, so a null value throws NullPointerException.
        AuthorizationTypeSelectorScreenKt.AuthorizationTypeSelectorScreen(this.$navController, this.$viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

/*
 * A no-argument callback that keeps a coroutine scope and the selector view model. On each invoke
 * it passes the scope and a new screen block holding the view model to BuildersKt.c, then returns
 * Unit.
 */
package com.cytario.authorization.presentation.authorization_type_selector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class AuthorizationTypeSelectorSupportSheetLauncher implements Function0 {
    public final CoroutineScope $scope;
    public final AuthorizationTypeSelectorScreenViewModel $viewModel;

    public AuthorizationTypeSelectorSupportSheetLauncher(CoroutineScope scope, AuthorizationTypeSelectorScreenViewModel viewModel) {
        this.$scope = scope;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        CoroutineScope coroutineScope = this.$scope;
        AuthorizationTypeSelectorScreenViewModel authorizationTypeSelectorScreenViewModel = this.$viewModel;
        // A fresh block object is created on every call, so repeated taps each hand over their own
        // block built with the view model and a null second argument.
        BuildersKt.c(coroutineScope, null, null, new AuthorizationTypeSelectorScreenKt$AuthorizationTypeSelectorScreen$4$1$3$1$1$1(authorizationTypeSelectorScreenViewModel, null), 3);
        return Unit.INSTANCE;
    }
}

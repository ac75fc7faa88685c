/*
 * Two-argument callback that calls a home-screen composable again with the Composer taken from its
 * first argument. Kind 0 treats target as a Function1 and calls NotificationRequestHandler, while
 * any other kind treats target as a HomeViewModel and calls HomeScreen.
 */
package com.cytario.pages.presentation.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeScreenRecomposeAdapter implements Function2 {

    public final int kind;

    /**
     * Its runtime type must match kind, or the cast in invoke throws ClassCastException; for
     * example, a HomeViewModel paired with kind 0 fails.
     */
    public final Object target;

    public HomeScreenRecomposeAdapter(Object target, int changed, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Function1 onResult = (Function1) this.target;
                Composer composer = (Composer) obj;
                HomeScreenKt.NotificationRequestHandler(onResult, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            default:
                HomeViewModel homeViewModel = (HomeViewModel) this.target;
                Composer composer2 = (Composer) obj;
                HomeScreenKt.HomeScreen(homeViewModel, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Adapts the spot history tab screen to a two-argument Kotlin function. invoke takes a Composer
 * and a number, then renders SpotHistoryTabScreen with the navigation controller, selection
 * callback and view model captured at construction. The number is only cast and is not used; the
 * int handed to the screen comes from RecomposeScopeImplKt.a(49).
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.spot;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final NavHostController navController;
    public final Function1 onSelect;
    public final SpotHistoryTabViewModel viewModel;

    public ActionLambda(NavHostController navHostController, Function1 function1, SpotHistoryTabViewModel spotHistoryTabViewModel, int i) {

        this.navController = navHostController;
        this.onSelect = function1;
        this.viewModel = spotHistoryTabViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException if the first argument is not a Composer or the second
        // is not a Number.
        Composer composer = (Composer) obj;
        ((Number) obj2).getClass();
        int i = RecomposeScopeImplKt.a(49);
        SpotHistoryTabScreenKt.SpotHistoryTabScreen(this.navController, this.onSelect, this.viewModel, composer, i);
        return Unit.INSTANCE;
    }
}

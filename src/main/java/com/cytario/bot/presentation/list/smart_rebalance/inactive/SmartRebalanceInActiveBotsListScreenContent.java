/*
 * Adapts the inactive bots list screen composable into a two-argument function that takes a
 * composer and an int. The navigation controller, back callback and view model are held as fields,
 * so the screen can be invoked as a function object.
 */
package com.cytario.bot.presentation.list.smart_rebalance.inactive;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SmartRebalanceInActiveBotsListScreenContent implements Function2 {

    public final NavHostController navController;

    public final Function0<Unit> onBack;

    public final SmartRebalanceInActiveBotsListViewModel viewModel;

    /**
     * The trailing int parameter is accepted but not stored.
     */
    public SmartRebalanceInActiveBotsListScreenContent(NavHostController navHostController, Function0<Unit> function0, SmartRebalanceInActiveBotsListViewModel smartRebalanceInActiveBotsListViewModel, int i) {
        this.navController = navHostController;
        this.onBack = function0;
        this.viewModel = smartRebalanceInActiveBotsListViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The int argument of invoke is not used here; the changed flags are always derived from
        // the constant 1 through updateChangedFlags.
        SmartRebalanceInActiveBotsListScreenKt.SmartRebalanceInActiveBotsListScreen(this.navController, this.onBack, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

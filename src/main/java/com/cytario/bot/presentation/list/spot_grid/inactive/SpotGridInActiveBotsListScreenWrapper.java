/*
 * Function2 that calls the inactive bots list screen composable with the navigation controller,
 * back callback and view model captured at construction, then returns Unit.
 */
package com.cytario.bot.presentation.list.spot_grid.inactive;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SpotGridInActiveBotsListScreenWrapper implements Function2 {
    public final NavHostController navController;
    public final Function0 onBackClick;
    public final SpotGridInActiveBotsListViewModel viewModel;

    public SpotGridInActiveBotsListScreenWrapper(NavHostController $navController, Function0 $onBackClick, SpotGridInActiveBotsListViewModel $viewModel, int changedFlags) {
        this.navController = $navController;
        this.onBackClick = $onBackClick;
        this.viewModel = $viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The composer comes from the first argument, and the second must be an Integer or the
        // cast throws. The flags handed on are fixed at updateChangedFlags(1).
        SpotGridInActiveBotsListScreenKt.SpotGridInActiveBotsListScreen(this.navController, this.onBackClick, this.viewModel, $composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

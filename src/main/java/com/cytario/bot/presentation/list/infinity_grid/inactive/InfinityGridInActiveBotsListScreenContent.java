/*
 * Wraps a call to the inactive bots list screen composable in a two-argument function, so it can
 * later be run with just a Composer. It reuses the navigation controller, callback and view model
 * captured at construction. The second argument is not read, and the flags always come from
 * updateChangedFlags(1).
 */
package com.cytario.bot.presentation.list.infinity_grid.inactive;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InfinityGridInActiveBotsListScreenContent implements Function2 {
    public final NavHostController navController;
    public final Function0 callback;
    public final InfinityGridInActiveBotsListViewModel viewModel;

    public InfinityGridInActiveBotsListScreenContent(NavHostController navHostController, Function0 function0, InfinityGridInActiveBotsListViewModel infinityGridInActiveBotsListViewModel, int i) {
        this.navController = navHostController;
        this.callback = function0;
        this.viewModel = infinityGridInActiveBotsListViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Every invoke renders with the same three captured objects, so a different view model or
        // callback needs a new instance of this class.
        InfinityGridInActiveBotsListScreenKt.InfinityGridInActiveBotsListScreen(this.navController, this.callback, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

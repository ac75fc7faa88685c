/*
 * Composable lambda that re-enters MartingaleInActiveBotsListScreen with the navigation
 * controller, callback and view model captured at construction. The Composer arrives as the first
 * argument and the incoming int is read and dropped. The flags passed on are computed from
 * RecomposeScopeImplKt.a(1) on each call rather than taken from that int.
 */
package com.cytario.bot.presentation.list.martingale.inactive;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MartingaleInActiveBotsListScreenContent implements Function2 {
    public final NavHostController navController;
    public final Function0 callback;
    public final MartingaleInActiveBotsListViewModel viewModel;

    public MartingaleInActiveBotsListScreenContent(NavHostController navHostController, Function0 function0, MartingaleInActiveBotsListViewModel martingaleInActiveBotsListViewModel, int i) {
        this.navController = navHostController;
        this.callback = function0;
        this.viewModel = martingaleInActiveBotsListViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changedFlags = RecomposeScopeImplKt.a(1);
        MartingaleInActiveBotsListScreenKt.MartingaleInActiveBotsListScreen(this.navController, this.callback, this.viewModel, composer, changedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Serves as a two-argument Compose content callback that renders MarketDetailsScreen. invoke casts
 * its first argument to the Composer and passes it to the screen function, together with the
 * navigation controller and view model captured at construction, then returns Unit.
 */
package com.cytario.market_detail.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MarketDetailsNavContent implements Function2 {
    public final MarketDetailViewModel viewModel;
    public final NavHostController navController;

    public MarketDetailsNavContent(NavHostController navController, MarketDetailViewModel viewModel, int kind) {
        this.navController = navController;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        ((Number)obj2).intValue();
        MarketDetailsScreenKt.MarketDetailsScreen(this.navController, this.viewModel, composer, RecomposeScopeImplKt.a(1));
        return Unit.INSTANCE;
    }
}

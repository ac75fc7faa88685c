/*
 * Wraps MarginPositionsHistoryTabScreen as a two-argument Compose content lambda. Invoke passes
 * the stored nav controller and view model, casts its first argument to Composer, and returns
 * Unit.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positionsHistory;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PositionsHistoryScreenContent implements Function2 {
    public final NavHostController navController;
    public final MarginPositionsHistoryViewModel viewModel;

    public PositionsHistoryScreenContent(NavHostController navHostController, MarginPositionsHistoryViewModel marginPositionsHistoryViewModel, int i) {
        this.navController = navHostController;
        this.viewModel = marginPositionsHistoryViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is not read; the final parameter comes from
        // RecomposeScopeImplKt.a(1).
        MarginPositionsHistoryTabScreenKt.MarginPositionsHistoryTabScreen(this.navController, this.viewModel, (Composer) obj, RecomposeScopeImplKt.a(1));
        return Unit.INSTANCE;
    }
}

/*
 * Calls OTCHistoryTabScreen again with the navigation controller, callback and view model it was
 * built with, acting as a two-argument composable function that returns Unit.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.otc;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OTCHistoryTabScreenContent implements Function2 {

    public final NavHostController navController;
    public final Function1 onNavigate;
    public final OTCHistoryTabViewModel viewModel;

    public OTCHistoryTabScreenContent(NavHostController navController, Function1 onNavigate,
            OTCHistoryTabViewModel viewModel, int i) {
        this.navController = navController;
        this.onNavigate = onNavigate;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int changed = RecomposeScopeImplKt.a(49);
        OTCHistoryTabScreenKt.OTCHistoryTabScreen(this.navController, onNavigate, this.viewModel, composer, changed);
        return Unit.INSTANCE;
    }
}

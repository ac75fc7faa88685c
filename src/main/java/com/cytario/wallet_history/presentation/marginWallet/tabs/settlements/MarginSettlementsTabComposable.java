/*
 * Restart callback taking a Composer and an int. It calls MarginSettlementsHistoryTabContent again
 * with the stored navigation controller and settlements view model, then returns Unit.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.settlements;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MarginSettlementsTabComposable implements Function2 {
    public final NavHostController navController;
    public final MarginSettlementsHistoryViewModel viewModel;

    public MarginSettlementsTabComposable(NavHostController navHostController, MarginSettlementsHistoryViewModel marginSettlementsHistoryViewModel, int i) {
        this.navController = navHostController;
        this.viewModel = marginSettlementsHistoryViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The changed flags passed on come from updateChangedFlags(1), not from the int argument,
        // so every rerun passes the same value.
        MarginSettlementsHistoryTabContentKt.MarginSettlementsHistoryTabContent(this.navController, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

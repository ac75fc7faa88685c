package com.cytario.wallet_history.presentation.marginWallet.tabs.fees;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that draws the fee tab again with the same navigation controller and view model.
 * The int constructor argument is the default-parameter mask passed on to the composable.
 */
public final class MarginFeesHistoryTabComposable implements Function2 {
    public final NavHostController navController;
    public final MarginFeesHistoryViewModel viewModel;
    private final int defaultMask;

    public MarginFeesHistoryTabComposable(NavHostController navHostController, MarginFeesHistoryViewModel marginFeesHistoryViewModel, int i) {
        this.navController = navHostController;
        this.viewModel = marginFeesHistoryViewModel;
        this.defaultMask = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Passing updateChangedFlags(1) forces a full recomposition of the tab rather than a skip.
        MarginFeesHistoryTabContentKt.MarginFeesHistoryTabContent(this.navController, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.defaultMask);
        return Unit.INSTANCE;
    }
}

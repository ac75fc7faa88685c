/*
 * Adapts DepositHistoryTabScreen to a composable Function2. Each invocation casts the Composer,
 * ignores the Integer's value, and calls the screen with the stored nav controller, callback and
 * view model plus the result of RecomposeScopeImplKt.a(49).
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.deposit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DepositHistoryTabContent implements Function2 {
    public final DepositHistoryTabViewModel viewModel;
    public final NavHostController navController;
    public final Function1 callback;

    public DepositHistoryTabContent(NavHostController navHostController, Function1 function1, DepositHistoryTabViewModel depositHistoryTabViewModel, int i) {
        this.viewModel = depositHistoryTabViewModel;
        this.navController = navHostController;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Computed afresh on each call and passed as the screen's last argument in place of the
        // incoming Integer.
        int a = RecomposeScopeImplKt.a(49);
        DepositHistoryTabScreenKt.DepositHistoryTabScreen(this.navController, this.callback, this.viewModel, composer, a);
        return Unit.INSTANCE;
    }
}

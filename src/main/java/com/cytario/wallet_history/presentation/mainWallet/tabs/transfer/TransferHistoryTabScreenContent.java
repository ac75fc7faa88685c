/*
 * Wraps the TransferHistoryTabScreen composable as a two-argument function of a Composer and an
 * Integer. It keeps the navigation controller, navigation callback and view model so the screen
 * can be invoked later with them.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.transfer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TransferHistoryTabScreenContent implements Function2 {
    public final NavHostController navController;
    public final Function1 onNavigate;
    public final TransferHistoryTabViewModel viewModel;

    /**
     * The trailing int parameter is accepted but not stored.
     */
    public TransferHistoryTabScreenContent(
            NavHostController navHostController,
            Function1 lambda,
            TransferHistoryTabViewModel transactionHistoryTabViewModel,
            int i) {
        this.navController = navHostController;
        this.onNavigate = lambda;
        this.viewModel = transactionHistoryTabViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer is not used past the cast and getClass call above, which throw if
        // it is not a non-null Integer. The screen receives the result of
        // RecomposeScopeImplKt.a(49) in its place.
        TransferHistoryTabScreenKt.TransferHistoryTabScreen(
                this.navController, this.onNavigate, this.viewModel, composer, RecomposeScopeImplKt.a(49));
        return Unit.INSTANCE;
    }
}

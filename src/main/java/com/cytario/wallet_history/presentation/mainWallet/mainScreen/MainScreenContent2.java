/*
 * Renders the wallet history main screen as a Compose content callback. invoke takes a Composer
 * and an Integer, then passes the stored navigation controller and view model to
 * WalletHistoryMainScreen along with the value from RecomposeScopeImplKt.a(1).
 */
package com.cytario.wallet_history.presentation.mainWallet.mainScreen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MainScreenContent2 implements Function2 {
    public final NavHostController navController;
    public final MainScreenViewModel viewModel;

    public MainScreenContent2(NavHostController navHostController, MainScreenViewModel mainScreenViewModel, int i) {
        this.navController = navHostController;
        this.viewModel = mainScreenViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer in obj2 is only cast-checked above, so a null or non-Integer argument
        // throws. Its value is never passed on; the int handed down is computed here instead.
        int a = RecomposeScopeImplKt.a(1);
        WalletHistoryMainScreenKt.WalletHistoryMainScreen(this.navController, this.viewModel, composer, a);
        return Unit.INSTANCE;
    }
}

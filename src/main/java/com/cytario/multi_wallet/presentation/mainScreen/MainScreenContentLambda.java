/*
 * Composable body that forwards to MultiWalletMainScreenContainer. It passes on the navigation
 * controller, result recipient, wallet type and view model captured at construction, plus the
 * composer it is invoked with.
 */
package com.cytario.multi_wallet.presentation.mainScreen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import com.cytario.core.domain.model.WalletType;
import com.cytario.core.navigation.ResultRecipient;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MainScreenContentLambda implements Function2<Composer, Integer, Unit> {
    public final NavHostController navController;
    public final MultiWalletMainScreenViewModel viewModel;
    public final ResultRecipient resultRecipient;
    public final WalletType walletType;

    /**
     * Argument order here is navController, resultRecipient, walletType, viewModel, the same order
     * the container call uses.
     */
    public MainScreenContentLambda(NavHostController navHostController, ResultRecipient resultRecipient, WalletType walletType, MultiWalletMainScreenViewModel multiWalletMainScreenViewModel, int i) {
        this.navController = navHostController;
        this.resultRecipient = resultRecipient;
        this.walletType = walletType;
        this.viewModel = multiWalletMainScreenViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        // The flags passed on are RecomposeScopeImplKt.a(1), computed on each invocation, and go
        // to the container as its final argument.
        int changedFlags = RecomposeScopeImplKt.a(1);
        MultiWalletMainScreenContainerKt.MultiWalletMainScreenContainer(this.navController, this.resultRecipient, this.walletType, this.viewModel, composer, changedFlags);
        return Unit.INSTANCE;
    }
}

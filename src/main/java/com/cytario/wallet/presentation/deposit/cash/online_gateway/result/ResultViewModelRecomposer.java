/*
 * Two-argument Compose function that calls OnlineGatewayDepositResultScreen with the stored view
 * model and the composer from the first argument. The second argument is only cast to Integer, the
 * flags passed on are always RecomposeScopeImplKt.a(1), and the constructor's int parameter is
 * never stored.
 */
package com.cytario.wallet.presentation.deposit.cash.online_gateway.result;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResultViewModelRecomposer implements Function2 {
    public final OnlineGatewayDepositResultScreenViewModel viewModel;

    public ResultViewModelRecomposer(OnlineGatewayDepositResultScreenViewModel onlineGatewayDepositResultScreenViewModel, int i) {
        this.viewModel = onlineGatewayDepositResultScreenViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = RecomposeScopeImplKt.a(1);
        OnlineGatewayDepositResultScreenKt.OnlineGatewayDepositResultScreen(this.viewModel, composer, flags);
        return Unit.INSTANCE;
    }
}

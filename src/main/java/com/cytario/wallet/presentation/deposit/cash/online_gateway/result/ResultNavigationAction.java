/*
 * No-argument callback that passes one fixed navigation action to the stored onAction function,
 * chosen by selector: 0 sends NavigateToHome, 1 NavigateToWalletHistory and 2 NavigateToDeposit.
 * Every call returns Unit.
 */
package com.cytario.wallet.presentation.deposit.cash.online_gateway.result;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResultNavigationAction implements Function0 {
    public final int selector;
    public final Function1 onAction;

    public ResultNavigationAction(int i, Function1 function1) {
        this.selector = i;
        this.onAction = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                this.onAction.invoke(OnlineGatewayDepositResultScreenUiActions.NavigateToHome.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.onAction.invoke(OnlineGatewayDepositResultScreenUiActions.NavigateToWalletHistory.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.onAction.invoke(OnlineGatewayDepositResultScreenUiActions.NavigateToDeposit.INSTANCE);
                return Unit.INSTANCE;
            // Any selector outside 0 to 2, negative ones included, falls back to NavigateToHome,
            // the same action as selector 0.
            default:
                this.onAction.invoke(OnlineGatewayDepositResultScreenUiActions.NavigateToHome.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

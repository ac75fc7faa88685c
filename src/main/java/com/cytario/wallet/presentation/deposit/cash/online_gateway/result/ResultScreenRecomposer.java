/*
 * Two-argument Compose function that calls one of three composables in
 * OnlineGatewayDepositResultScreenKt with the stored UI model and action callback. Selector 0
 * calls ResultDetails, 1 calls ResultContent, and any other value calls ResultActionButtons. The
 * composer comes from the first argument; the second is cast to Integer and unboxed, and its value
 * is not used. Every call returns Unit.
 */
package com.cytario.wallet.presentation.deposit.cash.online_gateway.result;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ResultScreenRecomposer implements Function2 {
    public final OnlineGatewayDepositResultScreenUiModel uiModel;
    public final Function1 onAction;
    public final int changedFlags;
    public final int selector;

    public ResultScreenRecomposer(OnlineGatewayDepositResultScreenUiModel onlineGatewayDepositResultScreenUiModel, Function1 function1, int changed, int kind) {
        this.selector = kind;
        this.uiModel = onlineGatewayDepositResultScreenUiModel;
        this.onAction = function1;
        this.changedFlags = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.selector) {
            case 0:
                // Each branch passes changedFlags with bit 0 set through RecomposeScopeImplKt.a
                // before the call, so a stored value of 4 goes in as 5; only the composable that
                // is called differs between the branches.
                int flags0 = RecomposeScopeImplKt.a(this.changedFlags | 1);
                OnlineGatewayDepositResultScreenKt.ResultDetails(this.uiModel, this.onAction, composer, flags0);
                break;
            case 1:
                int flags1 = RecomposeScopeImplKt.a(this.changedFlags | 1);
                OnlineGatewayDepositResultScreenKt.ResultContent(this.uiModel, this.onAction, composer, flags1);
                break;
            default:
                int flags2 = RecomposeScopeImplKt.a(this.changedFlags | 1);
                OnlineGatewayDepositResultScreenKt.ResultActionButtons(this.uiModel, this.onAction, composer, flags2);
                break;
        }
        return Unit.INSTANCE;
    }
}

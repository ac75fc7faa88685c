/*
 * Callback shared by two deposit screens: it clears focus, then sends a SelectDefaultPrice action
 * carrying the stored price, with kind choosing the direct-debit or online-gateway action type.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit;

import androidx.compose.ui.focus.FocusManager;

import com.cytario.wallet.presentation.deposit.cash.online_gateway.DepositOnlineGatewayScreenUiActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectPriceAction implements Function0 {
    public final int kind;
    public final FocusManager focusManager;
    public final Function1 onAction;
    public final int price;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Focus is cleared before dispatching, so a focused input has already lost focus
                // when the price reaches the handler; false means the clear is not forced.
                this.focusManager.clearFocus(false);
                this.onAction.invoke(new DepositDirectDebitScreenUiActions.SelectDefaultPrice(this.price));
                break;
            default:
                this.focusManager.clearFocus(false);
                this.onAction.invoke(new DepositOnlineGatewayScreenUiActions.SelectDefaultPrice(this.price));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The price comes from i and kind from i2, so swapping them changes both the amount and the
     * action type.
     */
    public SelectPriceAction(FocusManager focusManager2, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.focusManager = focusManager2;
        this.onAction = function1;
        this.price = i;
    }
}

/*
 * Zero-argument callback that reports a coin choice to onAction. Depending on kind, it wraps the
 * same captured coin in one of two SelectCoin action types, and it always returns Unit.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.coin_list;

import com.cytario.services.lite.otc.domain.entity.Coin;
import com.cytario.trade.presentation.lite.component.buttom_sheet.select_coin.SelectCoinBottomSheetUiActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CoinSelectAction implements Function0 {
    // Selects which select-coin action is dispatched
    public final int kind;
    public final Coin coin;
    public final Function1 onAction;

    public CoinSelectAction(Function1 onAction, Coin coin, int kind) {
        this.kind = kind;
        this.onAction = onAction;
        this.coin = coin;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 sends the coin-list sheet's action. Every other value, such as 1 or 7, falls
        // to the select-coin sheet's action.
        switch (this.kind) {
            case 0:
                this.onAction.invoke(new CoinListBottomSheetUiActions.SelectCoin(this.coin));
                return Unit.INSTANCE;
            default:
                this.onAction.invoke(new SelectCoinBottomSheetUiActions.SelectCoin(this.coin));
                return Unit.INSTANCE;
        }
    }
}

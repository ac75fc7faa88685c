/*
 * Reports whether one text of the model is non-empty: kind 0 checks successText and any other kind
 * checks errorText.
 */
package com.cytario.trade.presentation.lite.buy_and_sell.action_handlers.error;

import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenUiModel;

import kotlin.jvm.functions.Function0;

// Anonymous class to check if errorText/successText is not empty
public final class ErrorTextPresenceCheck implements Function0 {
    public final int kind;
    public final BuyAndSellScreenUiModel model;

    public ErrorTextPresenceCheck(BuyAndSellScreenUiModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Only the length counts, so a text made only of spaces is reported as present.
                return Boolean.valueOf(this.model.successText.length() > 0);
            default:
                return Boolean.valueOf(this.model.errorText.length() > 0);
        }
    }
}

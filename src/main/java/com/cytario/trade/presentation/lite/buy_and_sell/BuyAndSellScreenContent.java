/*
 * Takes a Composer and draws one of three buy and sell views, chosen by variant, each with the
 * same ui model and action callback, then returns Unit. The second argument must be an Integer,
 * but its value is never used.
 */
package com.cytario.trade.presentation.lite.buy_and_sell;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BuyAndSellScreenContent implements Function2 {
    public final int variant;
    public final BuyAndSellScreenUiModel uiModel;
    public final Function1 onAction;
    public final int argsFlag;

    public BuyAndSellScreenContent(BuyAndSellScreenUiModel uiModel,
                                   Function1 onAction, int argsFlag, int variant) {
        this.variant = variant;
        this.uiModel = uiModel;
        this.onAction = onAction;
        this.argsFlag = argsFlag;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // Variant 0 draws BuyAndSellContent, 1 draws BuyView, and any other value, such as 2 or
        // -1, draws SellView.
        switch (variant) {
            case 0:
                // argsFlag | 1 sets the lowest bit before updateChangedFlags runs; for example, 4
                // becomes 5 while 5 stays 5.
                BuyAndSellScreenKt.BuyAndSellContent(uiModel, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(argsFlag | 1));
                break;
            case 1:
                BuyViewKt.BuyView(uiModel, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(argsFlag | 1));
                break;
            default:
                SellViewKt.SellView(uiModel, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(argsFlag | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}

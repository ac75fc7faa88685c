/*
 * Draws the coin info row for either the buy view or the sell view, picked by variant, when
 * invoked with a Composer. It passes on a given modifier, ui model and action callback, then
 * returns Unit.
 */
package com.cytario.trade.presentation.lite.buy_and_sell;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BuyAndSellScreenLayoutContent implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final BuyAndSellScreenUiModel uiModel;
    public final Function1 onAction;
    public final int argsFlag;

    public BuyAndSellScreenLayoutContent(Modifier modifier,
                                         BuyAndSellScreenUiModel uiModel,
                                         Function1 onAction, int argsFlag, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.uiModel = uiModel;
        this.onAction = onAction;
        this.argsFlag = argsFlag;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // Only variant 0 uses BuyViewKt's row; every other value, for example 1 or -3, uses
        // SellViewKt's row.
        switch (variant) {
            case 0:
                // argsFlag | 1 forces the lowest bit on before updateChangedFlags, so 8 becomes 9
                // and 9 stays 9.
                BuyViewKt.coinInfoRow(modifier, uiModel, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(argsFlag | 1));
                break;
            default:
                SellViewKt.coinInfoRow(modifier, uiModel, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(argsFlag | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Adapts BuyAndSellScreen to a callback that takes two arguments, a Composer and an Integer.
 * Invoke forwards the four result recipients in their A to D order, the view model and an adjusted
 * flag, then returns Unit.
 */
package com.cytario.trade.presentation.lite.buy_and_sell;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.core.navigation.ResultRecipient;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BuyAndSellScreenHost implements Function2 {

    public final ResultRecipient resultRecipientA;
    public final ResultRecipient resultRecipientB;
    public final ResultRecipient resultRecipientC;
    public final ResultRecipient resultRecipientD;
    public final BuyAndSellScreenViewModel viewModel;
    private final int argsFlag;

    public BuyAndSellScreenHost(ResultRecipient resultRecipientA,
        ResultRecipient resultRecipientB,
        ResultRecipient resultRecipientC,
        ResultRecipient resultRecipientD, BuyAndSellScreenViewModel viewModel,
        int argsFlag) {
        this.resultRecipientA = resultRecipientA;
        this.resultRecipientB = resultRecipientB;
        this.resultRecipientC = resultRecipientC;
        this.resultRecipientD = resultRecipientD;
        this.viewModel = viewModel;
        this.argsFlag = argsFlag;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // The flag passed on is argsFlag with its lowest bit set, run through updateChangedFlags;
        // for example, 2 gives 3 before that call.
        BuyAndSellScreenKt.BuyAndSellScreen(resultRecipientA, resultRecipientB, resultRecipientC,
                resultRecipientD, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(argsFlag | 1));
        return Unit.INSTANCE;
    }
}

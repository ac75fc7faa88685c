/*
 * A callback with three arguments that draws BuyAndSellHeader for a ui model that may be null. It
 * wires the header's actions to the view model's sendAction through a function object kept in the
 * Composer, and passes null as the header's first argument and 0 as its last.
 */
package com.cytario.trade.presentation.lite.buy_and_sell;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class BuyAndSellScreenSheetContent implements Function3 {
    public final BuyAndSellScreenViewModel viewModel;

    public BuyAndSellScreenSheetContent(BuyAndSellScreenViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o, Object o2, Object o3) {
        BuyAndSellScreenUiModel uiModel = (BuyAndSellScreenUiModel) o;
        Composer composer = (Composer) o2;
        ((Integer) o3).intValue();
        // A null ui model draws no header, and both branches end with the same composer call after
        // the if.
        if (uiModel == null) {
            composer.N(-349005111);
        } else {
            composer.N(-349005110);
            BuyAndSellScreenViewModel viewModel = this.viewModel;
            boolean changed = composer.A(viewModel);
            Object onAction = composer.y();
            // Reuse the remembered sendAction reference unless the view model changed
            if (changed || onAction == Composer.Companion.b) {
                // Wraps sendAction, which takes a UiAction and returns a Job according to the
                // signature string, as a one-argument function bound to this view model.
                onAction = new BuyAndSellScreenKt$BuyAndSellScreen$10$1$1$1(1, viewModel, BuyAndSellScreenViewModel.class,
                        "sendAction", "sendAction(Lcom/cytario/core/ui/viewmodel/UiAction;)Lkotlinx/coroutines/Job;", 8);
                composer.r(onAction);
            }
            BuyAndSellScreenKt.BuyAndSellHeader(null, uiModel, (Function1) onAction, composer, 0);
        }
        composer.H();
        return Unit.INSTANCE;
    }
}

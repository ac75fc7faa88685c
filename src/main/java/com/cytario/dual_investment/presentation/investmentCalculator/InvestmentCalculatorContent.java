/*
 * Acts as a three-argument composable lambda taking the model, a Composer and a boxed int of
 * flags. The action callback captured at construction is forwarded to whichever bar is drawn.
 */
package com.cytario.dual_investment.presentation.investmentCalculator;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Draws the calculator toolbar for variant 0, otherwise the bottom bar when a model is present.
 */
public final class InvestmentCalculatorContent implements Function3 {

    public final Function1 onAction;
    public final int variant;

    public InvestmentCalculatorContent(int i, Function1 function1) {
        this.onAction = function1;
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        Function1 function1 = this.onAction;
        InvestmentCalculatorModel investmentCalculatorModel = (InvestmentCalculatorModel) obj;
        Composer composer = (Composer) obj2;
        int flags = ((Number) obj3).intValue();
        // Any non-zero variant takes this path. A null model draws no bar, but N with its own key
        // and then H still run.
        if (i != 0) {
            // separate replace groups for the absent and present model
            if (investmentCalculatorModel == null) {
                composer.N(-1330676530);
            } else {
                composer.N(-1330676529);
                InvestmentCalculatorBottomBarKt.InvestmentCalculatorBottomBar(investmentCalculatorModel, function1, composer, 0);
            }
            composer.H();
            return Unit.INSTANCE;
        }
        // Variant 0 calls the toolbar even when the model is null. Since 14 is binary 1110, flags
        // of 15 reach it as 14 and flags of 1 reach it as 0.
        InvestmentCalculatorToolbarKt.InvestmentCalculatorToolbar(investmentCalculatorModel, function1, composer, flags & 14);
        return Unit.INSTANCE;
    }
}

/*
 * Builds the click callbacks for one of two sheets from a single action callback and hands them to
 * that sheet's composable. Each button gets its own InvestmentCalculatorActionDispatcher variant.
 * Every callback goes through the same steps: check the callback with M, read y, then either reuse
 * that object or build a new dispatcher and pass it to r. When q returns false, F is called and no
 * sheet is drawn.
 */
package com.cytario.dual_investment.presentation.investmentCalculator;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;

import com.cytario.dual_investment.presentation.sheets.contractNotFound.ContractNotFoundDialogKt;
import com.cytario.dual_investment.presentation.sheets.depositMethodChooser.DepositMethodChooserSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Sheet content of the investment calculator: the contract-not-found dialog for variant 0,
 * the deposit method chooser otherwise. Click callbacks are remembered per {@code onAction}.
 */
public final class InvestmentCalculatorSheets implements Function2 {

    public final Function1 onAction;
    public final int variant;

    public InvestmentCalculatorSheets(int i, Function1 function1) {
        this.onAction = function1;
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Function1 function1 = this.onAction;
        Composer composer = (Composer) obj;
        int flags = ((Number) obj2).intValue();
        if (i != 0) {
            // q receives bit 0 of the flags and whether the low two bits differ from 2. For
            // example, flags 2 give (0, false), 3 give (1, true) and 0 give (0, true).
            if (!composer.q(flags & 1, (flags & 3) != 2)) {
                composer.F();
                return Unit.INSTANCE;
            }
            boolean changed = composer.M(function1);
            Object cached = composer.y();
            Composer$Companion$Empty$1 empty = Composer.Companion.b;
            // A new dispatcher is built only when M returns true for the callback or y returns the
            // Companion.b object; otherwise the object from y is reused as is.
            if (changed || cached == empty) {
                cached = new InvestmentCalculatorActionDispatcher(4, function1);
                composer.r(cached);
            }
            Function0 onNetworkChosen = (Function0) cached;
            boolean changed2 = composer.M(function1);
            Object cached2 = composer.y();
            if (changed2 || cached2 == empty) {
                cached2 = new InvestmentCalculatorActionDispatcher(5, function1);
                composer.r(cached2);
            }
            Function0 onOtcChosen = (Function0) cached2;
            boolean changed3 = composer.M(function1);
            Object cached3 = composer.y();
            if (changed3 || cached3 == empty) {
                cached3 = new InvestmentCalculatorActionDispatcher(6, function1);
                composer.r(cached3);
            }
            // The argument order matters: variant 4 becomes the first callback, 5 the second and 6
            // the third. Swapping them would wire the wrong action to each option.
            DepositMethodChooserSheetKt.DepositMethodChooserSheet(onNetworkChosen, onOtcChosen, (Function0) cached3, composer, 0);
            return Unit.INSTANCE;
        }
        if (!composer.q(flags & 1, (flags & 3) != 2)) {
            composer.F();
            return Unit.INSTANCE;
        }
        boolean changed4 = composer.M(function1);
        Object cached4 = composer.y();
        Composer$Companion$Empty$1 empty2 = Composer.Companion.b;
        if (changed4 || cached4 == empty2) {
            cached4 = new InvestmentCalculatorActionDispatcher(7, function1);
            composer.r(cached4);
        }
        Function0 onBack = (Function0) cached4;
        boolean changed5 = composer.M(function1);
        Object cached5 = composer.y();
        if (changed5 || cached5 == empty2) {
            cached5 = new InvestmentCalculatorActionDispatcher(8, function1);
            composer.r(cached5);
        }
        // Variant 7 (close, then navigate back) is passed first and variant 8 (close only) second.
        ContractNotFoundDialogKt.ContractNotFoundDialog(onBack, (Function0) cached5, composer, 0);
        return Unit.INSTANCE;
    }
}

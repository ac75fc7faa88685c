/*
 * Turns a parameterless call into one or two InvestmentCalculatorAction calls on a single
 * callback. InvestmentCalculatorSheets builds it with variants 4 to 8 for its two sheets. When two
 * actions are sent, the sheet dismissal comes first in every case, followed by the navigation or
 * the next sheet. invoke returns Unit after the last call.
 */
package com.cytario.dual_investment.presentation.investmentCalculator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click callback that sends one or two fixed {@link InvestmentCalculatorAction}s, chosen by {@code variant}, to {@code onAction}.
 */
public final class InvestmentCalculatorActionDispatcher implements Function0 {

    public final Function1 onAction;
    /**
     * Variants 0 to 14 have their own cases; 15 and any other value, negative ones included, send
     * NavigateBack.
     */
    public final int variant;

    public InvestmentCalculatorActionDispatcher(int i, Function1 function1) {
        this.onAction = function1;
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Function1 function1 = this.onAction;
        // Some variants repeat a single dismissal: 3 and 8 both close the contract-not-found
        // sheet, 6 and 13 the deposit chooser, and 10 and 14 the user auth sheet.
        switch (i) {
            case 0:
                function1.invoke(InvestmentCalculatorAction.SubmitInvestment.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                function1.invoke(InvestmentCalculatorAction.NavigateToLoginRegister.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                function1.invoke(InvestmentCalculatorAction.RetryProfitCalculation.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                function1.invoke(InvestmentCalculatorAction.DismissContractNotFoundSheet.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                function1.invoke(InvestmentCalculatorAction.DismissDepositChooserSheet.INSTANCE);
                // Variant 4 is the first callback handed to DepositMethodChooserSheet. It closes
                // the chooser and only then requests the network chooser sheet.
                function1.invoke(InvestmentCalculatorAction.ShowDepositNetworkChooserSheet.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                function1.invoke(InvestmentCalculatorAction.DismissDepositChooserSheet.INSTANCE);
                function1.invoke(InvestmentCalculatorAction.NavigateToOTC.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                function1.invoke(InvestmentCalculatorAction.DismissDepositChooserSheet.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                function1.invoke(InvestmentCalculatorAction.DismissContractNotFoundSheet.INSTANCE);
                // Variant 7 is the first ContractNotFoundDialog callback: it closes that sheet and
                // then navigates back, whereas variant 8 only closes it.
                function1.invoke(InvestmentCalculatorAction.NavigateBack.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                function1.invoke(InvestmentCalculatorAction.DismissContractNotFoundSheet.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                function1.invoke(InvestmentCalculatorAction.DismissUserAuthSheet.INSTANCE);
                // Closes the user auth sheet before navigating, following the same
                // dismiss-then-act order as variants 4, 5 and 7.
                function1.invoke(InvestmentCalculatorAction.NavigateToUserAuth.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                function1.invoke(InvestmentCalculatorAction.DismissUserAuthSheet.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                function1.invoke(InvestmentCalculatorAction.GetCoinBalance.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                function1.invoke(InvestmentCalculatorAction.OnDepositClicked.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                function1.invoke(InvestmentCalculatorAction.DismissDepositChooserSheet.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                function1.invoke(InvestmentCalculatorAction.DismissUserAuthSheet.INSTANCE);
                return Unit.INSTANCE;
            default:
                function1.invoke(InvestmentCalculatorAction.NavigateBack.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}

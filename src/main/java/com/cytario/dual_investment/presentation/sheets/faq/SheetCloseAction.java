/*
 * Zero-argument function that runs a stored callback and sends a UI action through sendAction, in
 * an order fixed by which constructor built it.
 */
package com.cytario.dual_investment.presentation.sheets.faq;

import com.cytario.wallet_history.core.transactionDetailSheet.TransactionDetailUiAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SheetCloseAction implements Function0 {

    public final int caseIndex;
    public final Function0 callback;

    public final Function1 sendAction;

    /**
     * Argument order (callback, sendAction) selects case 1: callback runs first, then
     * TransactionDetailUiAction.OnCloseClick is sent.
     */
    public SheetCloseAction(Function0 callback, Function1 sendAction) {
        caseIndex = 1;
        this.callback = callback;
        this.sendAction = sendAction;
    }


    /**
     * Reversed order (sendAction, callback) selects case 0: FAQUiAction.TutorialClicked is sent
     * before callback runs, so swapping the arguments swaps the behaviour.
     */
    public SheetCloseAction(Function1 sendAction, Function0 callback) {
        caseIndex = 0;
        this.sendAction = sendAction;
        this.callback = callback;
    }


    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                sendAction.invoke(FAQUiAction.TutorialClicked.INSTANCE);
                callback.invoke();
                break;
            case 1:
                callback.invoke();
                sendAction.invoke(TransactionDetailUiAction.OnCloseClick.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}

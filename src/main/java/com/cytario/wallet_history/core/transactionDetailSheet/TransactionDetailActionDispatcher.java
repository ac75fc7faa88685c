/*
 * A no-argument callback that forwards one fixed action object to onAction, chosen by the
 * caseIndex given at construction: 0 sends OnCancelWithdraw and every other value sends
 * OnFollowUpTransactionStatus.
 */
package com.cytario.wallet_history.core.transactionDetailSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TransactionDetailActionDispatcher implements Function0 {
    public final Function1 onAction;
    public final int caseIndex;

    public TransactionDetailActionDispatcher(int caseIndex, Function1 onAction) {
        this.caseIndex = caseIndex;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                onAction.invoke(TransactionDetailUiAction.OnCancelWithdraw.INSTANCE);
                break;
            // Any index other than 0, negative ones included, falls through to this branch.
            default:
                onAction.invoke(TransactionDetailUiAction.OnFollowUpTransactionStatus.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Zero-argument click callback that forwards a fixed dialog action to the supplied handler and
 * returns Unit. Variants 0 and 1 both send Dismiss; any other variant sends CancelContract, so one
 * class covers both outcomes.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.dialog.cancel_contract;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DialogActionClick implements Function0 {
    /**
     * Fixed at construction; for example, variant 2 makes each invoke send CancelContract.
     */
    public final int variant;
    public final Function1 onAction;

    public DialogActionClick(int i, Function1 function1) {
        this.variant = i;
        this.onAction = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.onAction.invoke(DirectDebitContractCancellationDialogUiActions.Dismiss.INSTANCE);
                break;
            case 1:
                this.onAction.invoke(DirectDebitContractCancellationDialogUiActions.Dismiss.INSTANCE);
                break;
            default:
                this.onAction.invoke(DirectDebitContractCancellationDialogUiActions.CancelContract.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}

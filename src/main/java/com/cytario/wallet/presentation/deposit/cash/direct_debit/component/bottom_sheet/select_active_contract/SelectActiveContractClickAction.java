/*
 * Wraps one of two select active contract sheet events as a Kotlin no-argument function that
 * returns Unit, so a single class can serve more than one click handler.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.select_active_contract;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectActiveContractClickAction implements Function0 {

    /**
     * A value of 0 selects the dismiss path, and every other value selects the new-contract path.
     */
    public final int variant;

    /**
     * This must be a SelectActiveContractBottomSheetViewModel for variant 0 and a Function1 that
     * accepts the action for any other variant. Otherwise the cast in invoke throws
     * ClassCastException.
     */
    public final Object target;

    public SelectActiveContractClickAction(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Variant 0 dismisses through the view model, otherwise the new-contract click is forwarded
        switch (this.variant) {
            case 0:
                ((SelectActiveContractBottomSheetViewModel) this.target).dispatchAction(SelectActiveContractBottomSheetUiActions.Dismiss.INSTANCE);
                break;
            default:
                ((Function1) this.target).invoke(SelectActiveContractBottomSheetUiActions.OnNewContractClick.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}

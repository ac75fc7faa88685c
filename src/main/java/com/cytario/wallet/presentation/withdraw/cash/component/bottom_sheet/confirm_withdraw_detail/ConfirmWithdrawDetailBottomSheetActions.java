/*
 * Callback for the confirm-withdraw-detail sheet, selected by kind. Kind 0 casts target to a
 * one-argument function and passes it the process-withdraw action. Any other kind tells the
 * sheet's view model to close the sheet.
 */
package com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.confirm_withdraw_detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConfirmWithdrawDetailBottomSheetActions
        implements Function0 {

    public final int kind;

    /**
     * Must be a Function1 when kind is 0 and the sheet view model otherwise, or the cast fails.
     */
    public final Object target;

    public ConfirmWithdrawDetailBottomSheetActions(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((Function1) target).invoke(ConfirmWithdrawDetailBottomSheetUiActions.ProcessWithdraw.INSTANCE);
                break;
            default:
                ((ConfirmWithdrawDetailBottomSheetViewModel) target).onAction(ConfirmWithdrawDetailBottomSheetUiActions.CloseSheet.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}

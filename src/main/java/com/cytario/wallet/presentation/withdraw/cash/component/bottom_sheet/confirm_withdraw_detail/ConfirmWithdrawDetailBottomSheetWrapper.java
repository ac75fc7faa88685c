/*
 * Composable lambda that renders the confirm-withdraw-detail bottom sheet for the captured view
 * model. It does not forward the changed flags it receives; it passes the value of
 * RecomposeScopeImplKt.a(1) as the sheet's flags instead.
 */
package com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.confirm_withdraw_detail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfirmWithdrawDetailBottomSheetWrapper
        implements Function2 {

    public final ConfirmWithdrawDetailBottomSheetViewModel viewModel;

    /**
     * Only the view model is stored, so every instance renders the same sheet whatever kind it was
     * given.
     */
    public ConfirmWithdrawDetailBottomSheetWrapper(ConfirmWithdrawDetailBottomSheetViewModel viewModel, int kind) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).intValue();
        ConfirmWithdrawDetailBottomSheetViewModel confirmWithdrawDetailBottomSheetViewModel = viewModel;
        // The flags handed to the sheet are the same on every call because the input is the
        // constant 1.
        int updatedChanged = RecomposeScopeImplKt.a(1);
        ConfirmWithdrawDetailBottomSheetKt.ConfirmWithdrawDetailBottomSheet(confirmWithdrawDetailBottomSheetViewModel, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}

/*
 * Composable lambda that draws the confirm-withdraw-detail sheet's toolbar with a fixed title
 * string and a close action. That close action is a kind-1 ConfirmWithdrawDetailBottomSheetActions
 * bound to the captured view model, so tapping it sends CloseSheet. The callback is stored in the
 * composition and reused until the view model changes.
 */
package com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.confirm_withdraw_detail;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.component.Bit24ProSheetToolbarKt;

import ir.myter.bit24.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ConfirmWithdrawDetailBottomSheetToolbar
        implements Function3 {

    public final ConfirmWithdrawDetailBottomSheetViewModel viewModel;

    public ConfirmWithdrawDetailBottomSheetToolbar(ConfirmWithdrawDetailBottomSheetViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object rawModel, Object rawComposer, Object rawChanged) {
        ConfirmWithdrawDetailBottomSheetUiModel confirmWithdrawDetailBottomSheetUiModel = (ConfirmWithdrawDetailBottomSheetUiModel) rawModel;
        Composer composer = (Composer) rawComposer;
        int changed = (Integer) rawChanged;
        // The second argument masks changed with 17, which is bits 0 and 4. For changed = 16 it is
        // false, and for 0, 1 or 17 it is true. When composer.q returns false, nothing is drawn
        // and composer.F is called instead.
        if (composer.q(changed & 1, (changed & 17) != 16)) {
            Modifier modifier = SizeKt.f(Modifier.Companion, 1.0f);
            ConfirmWithdrawDetailBottomSheetViewModel confirmWithdrawDetailBottomSheetViewModel = viewModel;
            boolean viewModelChanged = composer.A(confirmWithdrawDetailBottomSheetViewModel);
            Object onClose = composer.y();
            // Cached close callback, rebuilt when nothing is cached yet or the view model changed
            if (viewModelChanged || onClose == Composer.Companion.b) {
                // Kind 1 selects the close-sheet branch; kind 0 would send ProcessWithdraw through
                // a Function1 target and would fail the cast on this view model.
                onClose = new ConfirmWithdrawDetailBottomSheetActions(confirmWithdrawDetailBottomSheetViewModel, 1);
                composer.r(onClose);
            }
            // The toolbar title is the depositDetails string resource, and the cached onClose is
            // passed as the close callback.
            Bit24ProSheetToolbarKt.sheetToolbar(modifier, R.string.depositDetails, null, 0L, null, false, 0L, null, 0L, null, (Function0) onClose, composer, 6, 0, 1020);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}

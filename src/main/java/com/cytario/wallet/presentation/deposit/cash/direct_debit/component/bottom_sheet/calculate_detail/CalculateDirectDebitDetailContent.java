/*
 * Renders the top bar of the calculation detail bottom sheet as a Compose content lambda that
 * receives the sheet's UI model, a composer and change flags. It keeps a single dismiss callback
 * in the composer's remembered slot and hands it to CalculateDetailTopBar. When composer.q returns
 * false, the composer skips to the end of its group instead.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.calculate_detail;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class CalculateDirectDebitDetailContent implements Function3 {
    public final CalculateDirectDebitDetailBottomSheetViewModel viewModel;

    public CalculateDirectDebitDetailContent(CalculateDirectDebitDetailBottomSheetViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        CalculateDirectDebitDetailBottomSheetUiModel model = (CalculateDirectDebitDetailBottomSheetUiModel) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        if (composer.q(intValue & 1, (intValue & 0x11) != 16)) {
            CalculateDirectDebitDetailBottomSheetViewModel viewModel = this.viewModel;
            boolean z = composer.A(viewModel);
            Object remembered = composer.rememberedValue();
            // Reuse the remembered dismiss callback unless the view model changed.
            if (z || remembered == Composer.Companion.b) {
                // Kind 0 makes the callback send Dismiss to this view model. Storing it means
                // recompositions pass the same instance to the top bar.
                remembered = new CalculateDirectDebitDetailActions(viewModel, 0);
                composer.updateRememberedValue(remembered);
            }
            CalculateDirectDebitDetailBottomSheetKt.CalculateDetailTopBar((Function0) remembered, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Two-argument callback that draws SelectQuoteCoinBottomSheetKt.Content for the stored view model,
 * after casting its first argument to a Composer.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.select_quote_coin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectQuoteCoinSheetWrapper implements Function2 {
    public final SelectQuoteCoinBottomSheetViewModel viewModel;

    public SelectQuoteCoinSheetWrapper(SelectQuoteCoinBottomSheetViewModel viewModel, int flags) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composer, Object changedBits) {
        // The second argument is ignored. The same constant, updateChangedFlags(1), is passed on
        // every call, and the method always returns Unit.
        SelectQuoteCoinBottomSheetKt.Content(this.viewModel, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

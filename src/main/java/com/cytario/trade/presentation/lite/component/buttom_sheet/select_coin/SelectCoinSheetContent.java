/*
 * Two-argument callback that draws the select-coin bottom sheet. invoke() casts its first argument
 * to a Composer and calls SelectCoinBottomSheetScreen with the stored expanded flag, label and
 * view model.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.select_coin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectCoinSheetContent implements Function2 {
    public final boolean expanded;
    public final String label;
    public final SelectCoinBottomSheetViewModel viewModel;

    public SelectCoinSheetContent(boolean expanded, String label, SelectCoinBottomSheetViewModel viewModel, int flags) {
        this.expanded = expanded;
        this.label = label;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composer, Object changedBits) {
        // The second argument is ignored. The same constant, updateChangedFlags(1), is passed on
        // every call.
        SelectCoinBottomSheetKt.SelectCoinBottomSheetScreen(this.expanded, this.label, this.viewModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

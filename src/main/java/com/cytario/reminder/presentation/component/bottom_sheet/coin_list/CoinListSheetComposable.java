/*
 * Captures the arguments of a CoinListBottomSheet call so that Compose can rerun it as a
 * two-argument function taking a Composer and a changed value.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.coin_list;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CoinListSheetComposable implements Function2 {
    public final boolean isExpanded;
    public final String searchQuery;
    public final CoinListBottomSheetViewModel viewModel;

    /**
     * The changed argument is accepted but not stored, because invoke works out its own flags.
     */
    public CoinListSheetComposable(boolean isExpanded, String searchQuery, CoinListBottomSheetViewModel viewModel, int changed) {
        this.isExpanded = isExpanded;
        this.searchQuery = searchQuery;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The first argument must be a Composer, or this cast throws a ClassCastException.
        Composer composer = (Composer) composerObj;
        // Flags always come from updateChangedFlags applied to the constant 1, not from
        // changedObj.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        CoinListBottomSheetKt.CoinListBottomSheet(this.isExpanded, this.searchQuery, this.viewModel, composer, changedFlags);
        return Unit.INSTANCE;
    }
}

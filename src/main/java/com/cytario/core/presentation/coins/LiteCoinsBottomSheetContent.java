/*
 * Captures every argument of LiteCoinsBottomSheet, its view model included, so the sheet can be
 * composed again by calling invoke with a Composer. Each call passes the stored values through
 * unchanged, except the change flags, which get their lowest bit set and are normalized by
 * updateChangedFlags first.
 */
package com.cytario.core.presentation.coins;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LiteCoinsBottomSheetContent implements Function2 {
    public final Function0 onDismiss;
    public final LiteCoinSheetType sheetType;
    public final boolean fullScreen;
    public final String selectedCoinSymbol;
    public final boolean searchEnabled;
    public final int titleRes;
    public final boolean showFavorites;
    public final boolean showPrices;
    public final Function0 onAction;
    public final Function1 onCoinSelected;
    public final LiteCoinsSheetViewModel viewModel;
    /**
     * Change flags as given by the caller; only a derived copy is passed on, so this field holds
     * the same value for each invocation.
     */
    public final int changed;
    /**
     * Passed through as is, without the bit setting or normalization that changed receives.
     */
    public final int defaults;

    public LiteCoinsBottomSheetContent(Function0 onDismiss, LiteCoinSheetType sheetType, boolean fullScreen, String selectedCoinSymbol, boolean searchEnabled, int titleRes, boolean showFavorites, boolean showPrices, Function0 onAction, Function1 onCoinSelected, LiteCoinsSheetViewModel viewModel, int changed, int defaults) {
        this.onDismiss = onDismiss;
        this.sheetType = sheetType;
        this.fullScreen = fullScreen;
        this.selectedCoinSymbol = selectedCoinSymbol;
        this.searchEnabled = searchEnabled;
        this.titleRes = titleRes;
        this.showFavorites = showFavorites;
        this.showPrices = showPrices;
        this.onAction = onAction;
        this.onCoinSelected = onCoinSelected;
        this.viewModel = viewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Arguments follow the constructor's order, so adding a sheet parameter means adding a
        // field, a constructor parameter and a slot here together.
        LiteCoinsBottomSheetKt.LiteCoinsBottomSheet(this.onDismiss, this.sheetType, this.fullScreen, this.selectedCoinSymbol, this.searchEnabled, this.titleRes, this.showFavorites, this.showPrices, this.onAction, this.onCoinSelected, this.viewModel, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}

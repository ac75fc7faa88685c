/*
 * Captures the arguments of LiteCoinsBottomSheetContent, the sheet body that takes a
 * NavHostController, so it can be composed again through invoke with a Composer. Besides the
 * controller, it carries a UI state flow, an event flow and an event callback, plus display
 * options and callbacks like those of the plain sheet, with compact in place of fullScreen.
 */
package com.cytario.core.presentation.coins;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public final class LiteCoinsBottomSheetNavContent implements Function2 {
    public final NavHostController navController;
    public final StateFlow uiState;
    public final Flow events;
    public final Function1 onEvent;
    public final LiteCoinSheetType sheetType;
    public final Function0 onDismiss;
    public final String selectedCoinSymbol;
    public final boolean searchEnabled;
    public final int titleRes;
    public final boolean showFavorites;
    public final boolean showPrices;
    public final boolean compact;
    public final Function0 onAction;
    public final Function1 onCoinSelected;
    /**
     * First word of change flags; invoke sets its lowest bit before updateChangedFlags.
     */
    public final int changed;
    /**
     * Second word of change flags; it is only normalized, with no bit set. For example, a stored
     * changed1 of 8 reaches updateChangedFlags as 8, while a stored changed of 8 arrives as 9.
     */
    public final int changed1;

    public LiteCoinsBottomSheetNavContent(NavHostController navController, StateFlow uiState, Flow events, Function1 onEvent, LiteCoinSheetType sheetType, Function0 onDismiss, String selectedCoinSymbol, boolean searchEnabled, int titleRes, boolean showFavorites, boolean showPrices, boolean compact, Function0 onAction, Function1 onCoinSelected, int changed, int changed1) {
        this.navController = navController;
        this.uiState = uiState;
        this.events = events;
        this.onEvent = onEvent;
        this.sheetType = sheetType;
        this.onDismiss = onDismiss;
        this.selectedCoinSymbol = selectedCoinSymbol;
        this.searchEnabled = searchEnabled;
        this.titleRes = titleRes;
        this.showFavorites = showFavorites;
        this.showPrices = showPrices;
        this.compact = compact;
        this.onAction = onAction;
        this.onCoinSelected = onCoinSelected;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Argument order matches the constructor, followed by the composer and the two derived
        // flag words.
        LiteCoinsBottomSheetKt.LiteCoinsBottomSheetContent(this.navController, this.uiState, this.events, this.onEvent, this.sheetType, this.onDismiss, this.selectedCoinSymbol, this.searchEnabled, this.titleRes, this.showFavorites, this.showPrices, this.compact, this.onAction, this.onCoinSelected, composer, changedFlags, changedFlags1);
        return Unit.INSTANCE;
    }
}

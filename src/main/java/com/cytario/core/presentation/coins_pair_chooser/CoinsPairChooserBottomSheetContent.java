/*
 * Captures every argument of the CoinsPairChooserBottomSheet composable in final fields so the
 * call can be replayed later as a Function2 of composer and integer. The constructor stores nine
 * inputs plus changedFlags. invoke passes them back in the same order, together with the composer
 * it receives and a changed mask computed on each call. No field is reassigned after construction,
 * so every replay repeats the same inputs.
 */
package com.cytario.core.presentation.coins_pair_chooser;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.pro.markets.domain.entity.MarketListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposition callback for CoinsPairChooserBottomSheet.
public final class CoinsPairChooserBottomSheetContent implements Function2<Composer, Integer, Unit> {
    public final Modifier modifier;
    public final CoinsPairChooserViewModel viewModel;
    public final boolean isVisible;
    public final boolean isSearchEnabled;
    public final boolean isSelectable;
    public final String query;
    public final Function0<Unit> onDismiss;
    public final Function1<MarketListItem, Unit> onSelect;
    public final Function0<Unit> onAction;
    
    // The changed argument is not used.
    public CoinsPairChooserBottomSheetContent(Modifier modifier, CoinsPairChooserViewModel viewModel, 
                                           boolean isVisible, boolean isSearchEnabled, boolean isSelectable, 
                                           String query, Function0<Unit> onDismiss, Function1<MarketListItem, Unit> onSelect, 
                                           Function0<Unit> onAction, int changed, int changedFlags) {
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.isVisible = isVisible;
        this.isSearchEnabled = isSearchEnabled;
        this.isSelectable = isSelectable;
        this.query = query;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }
    
    /**
     * Passed on unchanged as the final argument on every replay, after the recomputed changed
     * mask.
     */
    public final int changedFlags;

    /**
     * The Integer argument is ignored; only the composer supplied by the caller reaches the
     * composable.
     */
    public Unit invoke(Composer composer, Integer i) {
        // The mask comes from a fixed constant passed through Compose's updateChangedFlags, not
        // from any stored value.
        int changed = RecomposeScopeImplKt.updateChangedFlags(3457);

        CoinsPairChooserBottomSheetKt.CoinsPairChooserBottomSheet(
                modifier,
                viewModel,
                isVisible,
                isSearchEnabled,
                isSelectable,
                query,
                onDismiss,
                onSelect,
                onAction,
                composer,
                changed,
                changedFlags);

        return Unit.INSTANCE;
    }
}

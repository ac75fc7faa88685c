/*
 * Produces composable content for the margin positions tab and two of its bottom sheets, as a
 * two-argument function that receives a Composer and an Integer of change flags. The constructor
 * fixes which of three bodies runs: mode 0 draws the position filter sheet, mode 1 draws the coin
 * pair chooser, and mode 2 calls MarginPositionsTabScreen. The sheet bodies read from the captured
 * tab model, build or reuse handler objects from this package in composer slots, and pass them as
 * callbacks to the sheet composables. The three generic fields change meaning with the mode, so
 * each cast in invoke depends on which constructor ran.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import com.cytario.core.presentation.coins_pair_chooser.CoinsPairChooserBottomSheetKt;
import com.cytario.pro.markets.domain.entity.MarketListItem;
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide;
import com.dokar.sheets.BottomSheetState;
import com.garlania.bit24.presentation.component.MarginPositionFilterSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MarginPositionsSheetContent implements Function2<Object, Object, Object> {

    public final int mode;
    /**
     * Holds the NavHostController in mode 2 and the MarginPositionsTabUiModel in modes 0 and 1.
     */
    public final Object primary;
    /**
     * Holds the back callback in mode 2 and the CoroutineScope in modes 0 and 1.
     */
    public final Object secondary;
    /**
     * Holds the detail callback in mode 2 and the BottomSheetState in modes 0 and 1.
     */
    public final Object tertiary;
    public final MarginPositionsViewModel viewModel;

    // The trailing int is ignored; this constructor always builds the tab screen content.
    public MarginPositionsSheetContent(NavHostController navController, Function0 onBack, Function1 onOpenPositionDetail, MarginPositionsViewModel marginPositionsViewModel, int flags) {
        this.mode = 2;
        this.primary = navController;
        this.secondary = onBack;
        this.tertiary = onOpenPositionDetail;
        this.viewModel = marginPositionsViewModel;
    }

    /**
     * Mode 1 constructor: it differs from the mode 0 constructor at the end of the class only in
     * parameter order, with the view model second instead of last.
     */
    public MarginPositionsSheetContent(MarginPositionsTabUiModel marginPositionsTabUiModel, MarginPositionsViewModel marginPositionsViewModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState) {
        this.mode = 1;
        this.primary = marginPositionsTabUiModel;
        this.viewModel = marginPositionsViewModel;
        this.secondary = coroutineScope;
        this.tertiary = bottomSheetState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                final MarginPositionsTabUiModel currentModel = (MarginPositionsTabUiModel) this.primary;
                final CoroutineScope scope = (CoroutineScope) this.secondary;
                final BottomSheetState sheetState = (BottomSheetState) this.tertiary;
                final Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // The body runs only when composer.q returns true; otherwise composer.F is called
                // and nothing is drawn. The second argument is false only when the low two bits of
                // the flags equal 2, so a flag value of 2 or 6 passes false while 0, 1 or 3 pass
                // true.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    MarginOrderSide selectedSide = currentModel.selectedSide;
                    // Each block below pairs one composer.y read with a cast to the type built in
                    // that block, so their order and types must stay aligned.
                    boolean changed = composer.A(scope) | composer.M(sheetState);
                    MarginPositionsViewModel viewModel = this.viewModel;
                    boolean changed1 = changed | composer.A(viewModel);
                    Object nextSlot = composer.y();
                    Composer$Companion$Empty$1 empty = Composer.Companion.b;
                    // Remembered callbacks are rebuilt only when their inputs changed
                    if (changed1 || nextSlot == empty) {
                        nextSlot = new MarginPositionsFilterHandler(scope, sheetState, viewModel);
                        composer.r(nextSlot);
                    }
                    Function2 function2 = (Function2) nextSlot;
                    boolean changed2 = composer.A(scope) | composer.M(sheetState) | composer.A(viewModel);
                    Object nextSlot2 = composer.y();
                    if (changed2 || nextSlot2 == empty) {
                        // Mode 0 of MarginPositionsMarketHandler is used here, so the filter
                        // sheet's market callback hands the sheet state and view model to
                        // BuildersKt.c without clearing the selection.
                        nextSlot2 = new MarginPositionsMarketHandler(scope, sheetState, viewModel);
                        composer.r(nextSlot2);
                    }
                    Function0 function02 = (Function0) nextSlot2;
                    boolean changed3 = composer.A(scope) | composer.M(sheetState);
                    Object nextSlot3 = composer.y();
                    if (changed3 || nextSlot3 == empty) {
                        // Launcher mode 3 is passed as the filter sheet's last callback, and its
                        // change check leaves out the view model, so only the scope and sheet
                        // state decide whether it is rebuilt.
                        nextSlot3 = new MarginPositionsSheetLauncher(scope, sheetState, 3);
                        composer.r(nextSlot3);
                    }
                    MarginPositionFilterSheetKt.MarginPositionFilterSheet(selectedSide, null, function2, function02, false, false, (Function0) nextSlot3, composer, 196608, 18);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final MarginPositionsTabUiModel currentModel = (MarginPositionsTabUiModel) this.primary;
                final CoroutineScope scope = (CoroutineScope) this.secondary;
                final BottomSheetState sheetState = (BottomSheetState) this.tertiary;
                final Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    MarketListItem marketListItem = currentModel.selectedMarket;
                    // A null selected market gives a null id, which goes through to the chooser as
                    // it is, with no default.
                    String str2 = marketListItem != null ? marketListItem.id : null;
                    MarginPositionsViewModel viewModel = this.viewModel;
                    boolean changed = composer.A(viewModel) | composer.A(scope) | composer.M(sheetState);
                    Object nextSlot = composer.y();
                    Composer$Companion$Empty$1 empty = Composer.Companion.b;
                    if (changed || nextSlot == empty) {
                        // In mode 1 the handler sends OnSelectedMarket(null) before handing the
                        // sheet state to BuildersKt.c, so this callback clears the market filter.
                        nextSlot = new MarginPositionsMarketHandler(viewModel, scope, sheetState);
                        composer.r(nextSlot);
                    }
                    Function0 function03 = (Function0) nextSlot;
                    boolean changed1 = composer.A(viewModel) | composer.A(scope) | composer.M(sheetState);
                    Object nextSlot2 = composer.y();
                    if (changed1 || nextSlot2 == empty) {
                        nextSlot2 = new MarginPositionsMarketSelectHandler(viewModel, scope, sheetState);
                        composer.r(nextSlot2);
                    }
                    Function1 function1 = (Function1) nextSlot2;
                    boolean changed2 = composer.A(scope) | composer.M(sheetState);
                    Object nextSlot3 = composer.y();
                    if (changed2 || nextSlot3 == empty) {
                        // Launcher mode 4 is passed as the chooser's last callback and, like mode
                        // 3 above, depends only on the scope and sheet state.
                        nextSlot3 = new MarginPositionsSheetLauncher(scope, sheetState, 4);
                        composer.r(nextSlot3);
                    }
                    CoinsPairChooserBottomSheetKt.CoinsPairChooserBottomSheet(null, null, true, false, false, str2, function03, function1, (Function0) nextSlot3, composer, 3456, 19);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            default: {
                final NavHostController navigationController = (NavHostController) this.primary;
                final Function0 onBack = (Function0) this.secondary;
                final Function1 onOpenPositionDetail = (Function1) this.tertiary;
                final Composer composer = (Composer) composerArg;
                // The flags passed on come from RecomposeScopeImplKt.a(1), not from changedArg,
                // which this branch never reads.
                int updatedFlags = RecomposeScopeImplKt.a(1);
                MarginPositionsTabScreenKt.MarginPositionsTabScreen(navigationController, onBack, onOpenPositionDetail, this.viewModel, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Mode 0 constructor, used for the filter sheet: it takes the same parameter types as the mode
     * 1 constructor, with the view model last.
     */
    public MarginPositionsSheetContent(MarginPositionsTabUiModel marginPositionsTabUiModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState, MarginPositionsViewModel marginPositionsViewModel) {
        this.mode = 0;
        this.primary = marginPositionsTabUiModel;
        this.secondary = coroutineScope;
        this.tertiary = bottomSheetState;
        this.viewModel = marginPositionsViewModel;
    }
}

/*
 * Supplies the body of one of two bottom sheets for the positions history tab as a two-argument
 * Compose content lambda. Variant 0 shows MarginPositionFilterSheet with the ui model's order side
 * and position status; variant 1 shows CoinsPairChooserBottomSheet with the selected market's id.
 * Both variants build their callbacks from the same scope, view model and sheet state. Each
 * callback object is taken from y() and is rebuilt and passed to r() only when its combined flag
 * is true or y() returned the Composer.Companion.b value.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positionsHistory;

import androidx.compose.runtime.Composer;

import com.cytario.core.presentation.coins_pair_chooser.CoinsPairChooserBottomSheetKt;
import com.cytario.pro.markets.domain.entity.MarketListItem;
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide;
import com.cytario.services.pro.margin.domain.entity.positions.MarginPositionStatus;
import com.dokar.sheets.BottomSheetState;
import com.garlania.bit24.presentation.component.MarginPositionFilterSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PositionsHistoryFilterContent implements Function2 {
    /**
     * Set only by the constructor used: the (uiModel, scope, viewModel, sheetState) order gives 0
     * and the (uiModel, viewModel, scope, sheetState) order gives 1, so swapping the middle two
     * arguments switches the sheet shown.
     */
    public final int variant;
    public final MarginPositionsHistoryTabUiModel uiModel;
    public final CoroutineScope coroutineScope;
    public final MarginPositionsHistoryViewModel viewModel;
    public final BottomSheetState sheetState;

    public PositionsHistoryFilterContent(MarginPositionsHistoryTabUiModel marginPositionsHistoryTabUiModel, CoroutineScope coroutineScope, MarginPositionsHistoryViewModel marginPositionsHistoryViewModel, BottomSheetState bottomSheetState) {
        this.variant = 0;
        this.uiModel = marginPositionsHistoryTabUiModel;
        this.coroutineScope = coroutineScope;
        this.viewModel = marginPositionsHistoryViewModel;
        this.sheetState = bottomSheetState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Unboxed straight to int, so the second argument must be an Integer; null throws
        // NullPointerException here.
        int changed = (Integer) obj2;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Worked values: changed 3 gives q(1, true), changed 2 gives q(0, false) and
                // changed 0 gives q(0, true); when q returns false, no callback is built and only
                // F is called.
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    MarginPositionsHistoryTabUiModel marginPositionsHistoryTabUiModel = this.uiModel;
                    MarginPositionStatus marginPositionStatus = marginPositionsHistoryTabUiModel.positionStatus;
                    MarginOrderSide marginOrderSide = marginPositionsHistoryTabUiModel.orderSide;
                    CoroutineScope coroutineScope = this.coroutineScope;
                    MarginPositionsHistoryViewModel marginPositionsHistoryViewModel = this.viewModel;
                    BottomSheetState bottomSheetState = this.sheetState;
                    // The non-short-circuit | runs all three composer calls even after one returns
                    // true; every flag below follows the same pattern.
                    boolean filterChanged = composer.A(coroutineScope) | composer.A(marginPositionsHistoryViewModel) | composer.M(bottomSheetState);
                    Object filterCallback = composer.y();
                    Object empty = Composer.Companion.b;
                    if (filterChanged || filterCallback == empty) {
                        // Passed to the filter sheet as its Function2 argument, built with id 0
                        // from the scope, view model and sheet state.
                        filterCallback = new PositionsHistoryCallback(coroutineScope, marginPositionsHistoryViewModel, bottomSheetState, 0);
                        composer.r(filterCallback);
                    }
                    Function2 function2 = (Function2) filterCallback;
                    boolean resetChanged = composer.A(coroutineScope) | composer.M(bottomSheetState) | composer.A(marginPositionsHistoryViewModel);
                    Object resetCallback = composer.y();
                    if (resetChanged || resetCallback == empty) {
                        // The scope-first constructor order selects action 0 of
                        // PositionsHistorySheetActionCallback, which hands a block built from the
                        // sheet state and view model to BuildersKt.c.
                        resetCallback = new PositionsHistorySheetActionCallback(coroutineScope, bottomSheetState, marginPositionsHistoryViewModel);
                        composer.r(resetCallback);
                    }
                    Function0 function0 = (Function0) resetCallback;
                    boolean closeChanged = composer.A(coroutineScope) | composer.M(bottomSheetState);
                    Object closeCallback = composer.y();
                    if (closeChanged || closeCallback == empty) {
                        // Id 1 makes PositionsHistorySheetCallback read its two slots as scope
                        // then sheet state, so this argument order must be kept.
                        closeCallback = new PositionsHistorySheetCallback(1, coroutineScope, bottomSheetState);
                        composer.r(closeCallback);
                    }
                    // Order side comes before position status, followed by the filter, reset and
                    // close callbacks; the close callback is cast back to Function0 only here.
                    MarginPositionFilterSheetKt.MarginPositionFilterSheet(marginOrderSide, marginPositionStatus, function2, function0, false, false, (Function0) closeCallback, composer, 0, 48);
                } else {
                    composer.F();
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                if (composer2.q(changed & 1, (changed & 3) != 2)) {
                    MarketListItem marketListItem = this.uiModel.selectedMarket;
                    // With no market selected, the chooser gets null instead of an id.
                    String str = marketListItem != null ? marketListItem.id : null;
                    MarginPositionsHistoryViewModel marginPositionsHistoryViewModel2 = this.viewModel;
                    boolean clearChanged = composer2.A(marginPositionsHistoryViewModel2);
                    CoroutineScope coroutineScope2 = this.coroutineScope;
                    clearChanged = clearChanged | composer2.A(coroutineScope2);
                    BottomSheetState bottomSheetState2 = this.sheetState;
                    clearChanged = clearChanged | composer2.M(bottomSheetState2);
                    Object clearCallback = composer2.y();
                    Object empty2 = Composer.Companion.b;
                    if (clearChanged || clearCallback == empty2) {
                        // The view-model-first constructor order selects action 1, which sends
                        // OnSelectedMarket(null) before handing the sheet-state block to
                        // BuildersKt.c.
                        clearCallback = new PositionsHistorySheetActionCallback(marginPositionsHistoryViewModel2, coroutineScope2, bottomSheetState2);
                        composer2.r(clearCallback);
                    }
                    Function0 function02 = (Function0) clearCallback;
                    boolean selectChanged = composer2.A(marginPositionsHistoryViewModel2) | composer2.A(coroutineScope2) | composer2.M(bottomSheetState2);
                    Object selectCallback = composer2.y();
                    if (selectChanged || selectCallback == empty2) {
                        // Passed as the chooser's Function1 argument, built from the view model,
                        // scope and sheet state.
                        selectCallback = new PositionsHistoryMarketSelectionHandler(marginPositionsHistoryViewModel2, coroutineScope2, bottomSheetState2);
                        composer2.r(selectCallback);
                    }
                    Function1 function1 = (Function1) selectCallback;
                    boolean closeChanged2 = composer2.A(coroutineScope2) | composer2.M(bottomSheetState2);
                    Object closeCallback2 = composer2.y();
                    if (closeChanged2 || closeCallback2 == empty2) {
                        // Id 2 rather than the filter sheet's 1, so each sheet's close callback
                        // builds its own block class.
                        closeCallback2 = new PositionsHistorySheetCallback(2, coroutineScope2, bottomSheetState2);
                        composer2.r(closeCallback2);
                    }
                    // The market id goes in the sixth slot, followed by the clear, select and
                    // close callbacks; the two leading nulls and the three booleans stay fixed for
                    // this sheet.
                    CoinsPairChooserBottomSheetKt.CoinsPairChooserBottomSheet(null, null, true, false, false, str, function02, function1, (Function0) closeCallback2, composer2, 3456, 19);
                } else {
                    composer2.F();
                }
                return unit;
        }
    }

    public PositionsHistoryFilterContent(MarginPositionsHistoryTabUiModel marginPositionsHistoryTabUiModel, MarginPositionsHistoryViewModel marginPositionsHistoryViewModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState) {
        this.variant = 1;
        this.uiModel = marginPositionsHistoryTabUiModel;
        this.coroutineScope = coroutineScope;
        this.viewModel = marginPositionsHistoryViewModel;
        this.sheetState = bottomSheetState;
    }
}

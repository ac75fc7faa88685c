/*
 * Bundles a view model, coroutine scope and bottom-sheet state into a no-argument callback. Its
 * action is fixed by which constructor is called, and both constructors take the same three types
 * in a different order.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positionsHistory;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class PositionsHistorySheetActionCallback implements Function0 {
    public final int actionId;
    public final MarginPositionsHistoryViewModel viewModel;
    public final CoroutineScope coroutineScope;
    public final BottomSheetState sheetState;

    /**
     * The order scope, sheet state, view model selects action 0: invoke hands one block built from
     * the sheet state and view model to BuildersKt.c on the scope.
     */
    public PositionsHistorySheetActionCallback(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, MarginPositionsHistoryViewModel marginPositionsHistoryViewModel) {
        this.actionId = 0;
        this.coroutineScope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.viewModel = marginPositionsHistoryViewModel;
    }

    /**
     * The order view model, scope, sheet state selects action 1; swapping arguments between the
     * two orders silently changes which action runs.
     */
    public PositionsHistorySheetActionCallback(MarginPositionsHistoryViewModel marginPositionsHistoryViewModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState) {
        this.actionId = 1;
        this.viewModel = marginPositionsHistoryViewModel;
        this.coroutineScope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                BuildersKt.c(this.coroutineScope, null, null, new MarginPositionsHistoryTabScreenKt$MarginPositionsHistoryTabScreen$6$1$2$2$1$1(this.sheetState, this.viewModel, null), 3);
                return Unit.INSTANCE;
            default:
                // The market selection is reset to null on the view model synchronously, before
                // the sheet-state block is handed to BuildersKt.c.
                this.viewModel.onAction(new MarginPositionsHistoryTabUiAction.OnSelectedMarket(null));
                BuildersKt.c(this.coroutineScope, null, null, new MarginPositionsHistoryTabScreenKt$MarginPositionsHistoryTabScreen$6$1$3$1$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
        }
    }
}

/*
 * A no-argument callback whose behaviour is fixed by the constructor that built it. Case 0 passes
 * the scope and a suspend body holding sheetState and viewModel to BuildersKt.c. Case 1 first
 * sends OnSelectedMarket(null) to the view model, then does the same with a body holding only
 * sheetState.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.openOrders;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class MarginOpenOrdersSheetHandler implements Function0<Unit> {
    private final MarginOpenOrdersTabViewModel viewModel;
    private final CoroutineScope scope;
    private final BottomSheetState sheetState;
    /**
     * This can only be 0 or 1. The two constructors differ only in parameter order, so swapping
     * arguments at a call site swaps the behaviour.
     */
    private final int caseIndex;

    // Launches the sheet coroutine that works on the view model
    public MarginOpenOrdersSheetHandler(CoroutineScope scope, BottomSheetState sheetState, MarginOpenOrdersTabViewModel viewModel) {
        this.caseIndex = 0;
        this.scope = scope;
        this.sheetState = sheetState;
        this.viewModel = viewModel;
    }

    // Clears the selected market, then launches the sheet coroutine
    public MarginOpenOrdersSheetHandler(MarginOpenOrdersTabViewModel viewModel, CoroutineScope scope, BottomSheetState sheetState) {
        this.caseIndex = 1;
        this.viewModel = viewModel;
        this.scope = scope;
        this.sheetState = sheetState;
    }

    @Override
    public Unit invoke() {
        switch (this.caseIndex) {
            case 0: {
                BuildersKt.c(this.scope, null, null, new MarginOpenOrdersTabKt$MarginOpenOrdersTab$7$1$8$2$1$1(this.sheetState, this.viewModel, null), 3);
                break;
            }
            case 1: {
                // handleAction is called before the coroutine body is even built, so the cleared
                // market reaches the view model first.
                MarginOpenOrdersTabUiAction action = (MarginOpenOrdersTabUiAction)(new MarginOpenOrdersTabUiAction.OnSelectedMarket(null));
                this.viewModel.handleAction(action);
                BuildersKt.c(this.scope, null, null, new MarginOpenOrdersTabKt$MarginOpenOrdersTab$7$1$9$1$1$1(this.sheetState, null), 3);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}

/*
 * A no-argument callback for the order history tab whose behaviour is fixed by the constructor
 * that built it. Case 0 sends OnSelectedMarket(null) to the view model, then passes the scope and
 * a suspend body holding sheetState to BuildersKt.c. Case 1 only passes a body holding both
 * sheetState and viewModel.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.orderHistory;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class MarginOrdersHistoryLaunchHandler implements Function0<Unit> {
    private final MarginOrdersHistoryViewModel viewModel;
    private final CoroutineScope scope;
    private final BottomSheetState sheetState;
    /**
     * The numbering is the reverse of MarginOpenOrdersSheetHandler: here the constructor with
     * viewModel first is case 0. MarginOrdersHistoryDetailsSheetContent uses case 1 for the filter
     * launch and case 0 for the chooser dismiss.
     */
    private final int caseIndex;

    // Clears the selected market, then launches the sheet coroutine
    public MarginOrdersHistoryLaunchHandler(MarginOrdersHistoryViewModel viewModel, CoroutineScope scope, BottomSheetState sheetState) {
        this.caseIndex = 0;
        this.viewModel = viewModel;
        this.scope = scope;
        this.sheetState = sheetState;
    }

    // Launches the sheet coroutine that works on the view model
    public MarginOrdersHistoryLaunchHandler(CoroutineScope scope, BottomSheetState sheetState, MarginOrdersHistoryViewModel viewModel) {
        this.caseIndex = 1;
        this.scope = scope;
        this.sheetState = sheetState;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke() {
        switch (this.caseIndex) {
            case 0: {
                MarginOrdersHistoryTabUiAction action = (MarginOrdersHistoryTabUiAction)(new MarginOrdersHistoryTabUiAction.OnSelectedMarket(null));
                this.viewModel.handleAction(action);
                BuildersKt.c(this.scope, null, null, new MarginOrdersHistoryTabScreenKt$MarginOrdersHistoryTabScreen$6$1$7$1$1$1(this.sheetState, null), 3);
                break;
            }
            case 1: {
                BuildersKt.c(this.scope, null, null, new MarginOrdersHistoryTabScreenKt$MarginOrdersHistoryTabScreen$6$1$6$2$1$1(this.sheetState, this.viewModel, null), 3);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}

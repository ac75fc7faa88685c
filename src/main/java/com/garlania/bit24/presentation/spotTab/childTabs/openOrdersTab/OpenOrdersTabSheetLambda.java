/*
 * Bundles three no-argument callbacks that share one view model, coroutine scope and bottom-sheet
 * state, and chooses the body by caseIndex. Cases 0 and 1 build a screen block from the sheet
 * state and view model and pass it, with the scope, to BuildersKt.c. Any other index first sends
 * OnSelectedMarket with a null market, then passes a block built from the sheet state alone.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class OpenOrdersTabSheetLambda implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int caseIndex;
    public final OpenOrdersTabViewModel viewModel;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    /**
     * Fixes caseIndex at 2, so this constructor always yields the market-clearing default branch.
     */
    public OpenOrdersTabSheetLambda(OpenOrdersTabViewModel viewModel, CoroutineScope scope, BottomSheetState sheetState) {
        caseIndex = 2;
        this.viewModel = viewModel;
        this.scope = scope;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                OpenOrdersTabScreenKt$OpenOrdersTabScreen$6$1$6$2$1$1 o = new OpenOrdersTabScreenKt$OpenOrdersTabScreen$6$1$6$2$1$1(sheetState, viewModel, null);
                BuildersKt.c(scope, null, null, o, 3);
                break;
            }
            case 1: {
                OpenOrdersTabScreenKt$OpenOrdersTabScreen$6$1$5$1$1$1 o = new OpenOrdersTabScreenKt$OpenOrdersTabScreen$6$1$5$1$1$1(sheetState, viewModel, null);
                BuildersKt.c(scope, null, null, o, 3);
                break;
            }
            default: {
                OpenOrdersTabUiAction.OnSelectedMarket market = new OpenOrdersTabUiAction.OnSelectedMarket(null);
                // The action is sent before the block is handed to BuildersKt.c.
                viewModel.onAction(market);
                OpenOrdersTabScreenKt$OpenOrdersTabScreen$6$1$7$1$1$1 o = new OpenOrdersTabScreenKt$OpenOrdersTabScreen$6$1$7$1$1$1(sheetState, null);
                BuildersKt.c(scope, null, null, o, 3);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Lets the caller choose the branch: 0 and 1 pick the two block-only bodies, and any other
     * value picks the default.
     */
    public OpenOrdersTabSheetLambda(CoroutineScope scope, BottomSheetState sheetState, OpenOrdersTabViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.scope = scope;
        this.sheetState = sheetState;
        this.viewModel = viewModel;
    }
}

/*
 * Provides two no-argument callbacks for market selection on the margin positions tab, and the
 * constructor that runs picks which one. The scope-first constructor sets mode 0, whose invoke
 * hands the sheet state and view model to BuildersKt.c. The view-model-first constructor sets mode
 * 1, whose invoke first clears the selected market with OnSelectedMarket(null) and then hands only
 * the sheet state to BuildersKt.c. MarginPositionsSheetContent builds mode 0 for the filter sheet
 * and mode 1 for the coin pair chooser.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positions;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class MarginPositionsMarketHandler implements Function0<Unit> {

    public final int mode;
    public final MarginPositionsViewModel viewModel;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    public MarginPositionsMarketHandler(CoroutineScope coroutineScope, BottomSheetState sheetState, MarginPositionsViewModel viewModel) {
        this.mode = 0;
        this.scope = coroutineScope;
        this.sheetState = sheetState;
        this.viewModel = viewModel;
    }

    /**
     * Takes the same three values as the constructor above in a different order, and the order
     * alone selects mode 1, so swapping the arguments changes the behaviour.
     */
    public MarginPositionsMarketHandler(MarginPositionsViewModel viewModel, CoroutineScope coroutineScope, BottomSheetState sheetState) {
        this.mode = 1;
        this.viewModel = viewModel;
        this.scope = coroutineScope;
        this.sheetState = sheetState;
    }

    @Override
    public final Unit invoke() {
        switch (this.mode) {
            case 0: {
                final CoroutineScope coroutineScope = this.scope;
                final BottomSheetState bottomSheetState = this.sheetState;
                final MarginPositionsViewModel viewModel = this.viewModel;
                BuildersKt.c(coroutineScope, null, null, new MarginPositionsTabScreenKt$MarginPositionsTabScreen$8$1$8$2$1$1(bottomSheetState, viewModel, null), 3);
                break;
            }
            default: {
                final MarginPositionsViewModel viewModel = this.viewModel;
                final CoroutineScope coroutineScope = this.scope;
                final BottomSheetState bottomSheetState = this.sheetState;
                viewModel.reduceState(new MarginPositionsTabUiAction.OnSelectedMarket(null));
                BuildersKt.c(coroutineScope, null, null, new MarginPositionsTabScreenKt$MarginPositionsTabScreen$8$1$9$1$1$1(bottomSheetState, null), 3);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

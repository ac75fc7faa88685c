/*
 * Starts the block SpotTradeScreenKt$SpotTradeScreen$10$2$2$5$1$1 on the stored coroutine scope
 * through BuildersKt.c. The block gets the sheet state, both UI models and the view model captured
 * at construction. Each invoke creates a fresh block from the same captured values and returns
 * Unit.
 */
package com.cytario.spot_trade.presentation;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SpotTradeScreenLauncher implements Function0 {
    public final SpotTradeUiModel uiModel;
    public final SpotTradeUiModel otherUiModel;
    public final SpotTradeViewModel viewModel;
    public final BottomSheetState sheetState;
    public final CoroutineScope scope;

    /**
     * The third argument becomes uiModel and the fourth otherUiModel, and the block receives them
     * in that order, so swapping them at a call site swaps their roles in the block.
     */
    public SpotTradeScreenLauncher(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, SpotTradeUiModel spotTradeUiModel, SpotTradeUiModel spotTradeUiModel2, SpotTradeViewModel spotTradeViewModel) {
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.uiModel = spotTradeUiModel;
        this.otherUiModel = spotTradeUiModel2;
        this.viewModel = spotTradeViewModel;
    }

    @Override
    public final Object invoke() {
        SpotTradeViewModel spotTradeViewModel = this.viewModel;
        SpotTradeUiModel spotTradeUiModel = this.otherUiModel;
        SpotTradeUiModel spotTradeUiModel2 = this.uiModel;
        BottomSheetState bottomSheetState = this.sheetState;
        SpotTradeScreenKt$SpotTradeScreen$10$2$2$5$1$1 spotTradeScreenKt$SpotTradeScreen$10$2$2$5$1$1 = new SpotTradeScreenKt$SpotTradeScreen$10$2$2$5$1$1(bottomSheetState, spotTradeUiModel2, spotTradeUiModel, spotTradeViewModel, null);
        CoroutineScope coroutineScope = this.scope;
        BuildersKt.c(coroutineScope, null, null, spotTradeScreenKt$SpotTradeScreen$10$2$2$5$1$1, 3);
        return Unit.INSTANCE;
    }
}

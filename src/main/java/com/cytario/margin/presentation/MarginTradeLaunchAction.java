/*
 * Wraps one launch as a no-argument callback: each invoke builds a new
 * MarginTradeScreenKt$MarginTradeScreen$15$1$24$5$1$1 block from the sheet state, both ui models
 * and the view model, passes it with the stored scope to BuildersKt.c, and returns Unit.
 */
package com.cytario.margin.presentation;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class MarginTradeLaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final MarginTradeUiModel uiModel;
    public final MarginTradeViewModel viewModel;
    public final MarginTradeUiModel secondUiModel;

    public MarginTradeLaunchAction(CoroutineScope scope, BottomSheetState sheetState, MarginTradeUiModel uiModel, MarginTradeViewModel viewModel, MarginTradeUiModel secondUiModel) {
        this.scope = scope;
        this.sheetState = sheetState;
        this.uiModel = uiModel;
        this.viewModel = viewModel;
        this.secondUiModel = secondUiModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The two ui models go to the block in constructor order, uiModel before secondUiModel;
        // swapping them changes which model the block gets in each position.
        BuildersKt.c(this.scope, null, null, new MarginTradeScreenKt$MarginTradeScreen$15$1$24$5$1$1(this.sheetState, this.uiModel, this.viewModel, this.secondUiModel, null), 3);
        return Unit.INSTANCE;
    }
}

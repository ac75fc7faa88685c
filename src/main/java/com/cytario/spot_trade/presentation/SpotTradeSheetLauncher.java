/*
 * Starts SpotTradeScreenKt$SpotTradeScreen$10$2$6$1$1$1 through BuildersKt.c on the captured
 * scope, passing it the captured UI model, sheet state and view model, and returns Unit. A new
 * block is built on each invoke.
 */
package com.cytario.spot_trade.presentation;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SpotTradeSheetLauncher implements Function0 {
    public final BottomSheetState sheetState;
    public final CoroutineScope scope;
    public final SpotTradeViewModel viewModel;
    public final SpotTradeUiModel uiModel;

    /**
     * The constructor takes the scope and model before the sheet state, while the block takes the
     * model, sheet state and then view model, so keep both orders in mind when changing either.
     */
    public SpotTradeSheetLauncher(CoroutineScope coroutineScope, SpotTradeUiModel spotTradeUiModel, BottomSheetState bottomSheetState, SpotTradeViewModel spotTradeViewModel) {
        this.scope = coroutineScope;
        this.uiModel = spotTradeUiModel;
        this.sheetState = bottomSheetState;
        this.viewModel = spotTradeViewModel;
    }

    @Override
    public final Object invoke() {
        SpotTradeViewModel spotTradeViewModel = this.viewModel;
        SpotTradeUiModel spotTradeUiModel = this.uiModel;
        BottomSheetState bottomSheetState = this.sheetState;
        SpotTradeScreenKt$SpotTradeScreen$10$2$6$1$1$1 spotTradeScreenKt$SpotTradeScreen$10$2$6$1$1$1 = new SpotTradeScreenKt$SpotTradeScreen$10$2$6$1$1$1(spotTradeUiModel, bottomSheetState, spotTradeViewModel, null);
        CoroutineScope coroutineScope = this.scope;
        BuildersKt.c(coroutineScope, null, null, spotTradeScreenKt$SpotTradeScreen$10$2$6$1$1$1, 3);
        return Unit.INSTANCE;
    }
}

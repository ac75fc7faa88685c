/*
 * Launches one of three coroutine blocks for the margin trade screen, chosen by kind. Each block
 * is built from the view model and the bottom sheet state, then handed with the stored scope to
 * BuildersKt.c.
 */
package com.cytario.margin.presentation;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class MarginTradeSideEffect implements Function0 {
    // Selects which coroutine this callback launches.
    public final int kind;
    public final CoroutineScope scope;

    public final MarginTradeViewModel viewModel;
    public final BottomSheetState sheetState;

    public MarginTradeSideEffect(CoroutineScope scope, MarginTradeViewModel viewModel, BottomSheetState sheetState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.viewModel = viewModel;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 each have their own block; every other value, negative or above 1, takes
        // the default block.
        switch (this.kind) {
            case 0: {
                MarginTradeScreenKt$MarginTradeScreen$15$1$9$1$1 block = new MarginTradeScreenKt$MarginTradeScreen$15$1$9$1$1(this.viewModel, this.sheetState, null);
                BuildersKt.c(this.scope, null, null, block, 3);
                break;
            }
            case 1: {
                MarginTradeScreenKt$MarginTradeScreen$15$1$15$3$1$1 block = new MarginTradeScreenKt$MarginTradeScreen$15$1$15$3$1$1(this.viewModel, this.sheetState, null);
                BuildersKt.c(this.scope, null, null, block, 3);
                break;
            }
            default: {
                MarginTradeScreenKt$MarginTradeScreen$15$1$15$4$1$1 block = new MarginTradeScreenKt$MarginTradeScreen$15$1$15$4$1$1(this.viewModel, this.sheetState, null);
                BuildersKt.c(this.scope, null, null, block, 3);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * This constructor fixes kind at 1, so invoke always takes the case-1 block. Its parameter
     * order puts the sheet state before the view model, unlike the four-argument constructor.
     */
    public MarginTradeSideEffect(CoroutineScope scope, BottomSheetState sheetState, MarginTradeViewModel viewModel) {
        this.kind = 1;
        this.scope = scope;
        this.sheetState = sheetState;
        this.viewModel = viewModel;
    }
}

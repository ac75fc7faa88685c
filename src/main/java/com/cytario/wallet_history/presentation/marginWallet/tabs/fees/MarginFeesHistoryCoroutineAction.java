/*
 * Zero-argument callback that launches a coroutine in the captured scope; the coroutine body holds
 * the view model and the bottom sheet state, and kind picks one of three bodies. In the sheets
 * content shown, kind 0 is the fee filter decline handler, kind 1 the market select handler of the
 * coins pair chooser, and kind 2 the date deselect handler.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.fees;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class MarginFeesHistoryCoroutineAction implements Function0 {
    // Selects which coroutine is launched.
    public final int kind;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final MarginFeesHistoryViewModel viewModel;

    public MarginFeesHistoryCoroutineAction(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, MarginFeesHistoryViewModel marginFeesHistoryViewModel, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.viewModel = marginFeesHistoryViewModel;
    }

    /**
     * Shorthand constructor that always sets kind 0. Its parameter order differs from the
     * four-argument constructor, so check the types when calling it.
     */
    public MarginFeesHistoryCoroutineAction(MarginFeesHistoryViewModel marginFeesHistoryViewModel, BottomSheetState bottomSheetState, CoroutineScope coroutineScope) {
        this.kind = 0;
        this.viewModel = marginFeesHistoryViewModel;
        this.sheetState = bottomSheetState;
        this.scope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every branch calls BuildersKt.c with the scope, two nulls, a fresh body and 3, then
        // returns Unit; any kind other than 0 or 1 takes the default body.
        switch (this.kind) {
            case 0:
                BuildersKt.c(this.scope, null, null, new MarginFeesHistoryTabContentKt$MarginFeesHistoryTabContent$6$1$2$2$1$1(this.viewModel, this.sheetState, null), 3);
                return Unit.INSTANCE;
            case 1:
                BuildersKt.c(this.scope, null, null, new MarginFeesHistoryTabContentKt$MarginFeesHistoryTabContent$6$1$1$1$1$1(this.viewModel, this.sheetState, null), 3);
                return Unit.INSTANCE;
            default:
                BuildersKt.c(this.scope, null, null, new MarginFeesHistoryTabContentKt$MarginFeesHistoryTabContent$6$1$3$2$1$1(this.viewModel, this.sheetState, null), 3);
                return Unit.INSTANCE;
        }
    }
}

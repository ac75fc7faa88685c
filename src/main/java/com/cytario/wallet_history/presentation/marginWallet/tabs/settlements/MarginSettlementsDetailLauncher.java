/*
 * Zero-argument callback that builds a block object from the stored bottom sheet state and the
 * settlements view model. It hands that block, with the coroutine scope, to BuildersKt.c and then
 * returns Unit.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.settlements;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class MarginSettlementsDetailLauncher implements Function0 {
    public final MarginSettlementsHistoryViewModel viewModel;
    public final BottomSheetState sheetState;
    public final int type;
    public final CoroutineScope scope;

    public MarginSettlementsDetailLauncher(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, MarginSettlementsHistoryViewModel marginSettlementsHistoryViewModel, int i) {
        this.type = i;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.viewModel = marginSettlementsHistoryViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // Only type 0 selects the $6$1$1$2$1$1 block. Every other value, negative or large, uses
        // the $6$1$2$2$1$1 block, so there are exactly two behaviours. Both blocks receive the
        // same two arguments plus a trailing null, and a fresh block is built on each call.
        switch (this.type) {
            case 0:
                MarginSettlementsHistoryTabContentKt$MarginSettlementsHistoryTabContent$6$1$1$2$1$1 block = new MarginSettlementsHistoryTabContentKt$MarginSettlementsHistoryTabContent$6$1$1$2$1$1(sheetState, viewModel, null);
                BuildersKt.c(this.scope, null, null, block, 3);
                return Unit.INSTANCE;
            default:
                MarginSettlementsHistoryTabContentKt$MarginSettlementsHistoryTabContent$6$1$2$2$1$1 block2 = new MarginSettlementsHistoryTabContentKt$MarginSettlementsHistoryTabContent$6$1$2$2$1$1(sheetState, viewModel, null);
                BuildersKt.c(this.scope, null, null, block2, 3);
                return Unit.INSTANCE;
        }
    }
}

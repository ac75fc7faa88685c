/*
 * Zero-argument callback that uses its type code to build one of four block objects, each carrying
 * only the stored bottom sheet state. It hands the block, with the coroutine scope, to
 * BuildersKt.c and then returns Unit. Codes 2 and 3 come from MarginSettlementsFiltersContent, one
 * for each of its two filter sheets.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.settlements;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class MarginSettlementsSheetLauncher implements Function0 {
    public final BottomSheetState sheetState;
    /**
     * Fixed at construction, this code alone decides which block invoke builds.
     */
    public final int type;
    public final CoroutineScope scope;

    public MarginSettlementsSheetLauncher(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, int i) {
        this.type = i;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // Codes 0 and 1 select the $6 blocks and code 2 selects the $4$1$3 block. Any other value,
        // including 3, negatives and larger numbers, falls to the default case and uses the $4$1$4
        // block. A fresh block is built on every call.
        switch (this.type) {
            case 0:
                MarginSettlementsHistoryTabContentKt$MarginSettlementsHistoryTabContent$6$1$1$1$1$1 block = new MarginSettlementsHistoryTabContentKt$MarginSettlementsHistoryTabContent$6$1$1$1$1$1(sheetState, null);
                BuildersKt.c(this.scope, null, null, block, 3);
                return Unit.INSTANCE;
            case 1:
                MarginSettlementsHistoryTabContentKt$MarginSettlementsHistoryTabContent$6$1$2$3$1$1 block2 = new MarginSettlementsHistoryTabContentKt$MarginSettlementsHistoryTabContent$6$1$2$3$1$1(sheetState, null);
                BuildersKt.c(this.scope, null, null, block2, 3);
                return Unit.INSTANCE;
            case 2:
                MarginSettlementsHistoryTabContentKt$MarginSettlementsHistoryTabContent$4$1$3$1$1 block3 = new MarginSettlementsHistoryTabContentKt$MarginSettlementsHistoryTabContent$4$1$3$1$1(sheetState, null);
                BuildersKt.c(this.scope, null, null, block3, 3);
                return Unit.INSTANCE;
            default:
                MarginSettlementsHistoryTabContentKt$MarginSettlementsHistoryTabContent$4$1$4$1$1 block4 = new MarginSettlementsHistoryTabContentKt$MarginSettlementsHistoryTabContent$4$1$4$1$1(sheetState, null);
                BuildersKt.c(this.scope, null, null, block4, 3);
                return Unit.INSTANCE;
        }
    }
}

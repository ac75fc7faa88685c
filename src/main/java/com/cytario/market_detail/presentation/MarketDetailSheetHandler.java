/*
 * Launches one of two coroutine blocks built from the stored bottom sheet state, handing the
 * chosen block and the stored scope to BuildersKt.c. Kind 0 picks the first block, and every other
 * value picks the second.
 */
package com.cytario.market_detail.presentation;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class MarketDetailSheetHandler implements Function0 {
    public final CoroutineScope scope;
    // Selects which coroutine this callback launches.
    public final int kind;
    public final BottomSheetState sheetState;

    public MarketDetailSheetHandler(CoroutineScope scope, BottomSheetState sheetState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                MarketDetailsScreenKt$MarketDetailsScreen$5$1$1$2$1$1 block = new MarketDetailsScreenKt$MarketDetailsScreen$5$1$1$2$1$1(this.sheetState, null);
                BuildersKt.c(this.scope, null, null, block, 3);
                break;
            }
            default: {
                // Any kind other than 0, such as 1 or 7, selects this block. Both blocks receive
                // only the sheet state and null, never the scope.
                MarketDetailsScreenKt$MarketDetailsScreen$4$1$1$1$1$1$3$1$1 block = new MarketDetailsScreenKt$MarketDetailsScreen$4$1$1$1$1$1$3$1$1(this.sheetState, null);
                BuildersKt.c(this.scope, null, null, block, 3);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

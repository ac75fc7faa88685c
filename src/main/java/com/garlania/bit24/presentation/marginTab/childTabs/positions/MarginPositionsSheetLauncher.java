/*
 * Wraps a sheet state and a coroutine scope in a no-argument callback. Its invoke hands the scope
 * and a new block holding only the sheet state to BuildersKt.c. The mode, passed straight in,
 * picks which of five block classes is built, and every value outside 0 to 3 falls to the last
 * one. MarginPositionsSheetContent creates mode 3 for the filter sheet and mode 4 for the coin
 * pair chooser.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positions;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class MarginPositionsSheetLauncher implements Function0<Unit> {

    public final int mode;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    public MarginPositionsSheetLauncher(CoroutineScope coroutineScope, BottomSheetState sheetState, int mode) {
        this.mode = mode;
        this.scope = coroutineScope;
        this.sheetState = sheetState;
    }

    @Override
    public final Unit invoke() {
        int i = this.mode;
        BottomSheetState bottomSheetState = this.sheetState;
        CoroutineScope coroutineScope = this.scope;
        switch (i) {
            case 0:
                BuildersKt.c(coroutineScope, null, null, new MarginPositionsTabScreenKt$MarginPositionsTabScreen$6$1$1$2$1$1(bottomSheetState, null), 3);
                return Unit.INSTANCE;
            case 1:
                BuildersKt.c(coroutineScope, null, null, new MarginPositionsTabScreenKt$MarginPositionsTabScreen$6$1$1$4$1$1(bottomSheetState, null), 3);
                return Unit.INSTANCE;
            case 2:
                BuildersKt.c(coroutineScope, null, null, new MarginPositionsTabScreenKt$MarginPositionsTabScreen$8$1$10$1$1$1(bottomSheetState, null), 3);
                return Unit.INSTANCE;
            case 3:
                BuildersKt.c(coroutineScope, null, null, new MarginPositionsTabScreenKt$MarginPositionsTabScreen$8$1$8$3$1$1(bottomSheetState, null), 3);
                return Unit.INSTANCE;
            // Mode 4 and any other value, negative ones included, build this block.
            default:
                BuildersKt.c(coroutineScope, null, null, new MarginPositionsTabScreenKt$MarginPositionsTabScreen$8$1$9$3$1$1(bottomSheetState, null), 3);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Starts one of eleven sheet-related blocks for the spot trade screen, chosen by the actionId
 * fixed at construction. Each branch builds a block class from SpotTradeScreenKt with the stored
 * sheet state and hands it, with the stored coroutine scope, to BuildersKt.c, then returns Unit.
 * Ids 0 to 9 each map to their own block, and every other id, including negative ones, reaches the
 * default block.
 */
package com.cytario.spot_trade.presentation;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SheetActionLauncher implements Function0 {
    /**
     * Fixed per instance; for example, CoinInfoSheetContent builds one with 2.
     */
    public final int actionId;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    public SheetActionLauncher(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, int i) {
        this.actionId = i;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                // Every block receives the sheet state captured at construction, not one looked up
                // at call time.
                BuildersKt.c(this.scope, null, null, new SpotTradeScreenKt$SpotTradeScreen$10$2$5$2$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            case 1:
                BuildersKt.c(this.scope, null, null, new SpotTradeScreenKt$SpotTradeScreen$10$2$1$2$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            case 2:
                BuildersKt.c(this.scope, null, null, new SpotTradeScreenKt$SpotTradeScreen$10$2$3$1$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            case 3:
                BuildersKt.c(this.scope, null, null, new SpotTradeScreenKt$SpotTradeScreen$10$2$6$4$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            case 4:
                BuildersKt.c(this.scope, null, null, new SpotTradeScreenKt$SpotTradeScreen$9$1$1$1$1$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            case 5:
                BuildersKt.c(this.scope, null, null, new SpotTradeScreenKt$SpotTradeScreen$9$1$1$1$9$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            case 6:
                BuildersKt.c(this.scope, null, null, new SpotTradeScreenKt$SpotTradeScreen$9$1$1$1$10$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            case 7:
                BuildersKt.c(this.scope, null, null, new SpotTradeScreenKt$SpotTradeScreen$10$2$4$2$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            case 8:
                BuildersKt.c(this.scope, null, null, new SpotTradeScreenKt$SpotTradeScreen$10$2$2$3$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            case 9:
                BuildersKt.c(this.scope, null, null, new SpotTradeScreenKt$SpotTradeScreen$9$1$1$2$1$2$8$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            // Any id outside 0 to 9 lands here, so a wrong id runs this block instead of failing.
            default:
                BuildersKt.c(this.scope, null, null, new SpotTradeScreenKt$SpotTradeScreen$9$1$1$2$1$1$2$7$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
        }
    }
}

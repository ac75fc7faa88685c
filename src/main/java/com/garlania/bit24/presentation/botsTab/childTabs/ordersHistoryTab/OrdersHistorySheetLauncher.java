/*
 * Zero-argument callback holding a scope, a sheet state and a fixed branch. Its invoke picks one
 * of seven BotOrdersHistoryTab blocks, builds it around the sheet state, passes it with the scope
 * to BuildersKt.c, and returns Unit. Branches 0 to 2 use $3 blocks, while branches 3 to 5 and
 * default use $5 blocks. In the shown code, OrdersHistoryFilterContent uses branches 3, 4 and 6,
 * and OrdersHistorySpotDetailContent uses 5.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/* Launches the bottom sheet coroutine selected by branch. */
public final class OrdersHistorySheetLauncher implements Function0 {

    public final int branch;

    public final CoroutineScope scope;

    public final BottomSheetState sheetState;

    public OrdersHistorySheetLauncher(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, int i) {
        this.branch = i;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases 0 to 5 are explicit. Any other value, such as the 6 passed for the date range
        // sheet, lands in default and gets the $5$1$2$3 block.
        switch (this.branch) {
            case 0:
                BuildersKt.c(this.scope, null, null, new BotOrdersHistoryTabKt$BotOrdersHistoryTab$3$1$1$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            case 1:
                CoroutineScope coroutineScope = this.scope;
                BottomSheetState bottomSheetState = this.sheetState;
                BuildersKt.c(coroutineScope, null, null, new BotOrdersHistoryTabKt$BotOrdersHistoryTab$3$1$2$1$1(bottomSheetState, null), 3);
                return Unit.INSTANCE;
            case 2:
                CoroutineScope coroutineScope2 = this.scope;
                BottomSheetState bottomSheetState2 = this.sheetState;
                BuildersKt.c(coroutineScope2, null, null, new BotOrdersHistoryTabKt$BotOrdersHistoryTab$3$1$3$1$1(bottomSheetState2, null), 3);
                return Unit.INSTANCE;
            case 3:
                BuildersKt.c(this.scope, null, null, new BotOrdersHistoryTabKt$BotOrdersHistoryTab$5$1$3$3$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            case 4:
                BuildersKt.c(this.scope, null, null, new BotOrdersHistoryTabKt$BotOrdersHistoryTab$5$1$1$3$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            case 5:
                BuildersKt.c(this.scope, null, null, new BotOrdersHistoryTabKt$BotOrdersHistoryTab$5$1$4$1$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            default:
                CoroutineScope coroutineScope3 = this.scope;
                BottomSheetState bottomSheetState3 = this.sheetState;
                BuildersKt.c(coroutineScope3, null, null, new BotOrdersHistoryTabKt$BotOrdersHistoryTab$5$1$2$3$1$1(bottomSheetState3, null), 3);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Holds a coroutine scope, a bottom sheet state and a fixed branch, and acts as a zero-argument
 * Kotlin function. On invoke it picks one of four BotOpenOrdersTab blocks by branch, builds it
 * around the stored sheet state, hands it with the scope to BuildersKt.c, and returns Unit. All
 * three fields are final, so an instance runs the same branch on every call and can be invoked any
 * number of times.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.openOrdersTab;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/* Launches the bottom sheet coroutine selected by branch. */
public final class OpenOrdersSheetAction implements Function0 {
    public final int branch;

    public final CoroutineScope scope;

    public final BottomSheetState sheetState;

    public OpenOrdersSheetAction(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, int i) {
        this.branch = i;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Branches 0 and 1 use the $6 blocks and branch 2 uses a $4 block. Any other value, for
        // example 7 or -1, falls to default and uses the other $4 block.
        switch (this.branch) {
            case 0:
                CoroutineScope coroutineScope = this.scope;
                BottomSheetState bottomSheetState = this.sheetState;
                BuildersKt.c(coroutineScope, null, null, new BotOpenOrdersTabKt$BotOpenOrdersTab$6$1$1$3$1$1(bottomSheetState, null), 3);
                return Unit.INSTANCE;
            case 1:
                CoroutineScope coroutineScope2 = this.scope;
                BottomSheetState bottomSheetState2 = this.sheetState;
                BuildersKt.c(coroutineScope2, null, null, new BotOpenOrdersTabKt$BotOpenOrdersTab$6$1$2$3$1$1(bottomSheetState2, null), 3);
                return Unit.INSTANCE;
            case 2:
                BuildersKt.c(this.scope, null, null, new BotOpenOrdersTabKt$BotOpenOrdersTab$4$1$1$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            default:
                BuildersKt.c(this.scope, null, null, new BotOpenOrdersTabKt$BotOpenOrdersTab$4$1$2$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Zero-argument callback that starts one of two coroutines in the stored scope, passes the stored
 * bottom sheet state to that coroutine, and returns Unit. The top bar content builds it with kind
 * 0 and the type chooser content builds it with kind 1.
 */
package com.garlania.bit24.presentation;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class OrdersHistoryLaunchAction implements Function0 {
    // Selects which sheet coroutine is launched: 0 for the top bar, anything else for the type chooser.
    public final int kind;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    public OrdersHistoryLaunchAction(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        BottomSheetState bottomSheetState = this.sheetState;
        CoroutineScope coroutineScope = this.scope;
        // Only 0 is matched exactly, so any other kind, including negatives or 2, falls to the
        // default branch and launches the type chooser's coroutine.
        switch (i) {
            case 0:
                BuildersKt.c(coroutineScope, null, null, new OrdersHistoryScreenKt$OrdersHistoryScreen$2$1$1$1(bottomSheetState, null), 3);
                return Unit.INSTANCE;
            default:
                BuildersKt.c(coroutineScope, null, null, new OrdersHistoryScreenKt$OrdersHistoryScreen$4$1$2$1$1(bottomSheetState, null), 3);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Chooses one of three MarginTradeScreenKt blocks by kind, builds it from both bottom sheet
 * states, and passes it with the stored scope to BuildersKt.c; the result is always Unit.
 */
package com.cytario.margin.presentation;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SheetStateLaunchAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final BottomSheetState otherSheetState;

    public SheetStateLaunchAction(CoroutineScope scope, BottomSheetState sheetState, BottomSheetState otherSheetState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.sheetState = sheetState;
        this.otherSheetState = otherSheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        CoroutineScope coroutineScope = this.scope;
        // The chain tests kind == 0 and then kind != 1, so the final else is reached only for kind
        // 1. Kind 0 uses $15$1$24$4, kind 1 uses $15$1$17$1, and any other value, such as 2 or -5,
        // uses $15$1$27$2.
        if (kind == 0) {
            BuildersKt.c(coroutineScope, null, null, new MarginTradeScreenKt$MarginTradeScreen$15$1$24$4$1$1(this.sheetState, this.otherSheetState, null), 3);
        } else if (kind != 1) {
            BuildersKt.c(coroutineScope, null, null, new MarginTradeScreenKt$MarginTradeScreen$15$1$27$2$1$1(this.sheetState, this.otherSheetState, null), 3);
        } else {
            BuildersKt.c(coroutineScope, null, null, new MarginTradeScreenKt$MarginTradeScreen$15$1$17$1$1$1(this.sheetState, this.otherSheetState, null), 3);
        }
        return Unit.INSTANCE;
    }
}

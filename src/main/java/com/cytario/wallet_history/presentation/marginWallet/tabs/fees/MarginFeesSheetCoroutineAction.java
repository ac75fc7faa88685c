/*
 * Zero-argument callback that launches a coroutine in the captured scope; the coroutine body
 * receives only the bottom sheet state, and kind picks among seven bodies. In the sheet contents
 * shown, kind 0 dismisses the fee filter, 1 the commission detail sheet, 2 the coins pair chooser
 * and 3 the date selector. Because no view model is captured, composables cache these objects
 * keyed on scope and sheet state alone.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.fees;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class MarginFeesSheetCoroutineAction implements Function0 {
    // Selects which coroutine is launched.
    public final int kind;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    /**
     * kind is stored as given; values of 6 and above, and negative values, fall through to the
     * default body.
     */
    public MarginFeesSheetCoroutineAction(CoroutineScope scope, BottomSheetState sheetState, int i) {
        this.kind = i;
        this.scope = scope;
        this.sheetState = sheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 to 3 use bodies nested under $6, while 4, 5 and the default use bodies under $4.
        // Each branch calls BuildersKt.c with the scope, two nulls, the body and 3, then returns
        // Unit.
        switch (this.kind) {
            case 0:
                BuildersKt.c(this.scope, null, null, new MarginFeesHistoryTabContentKt$MarginFeesHistoryTabContent$6$1$2$3$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            case 1:
                BuildersKt.c(this.scope, null, null, new MarginFeesHistoryTabContentKt$MarginFeesHistoryTabContent$6$1$4$1$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            case 2:
                BuildersKt.c(this.scope, null, null, new MarginFeesHistoryTabContentKt$MarginFeesHistoryTabContent$6$1$1$3$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            case 3:
                BuildersKt.c(this.scope, null, null, new MarginFeesHistoryTabContentKt$MarginFeesHistoryTabContent$6$1$3$3$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            case 4:
                BuildersKt.c(this.scope, null, null, new MarginFeesHistoryTabContentKt$MarginFeesHistoryTabContent$4$1$2$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            case 5:
                BuildersKt.c(this.scope, null, null, new MarginFeesHistoryTabContentKt$MarginFeesHistoryTabContent$4$1$3$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            default:
                BuildersKt.c(this.scope, null, null, new MarginFeesHistoryTabContentKt$MarginFeesHistoryTabContent$4$1$4$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
        }
    }
}

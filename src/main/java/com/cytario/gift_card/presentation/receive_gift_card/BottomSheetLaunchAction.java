/*
 * Zero-argument callback that passes the held coroutine scope and a new coroutine body, built from
 * the held bottom sheet state, to BuildersKt.c, then returns Unit; kind picks which of two bodies
 * is built.
 */
package com.cytario.gift_card.presentation.receive_gift_card;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class BottomSheetLaunchAction implements Function0<Object> {
    public final int kind;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    public BottomSheetLaunchAction(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 builds one sheet body, and every other value, not only 1, falls to the default
        // and builds the other.
        switch (this.kind) {
            case 0:
                BuildersKt.c(this.scope, null, null, new GiftsScreenKt$GiftsScreen$5$1$11$2$1$1(this.sheetState, null), 3);
                break;
            default:
                BuildersKt.c(this.scope, null, null, new GiftsScreenKt$GiftsScreen$5$1$13$3$1$1(this.sheetState, null), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}

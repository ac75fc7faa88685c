/*
 * Starts one of two sheet coroutine bodies in the captured scope, chosen by id; both bodies
 * receive only the sheet state. The filter row creates this launcher with id 0.
 */
package com.cytario.bot.presentation.list.infinity_grid.inactive;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class InfinityGridInActiveBotsListSheetLauncher implements Function0 {
    public final int id;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    public InfinityGridInActiveBotsListSheetLauncher(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, int i) {
        this.id = i;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function2 clearChild;
        // Id 0 selects the first body and any other id selects the second, so an unknown id does
        // not fail but falls through to the second body.
        switch (this.id) {
            case 0:
                clearChild = new InfinityGridInActiveBotsListScreenKt$InfinityGridInActiveBotsListScreen$5$1$1$1(this.sheetState, null);
                break;
            default:
                clearChild = new InfinityGridInActiveBotsListScreenKt$InfinityGridInActiveBotsListScreen$7$1$2$3$1$1(this.sheetState, null);
                break;
        }
        // The body is created anew on each invoke, so repeated clicks produce separate bodies that
        // all share the same scope and sheet state.
        BuildersKt.c(this.scope, null, null, clearChild, 3);
        return Unit.INSTANCE;
    }
}

/*
 * Turns a no-argument callback into coroutine work on a bottom sheet. Each call passes the stored
 * scope and a fresh block holding the sheet state to BuildersKt.c. The id fixed at construction
 * chooses which of two blocks is built: id 0 picks one, and every other id picks the other.
 */
package com.cytario.bot.presentation.list.smart_rebalance.active;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ActiveBotsCoroutineLauncher implements Function0 {
    public final int actionId;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    public ActiveBotsCoroutineLauncher(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, int i) {
        this.actionId = i;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                BuildersKt.c(this.scope, null, null, new SmartRebalanceActiveBotsListScreenKt$SmartRebalanceActiveBotsListScreen$8$1$2$3$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            default:
                // ActiveBotsFilterRowContent builds this class with id 1, so its filter-row click
                // handler ends up here.
                BuildersKt.c(this.scope, null, null, new SmartRebalanceActiveBotsListScreenKt$SmartRebalanceActiveBotsListScreen$6$1$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
        }
    }
}

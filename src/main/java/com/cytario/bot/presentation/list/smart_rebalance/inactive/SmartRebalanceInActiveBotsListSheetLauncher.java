/*
 * Each time it is invoked, passes the held scope and a new coroutine body built from the held
 * sheet state to BuildersKt.c, then returns Unit. The mode picks which of two body classes is
 * created.
 */
package com.cytario.bot.presentation.list.smart_rebalance.inactive;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SmartRebalanceInActiveBotsListSheetLauncher implements Function0<Unit> {

    /**
     * 0 selects one body class; any other value, including the 1 used by the filter row, selects
     * the other.
     */
    public final int mode;

    public final CoroutineScope scope;

    public final BottomSheetState sheetState;

    public SmartRebalanceInActiveBotsListSheetLauncher(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, int i) {
        this.mode = i;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    @Override
    public final Unit invoke() {
        switch (mode) {
            case 0:
                BuildersKt.c(scope, null, null, new SmartRebalanceInActiveBotsListScreenKt$SmartRebalanceInActiveBotsListScreen$7$1$2$3$1$1(sheetState, null), 3);
                break;
            default:
                BuildersKt.c(scope, null, null, new SmartRebalanceInActiveBotsListScreenKt$SmartRebalanceInActiveBotsListScreen$5$1$1$1(sheetState, null), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}

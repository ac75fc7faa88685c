/*
 * Two sheet callbacks in one class, chosen by the variant fixed at construction. Each builds a
 * fresh block from the captured sheet state alone, passes it with the captured scope to
 * BuildersKt.c and returns Unit.INSTANCE. MartingaleActiveBotsListFilterRowContent creates variant
 * 0 as the filter row's click action.
 */
package com.cytario.bot.presentation.list.martingale.active;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class MartingaleActiveBotsListSheetLauncher implements Function0 {
    public final int variant;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    public MartingaleActiveBotsListSheetLauncher(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, int i) {
        this.variant = i;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 is matched explicitly, so any other value, not just 1, selects the
        // MartingaleActiveBotsListScreen$8$1$2$3$1$1 block.
        switch (this.variant) {
            case 0:
                // Variant 0 uses the MartingaleActiveBotsListScreen$6$1$1$1 block.
                MartingaleActiveBotsListScreenKt$MartingaleActiveBotsListScreen$6$1$1$1 martingaleActiveBotsListScreenKt$MartingaleActiveBotsListScreen$6$1$1$1 = new MartingaleActiveBotsListScreenKt$MartingaleActiveBotsListScreen$6$1$1$1(this.sheetState, null);
                BuildersKt.c(this.scope, null, null, martingaleActiveBotsListScreenKt$MartingaleActiveBotsListScreen$6$1$1$1, 3);
                return Unit.INSTANCE;
            default:
                MartingaleActiveBotsListScreenKt$MartingaleActiveBotsListScreen$8$1$2$3$1$1 martingaleActiveBotsListScreenKt$MartingaleActiveBotsListScreen$8$1$2$3$1$1 = new MartingaleActiveBotsListScreenKt$MartingaleActiveBotsListScreen$8$1$2$3$1$1(this.sheetState, null);
                BuildersKt.c(this.scope, null, null, martingaleActiveBotsListScreenKt$MartingaleActiveBotsListScreen$8$1$2$3$1$1, 3);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Two sheet callbacks in one class, chosen by the variant fixed at construction. Each builds a
 * fresh block from the captured sheet state alone, passes it with the captured scope to
 * BuildersKt.c and returns Unit.INSTANCE. MartingaleInActiveBotsListFilterRowContent creates
 * variant 1, which lands in the default branch.
 */
package com.cytario.bot.presentation.list.martingale.inactive;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class MartingaleInActiveBotsListSheetLauncher implements Function0 {
    public final int variant;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    public MartingaleInActiveBotsListSheetLauncher(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, int i) {
        this.variant = i;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 is matched explicitly, so every other value, including 1, selects the
        // MartingaleInActiveBotsListScreen$5$1$1$1 block.
        switch (this.variant) {
            case 0:
                // Variant 0 uses the MartingaleInActiveBotsListScreen$7$1$2$3$1$1 block.
                MartingaleInActiveBotsListScreenKt$MartingaleInActiveBotsListScreen$7$1$2$3$1$1 martingaleInActiveBotsListScreenKt$MartingaleInActiveBotsListScreen$7$1$2$3$1$1 = new MartingaleInActiveBotsListScreenKt$MartingaleInActiveBotsListScreen$7$1$2$3$1$1(this.sheetState, null);
                BuildersKt.c(this.scope, null, null, martingaleInActiveBotsListScreenKt$MartingaleInActiveBotsListScreen$7$1$2$3$1$1, 3);
                return Unit.INSTANCE;
            default:
                MartingaleInActiveBotsListScreenKt$MartingaleInActiveBotsListScreen$5$1$1$1 martingaleInActiveBotsListScreenKt$MartingaleInActiveBotsListScreen$5$1$1$1 = new MartingaleInActiveBotsListScreenKt$MartingaleInActiveBotsListScreen$5$1$1$1(this.sheetState, null);
                BuildersKt.c(this.scope, null, null, martingaleInActiveBotsListScreenKt$MartingaleInActiveBotsListScreen$5$1$1$1, 3);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Runs one of six sheet tasks for the martingale ranking tab. Each variant constructs a different
 * task object from the sheet state and a trailing null, hands it with the scope and two nulls to
 * BuildersKt.c, and returns Unit. Only the sheet state is captured by a task, and no view model is
 * involved.
 */
package com.cytario.bot.presentation.ranking.tabs.martingale;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class MartingaleRankingTabCoroutineLauncher implements Function0 {
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    // Selects which coroutine is launched for the sheet.
    public final int variant;

    /**
     * The variant index must match the intended task, because the cases are not ordered by the
     * task class names.
     */
    public MartingaleRankingTabCoroutineLauncher(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, int i) {
        this.variant = i;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // Variants 0, 4 and the default use the tasks nested under $3, while variants 1, 2 and
            // 3 use the ones under $5.
            case 0:
                MartingaleRankingTabScreenKt$MartingaleRankingTabScreen$3$3$1$1 martingaleRankingTabScreenKt$MartingaleRankingTabScreen$3$3$1$1 = new MartingaleRankingTabScreenKt$MartingaleRankingTabScreen$3$3$1$1(this.sheetState, null);
                BuildersKt.c(this.scope, null, null, martingaleRankingTabScreenKt$MartingaleRankingTabScreen$3$3$1$1, 3);
                return Unit.INSTANCE;
            case 1:
                MartingaleRankingTabScreenKt$MartingaleRankingTabScreen$5$2$1$2$1$1 martingaleRankingTabScreenKt$MartingaleRankingTabScreen$5$2$1$2$1$1 = new MartingaleRankingTabScreenKt$MartingaleRankingTabScreen$5$2$1$2$1$1(this.sheetState, null);
                BuildersKt.c(this.scope, null, null, martingaleRankingTabScreenKt$MartingaleRankingTabScreen$5$2$1$2$1$1, 3);
                return Unit.INSTANCE;
            case 2:
                MartingaleRankingTabScreenKt$MartingaleRankingTabScreen$5$1$3$1$1 martingaleRankingTabScreenKt$MartingaleRankingTabScreen$5$1$3$1$1 = new MartingaleRankingTabScreenKt$MartingaleRankingTabScreen$5$1$3$1$1(this.sheetState, null);
                BuildersKt.c(this.scope, null, null, martingaleRankingTabScreenKt$MartingaleRankingTabScreen$5$1$3$1$1, 3);
                return Unit.INSTANCE;
            case 3:
                MartingaleRankingTabScreenKt$MartingaleRankingTabScreen$5$2$2$3$1$1 martingaleRankingTabScreenKt$MartingaleRankingTabScreen$5$2$2$3$1$1 = new MartingaleRankingTabScreenKt$MartingaleRankingTabScreen$5$2$2$3$1$1(this.sheetState, null);
                BuildersKt.c(this.scope, null, null, martingaleRankingTabScreenKt$MartingaleRankingTabScreen$5$2$2$3$1$1, 3);
                return Unit.INSTANCE;
            case 4:
                MartingaleRankingTabScreenKt$MartingaleRankingTabScreen$3$1$1$1 martingaleRankingTabScreenKt$MartingaleRankingTabScreen$3$1$1$1 = new MartingaleRankingTabScreenKt$MartingaleRankingTabScreen$3$1$1$1(this.sheetState, null);
                BuildersKt.c(this.scope, null, null, martingaleRankingTabScreenKt$MartingaleRankingTabScreen$3$1$1$1, 3);
                return Unit.INSTANCE;
            // Every variant of 5 or more lands here.
            default:
                MartingaleRankingTabScreenKt$MartingaleRankingTabScreen$3$2$1$1 martingaleRankingTabScreenKt$MartingaleRankingTabScreen$3$2$1$1 = new MartingaleRankingTabScreenKt$MartingaleRankingTabScreen$3$2$1$1(this.sheetState, null);
                BuildersKt.c(this.scope, null, null, martingaleRankingTabScreenKt$MartingaleRankingTabScreen$3$2$1$1, 3);
                return Unit.INSTANCE;
        }
    }
}

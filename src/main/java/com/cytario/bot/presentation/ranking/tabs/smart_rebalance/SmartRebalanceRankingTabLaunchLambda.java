/*
 * Builds a block from the bottom sheet state and passes it, together with the coroutine scope, to
 * BuildersKt.c. The branch field picks the block class, and every branch returns Unit.
 * SmartRebalanceRankingTabSheetsLambda in this package creates it with branches 2, 3 and 4 for the
 * coin pair chooser, ranking type and filter sheets.
 */
package com.cytario.bot.presentation.ranking.tabs.smart_rebalance;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SmartRebalanceRankingTabLaunchLambda implements Function0 {
    public final int branch;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Branches 0 to 4 each map to their own SmartRebalanceRankingTabScreenKt block class. Any
        // other value, negative ones included, falls to the default case and uses the $3$1$1$1
        // block.
        switch (this.branch) {
            case 0:
                SmartRebalanceRankingTabScreenKt$SmartRebalanceRankingTabScreen$3$2$1$1 block = new SmartRebalanceRankingTabScreenKt$SmartRebalanceRankingTabScreen$3$2$1$1(this.sheetState, null);
                CoroutineScope coroutineScope = this.scope;
                // Every branch builds its block with null as the second argument, and calls
                // BuildersKt.c with null for the second and third arguments and 3 as the last.
                BuildersKt.c(coroutineScope, null, null, block, 3);
                break;
            case 1:
                SmartRebalanceRankingTabScreenKt$SmartRebalanceRankingTabScreen$3$3$1$1 block2 = new SmartRebalanceRankingTabScreenKt$SmartRebalanceRankingTabScreen$3$3$1$1(this.sheetState, null);
                CoroutineScope coroutineScope2 = this.scope;
                BuildersKt.c(coroutineScope2, null, null, block2, 3);
                break;
            case 2:
                SmartRebalanceRankingTabScreenKt$SmartRebalanceRankingTabScreen$5$1$3$1$1 block3 = new SmartRebalanceRankingTabScreenKt$SmartRebalanceRankingTabScreen$5$1$3$1$1(this.sheetState, null);
                CoroutineScope coroutineScope3 = this.scope;
                BuildersKt.c(coroutineScope3, null, null, block3, 3);
                break;
            case 3:
                SmartRebalanceRankingTabScreenKt$SmartRebalanceRankingTabScreen$5$2$1$2$1$1 block4 = new SmartRebalanceRankingTabScreenKt$SmartRebalanceRankingTabScreen$5$2$1$2$1$1(this.sheetState, null);
                CoroutineScope coroutineScope4 = this.scope;
                BuildersKt.c(coroutineScope4, null, null, block4, 3);
                break;
            case 4:
                SmartRebalanceRankingTabScreenKt$SmartRebalanceRankingTabScreen$5$2$2$3$1$1 block5 = new SmartRebalanceRankingTabScreenKt$SmartRebalanceRankingTabScreen$5$2$2$3$1$1(this.sheetState, null);
                CoroutineScope coroutineScope5 = this.scope;
                BuildersKt.c(coroutineScope5, null, null, block5, 3);
                break;
            default:
                SmartRebalanceRankingTabScreenKt$SmartRebalanceRankingTabScreen$3$1$1$1 block6 = new SmartRebalanceRankingTabScreenKt$SmartRebalanceRankingTabScreen$3$1$1$1(this.sheetState, null);
                CoroutineScope coroutineScope6 = this.scope;
                BuildersKt.c(coroutineScope6, null, null, block6, 3);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The int is stored as branch with no range check.
     */
    public SmartRebalanceRankingTabLaunchLambda(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, int i) {
        this.branch = i;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }
}

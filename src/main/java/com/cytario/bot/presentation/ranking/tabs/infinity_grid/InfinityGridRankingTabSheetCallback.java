/*
 * Turns a coroutine scope and a bottom sheet state into a no-argument callback that picks one of
 * six blocks by kind, each built from the same sheet state. It hands the block with the scope to
 * BuildersKt.c and then returns Unit. RankingFilterSectionContent builds these with kinds 4, 5 and
 * 0 for its market, sort and filter callbacks.
 */
package com.cytario.bot.presentation.ranking.tabs.infinity_grid;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class InfinityGridRankingTabSheetCallback implements Function0 {
    /**
     * Values 0 to 4 each select their own block. Any other value, including the 5 used for the
     * sort callback, selects the default block.
     */
    public final int kind;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    public InfinityGridRankingTabSheetCallback(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, int kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    @Override
    public final Object invoke() {
        // Coroutine body launched in the scope for the selected kind
        Function2 block;
        switch (this.kind) {
            case 0:
                block = new InfinityGridRankingTabScreenKt$InfinityGridRankingTabScreen$3$3$1$1(this.sheetState, null);
                break;
            case 1:
                block = new InfinityGridRankingTabScreenKt$InfinityGridRankingTabScreen$5$1$3$1$1(this.sheetState, null);
                break;
            case 2:
                block = new InfinityGridRankingTabScreenKt$InfinityGridRankingTabScreen$5$2$1$2$1$1(this.sheetState, null);
                break;
            case 3:
                block = new InfinityGridRankingTabScreenKt$InfinityGridRankingTabScreen$5$2$2$3$1$1(this.sheetState, null);
                break;
            case 4:
                block = new InfinityGridRankingTabScreenKt$InfinityGridRankingTabScreen$3$1$1$1(this.sheetState, null);
                break;
            default:
                block = new InfinityGridRankingTabScreenKt$InfinityGridRankingTabScreen$3$2$1$1(this.sheetState, null);
                break;
        }
        // This call is the same for every kind; only the chosen block differs.
        BuildersKt.c(this.scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}

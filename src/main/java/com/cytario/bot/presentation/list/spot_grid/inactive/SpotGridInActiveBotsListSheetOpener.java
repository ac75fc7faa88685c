/*
 * Function0 that hands a new block built from the sheet state to BuildersKt.c on the stored scope,
 * choosing the block by caseIndex, and returns Unit.
 */
package com.cytario.bot.presentation.list.spot_grid.inactive;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SpotGridInActiveBotsListSheetOpener implements Function0 {
    public final int caseIndex;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    public SpotGridInActiveBotsListSheetOpener(CoroutineScope $scope, BottomSheetState $sheetState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.scope = $scope;
        this.sheetState = $sheetState;
    }

    @Override
    public final Object invoke() {
        // Case 0, which the filter row uses, builds the $5$1$1$1 block; every other value builds
        // the $7$1$2$3$1$1 block. Neither branch passes a view model.
        switch (caseIndex) {
            case 0:
                BuildersKt.c(this.scope, null, null, new SpotGridInActiveBotsListScreenKt$SpotGridInActiveBotsListScreen$5$1$1$1(this.sheetState, null), 3);
                break;
            default:
                BuildersKt.c(this.scope, null, null, new SpotGridInActiveBotsListScreenKt$SpotGridInActiveBotsListScreen$7$1$2$3$1$1(this.sheetState, null), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}

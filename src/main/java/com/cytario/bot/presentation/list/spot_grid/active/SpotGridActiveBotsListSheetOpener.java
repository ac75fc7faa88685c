/*
 * Function0 that hands a new block built from the sheet state to BuildersKt.c on the stored scope
 * and returns Unit. caseIndex picks which block type is built, and no view model is involved.
 */
package com.cytario.bot.presentation.list.spot_grid.active;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SpotGridActiveBotsListSheetOpener implements Function0 {
    public final int caseIndex;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    public SpotGridActiveBotsListSheetOpener(CoroutineScope $scope, BottomSheetState $sheetState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.scope = $scope;
        this.sheetState = $sheetState;
    }

    @Override
    public final Object invoke() {
        CoroutineScope coroutineScope;
        BottomSheetState bottomSheetState;
        // Case 0 builds the $8$1$2$3$1$1 block, and every other value builds the $6$1$1$1 block.
        // The filter row constructs this with caseIndex 1, so it takes the default branch.
        switch (caseIndex) {
            case 0:
                coroutineScope = this.scope;
                bottomSheetState = this.sheetState;
                BuildersKt.c(coroutineScope, null, null, new SpotGridActiveBotsListScreenKt$SpotGridActiveBotsListScreen$8$1$2$3$1$1(bottomSheetState, null), 3);
                break;
            default:
                coroutineScope = this.scope;
                bottomSheetState = this.sheetState;
                BuildersKt.c(coroutineScope, null, null, new SpotGridActiveBotsListScreenKt$SpotGridActiveBotsListScreen$6$1$1$1(bottomSheetState, null), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}

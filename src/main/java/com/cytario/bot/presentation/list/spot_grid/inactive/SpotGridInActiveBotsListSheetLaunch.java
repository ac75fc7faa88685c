/*
 * Function0 for the inactive bots list that, when called, passes its stored scope and a new block
 * holding the sheet state and the view model to BuildersKt.c, then returns Unit.
 */
package com.cytario.bot.presentation.list.spot_grid.inactive;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SpotGridInActiveBotsListSheetLaunch implements Function0 {
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final SpotGridInActiveBotsListViewModel viewModel;

    public SpotGridInActiveBotsListSheetLaunch(SpotGridInActiveBotsListViewModel $viewModel, BottomSheetState $sheetState, CoroutineScope $scope) {
        this.scope = $scope;
        this.sheetState = $sheetState;
        this.viewModel = $viewModel;
    }

    @Override
    public final Object invoke() {
        // The two nulls and the trailing 3 are fixed. Only this block carries the view model; the
        // openers pass the sheet state alone.
        BuildersKt.c(this.scope, null, null, new SpotGridInActiveBotsListScreenKt$SpotGridInActiveBotsListScreen$7$1$2$1$1$1(this.sheetState, this.viewModel, null), 3);
        return Unit.INSTANCE;
    }
}

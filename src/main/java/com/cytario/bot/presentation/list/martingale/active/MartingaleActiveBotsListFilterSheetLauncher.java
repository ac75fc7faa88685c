/*
 * Click callback for the filter sheet. Each invoke builds a new
 * MartingaleActiveBotsListScreenKt$MartingaleActiveBotsListScreen$8$1$2$1$1$1 from the captured
 * sheet state and view model, passes it with the captured scope to BuildersKt.c, and returns
 * Unit.INSTANCE.
 */
package com.cytario.bot.presentation.list.martingale.active;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class MartingaleActiveBotsListFilterSheetLauncher implements Function0 {
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final MartingaleActiveBotsListViewModel viewModel;

    public MartingaleActiveBotsListFilterSheetLauncher(MartingaleActiveBotsListViewModel martingaleActiveBotsListViewModel, BottomSheetState bottomSheetState, CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.viewModel = martingaleActiveBotsListViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Unlike the blocks in MartingaleActiveBotsListSheetLauncher, this one also receives the
        // view model; a fresh instance is made on every click.
        MartingaleActiveBotsListScreenKt$MartingaleActiveBotsListScreen$8$1$2$1$1$1 martingaleActiveBotsListScreenKt$MartingaleActiveBotsListScreen$8$1$2$1$1$1 = new MartingaleActiveBotsListScreenKt$MartingaleActiveBotsListScreen$8$1$2$1$1$1(this.sheetState, this.viewModel, null);
        BuildersKt.c(this.scope, null, null, martingaleActiveBotsListScreenKt$MartingaleActiveBotsListScreen$8$1$2$1$1$1, 3);
        return Unit.INSTANCE;
    }
}

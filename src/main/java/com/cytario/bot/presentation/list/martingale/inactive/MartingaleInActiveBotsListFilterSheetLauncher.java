/*
 * Click callback for the inactive list's filter sheet. Each invoke builds a new
 * MartingaleInActiveBotsListScreenKt$MartingaleInActiveBotsListScreen$7$1$2$1$1$1 from the
 * captured sheet state and view model, passes it with the captured scope to BuildersKt.c, and
 * returns Unit.INSTANCE.
 */
package com.cytario.bot.presentation.list.martingale.inactive;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class MartingaleInActiveBotsListFilterSheetLauncher implements Function0 {
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final MartingaleInActiveBotsListViewModel viewModel;

    public MartingaleInActiveBotsListFilterSheetLauncher(MartingaleInActiveBotsListViewModel martingaleInActiveBotsListViewModel, BottomSheetState bottomSheetState, CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.viewModel = martingaleInActiveBotsListViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Unlike the blocks in MartingaleInActiveBotsListSheetLauncher, this one also gets the
        // view model; a fresh instance is made on every click.
        MartingaleInActiveBotsListScreenKt$MartingaleInActiveBotsListScreen$7$1$2$1$1$1 martingaleInActiveBotsListScreenKt$MartingaleInActiveBotsListScreen$7$1$2$1$1$1 = new MartingaleInActiveBotsListScreenKt$MartingaleInActiveBotsListScreen$7$1$2$1$1$1(this.sheetState, this.viewModel, null);
        BuildersKt.c(this.scope, null, null, martingaleInActiveBotsListScreenKt$MartingaleInActiveBotsListScreen$7$1$2$1$1$1, 3);
        return Unit.INSTANCE;
    }
}

/*
 * Starts a sheet coroutine body for the inactive bots list screen when called with no arguments.
 * The body works on the captured sheet state and view model.
 */
package com.cytario.bot.presentation.list.infinity_grid.inactive;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class InfinityGridInActiveBotsListSheetAction implements Function0 {
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final InfinityGridInActiveBotsListViewModel viewModel;

    public InfinityGridInActiveBotsListSheetAction(InfinityGridInActiveBotsListViewModel infinityGridInActiveBotsListViewModel, BottomSheetState bottomSheetState, CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.viewModel = infinityGridInActiveBotsListViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each invoke builds a fresh body object holding sheetState and viewModel, passes it with
        // scope to BuildersKt.c, and then returns Unit. Calling it twice hands over two separate
        // bodies.
        BuildersKt.c(this.scope, null, null, new InfinityGridInActiveBotsListScreenKt$InfinityGridInActiveBotsListScreen$7$1$2$1$1$1(this.sheetState, this.viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
